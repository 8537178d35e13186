/*
 * Controls a claw enemy that waits, swings diagonally in from (600, 50), holds while a bite
 * animation plays at the fixed point (100, 550), then pulls back and waits again. UpDate counts
 * frames rather than elapsed time, and it also fades the red hit flash and the hit cooldown.
 * hitCheck lowers hp on contact with a player or a huoJian-type object. When hp drops to 1 or
 * below, the claw freezes, spawns effects at random offsets, and finally sets hp to 0.
 */
package com.zenvoria.intospace.game;

import android.graphics.Color;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.npc.NpcBase;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class Zhuazi extends HitObject {
	FrameAnimation zhaAnimation;//在画面固定位置的爪子
	FrameSequence zhaSequence;//固定位置的爪子的序列

	FrameAnimation animation=new FrameAnimation();
	FrameSequence sequence = Content.npcmng.fs_zhua;
	
	//爪子呈现的位置
	float x;
	float y;
	
	int statustime;//爪子在锁住玩家时的时间
	int status; // 0正常状态 1有人工具状态
	int statusOfMoveTime;//在两边来回时的状态时间
	int statusOfMove;//向左向右状态
	
	int color;
	int colortime;
	/**
	 * Starts at 4, so three player hits bring it to 1, which is the dying threshold.
	 */
	public int hp =4;
	
	int timeOfCanHitZhua;//爪子的无敌时间控制
	boolean died;//爪子死亡状态
	
	Random random;//特效位置的随机偏移
	float length;
	public Zhuazi(){
		animation.setMode(3);
		// (600, 50) is the resting point. Each movement frame changes x and y by 5 in opposite
		// directions, so the claw moves along a 45° diagonal.
		x=600;
		y=50;
		animation.playFrameSequence(sequence);
		statustime=0;
		status = 0;//状态
		
		statusOfMoveTime=0;
		statusOfMove=0;
		color=Color.WHITE;
		colortime=0;
		
		timeOfCanHitZhua=0;
		died=false;
		random=new Random();
		length=0;
		
		zhaAnimation=new FrameAnimation();
		zhaSequence = Content.npcmng.fs_zhuaZha;
		zhaAnimation.setMode(0);//爪子的咬合固定在一个位置
		// The drilling sound starts here; it is stopped during the swing-in and restarted at the
		// bite only while the player is alive.
		GameManage.gameAudio.playSound("zhuaZuanSound");
	}

	public void Paint(Graphics g) {
		if(status==0){
			animation.paintf(g, x, 140+y, 0.5f, 0.5f, 1.1f, 1, -45, color);
		}else if(status==1){
			g.drawImagef(GameManage.image("zhua3"), 
					x-40, y-20, 0.5f, 0.5f, 1.1f, 1, -45, color);
		}
		zhaAnimation.paintf(g, 100, 550, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	public void UpDate() {
		//爪子来回移动
		if(!died){
			animation.upDate();
			zhaAnimation.upDate();
			
			if(statusOfMove==0){
				statusOfMoveTime++;
				// After a 50-frame wait, the claw takes 56 frames to go from x = 600 to 320: 40
				// frames down to 400, then 16 frames using the static "zhua3" image.
				if(statusOfMoveTime>=50){
					if(x>400){
						x-=5;
						y+=5;
					}else if(x<=400&&x>320){
						if (GameManage.gameAudio.get("zhuaZuanSound")
								.isLooping()) {
							GameManage.gameAudio.stopSound("zhuaZuanSound");
						}
						status=1;
						x-=5;
						y+=5;
					}else if(x<=320){
						// The bite starts and sounds on the first update of the hold only.
						if(statustime==0){
							zhaAnimation.playFrameSequence(zhaSequence);
							if(Player.hp>0){
								GameManage.gameAudio.playSound("zhuaZuanSound");
							}
							GameManage.gameAudio.playSfx("zhuaHitQiang");
						}
						statustime++;
						// The hold lasts 10 frames. statustime is not reset on the way back, so
						// the wait at x = 600 runs from 10 to 50, which is 40 frames.
						if(statustime>=10){
							statusOfMove=1;
						}
						status=0;
					}
				}
			}else if(statusOfMove==1){
				if(x<600){
					x+=5;
					y-=5;
				}else if(x>=600){
					x=600;
					statustime++;
					if(statustime>=50){
						statusOfMove=0;
						statusOfMoveTime=0;
						statustime=0;
					}
				}
			}
		}
		
		
		if(color==Color.RED){
			colortime++;
			// The red tint from a hit lasts 5 frames.
			if(colortime>=5){
				colortime=0;
				color=Color.WHITE;
			}
		}
		
		if(timeOfCanHitZhua>0){
			timeOfCanHitZhua--;
		}
		if(hp<=1){
			if (GameManage.gameAudio.get("zhuaZuanSound")
					.isLooping()) {
				GameManage.gameAudio.stopSound("zhuaZuanSound");
			}
			died=true;
			statustime++;
			// statustime keeps counting from its value at death; an effect spawns at each value
			// ending in 1, and the first other value at or past 90 sets hp to 0.
			if(statustime%10==1){
				// abs of a remainder in -299..299 gives 0..299, so the offset falls in -150..149
				// and is applied in opposite directions to x and y.
				length=Math.abs(random.nextInt()%300)-150;//随机偏移特效位置
				if(status==0){
					Content.effectmng.create(7, x-length, 30+y+length);
				}else if (status==1) {
					Content.effectmng.create(7, x-40-length, -20+y+length);
				}
				
			}else if (statustime>=90) {
				hp=0;
			}
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		
		// Nothing is checked once the claw is dying or the player's hp is gone.
		if(!died&&Player.hp>0){
			if (obj.type==Content.HuoJian) {
				NpcBase spr=(NpcBase)obj;
				if (isHitHuoJian(spr)) {
					// A rocket hit sends the claw straight into its dying sequence.
					hp=1;
				}
			}
			
			if (obj instanceof Player&&timeOfCanHitZhua<=0) {
				Player spr = (Player) obj;
				if (isHitPlayer(spr)) {
					color=Color.RED;
					if (!Content.hadProtect) {
						hp--;
						Content.hitted = true;
						Content.effectmng.create(4, x, y);
						// The cooldown is 60 frames, during which player contact is ignored.
						timeOfCanHitZhua=1000*60/1000;
						
						GameManage.gameAudio.playSfx("zhuaBeHitted");
					}else {

						// The shield is lost only if the player is running and Content.timeOfWuDi
						// has run out; the claw takes damage either way.
						if (Player.playerAction == Player.RUNLEFT
								|| Player.playerAction == Player.RUNRIGHT) {
							if (Content.timeOfWuDi <= 0) {
								Content.hadProtect = false;
								GameManage.gameAudio.playSfx("grav_change_2");
							}
							
						}
						hp--;
						timeOfCanHitZhua=1000*60/1000;
						GameManage.gameAudio.playSfx("zhuaBeHitted");
					}
				}
			}
		}
		return false;
	}
	@Override
	public void onHit(int result) {

	}
	public boolean isHitPlayer(Player spr) {
		int halfW = 140;//爪子两边的碰撞检测的大小范围

		int halfWSpr = 110;//人物碰撞的大小范围
		int halfHSpr = 105;

		float xSpr = spr.x;
		int ySpr = 550;

		// The claw's hit box is centred at (x - 180, y + 120). Example: at x = 320, y = 330 the
		// centre is (140, 450), and a player at x = 65 gives dx = 75 < 110 and dy = 100 < 105,
		// which is a hit.
		if (Math.abs(x-40 - halfW - xSpr) < halfWSpr
				&& Math.abs(y - 20 + halfW - ySpr) < halfHSpr) {
			return true;
		}
		return false;
	}
	public boolean isHitHuoJian(NpcBase spr) {
		int halfW = 175;//爪子两边的碰撞检测的大小范围

		int halfWSpr = 175;//火箭碰撞的大小范围
		int halfHSpr = 175;

		float xSpr = spr.x;
		float ySpr = spr.y;

		// Same idea with a centre at (x - 215, y + 155) and a tolerance of 175 on both axes,
		// tested against the rocket's own x and y.
		if (Math.abs(xSpr - (x-40 - halfW )) < halfWSpr
				&& Math.abs(ySpr - (y - 20 + halfW)) < halfHSpr) {
			return true;
		}
		return false;
	}
}
