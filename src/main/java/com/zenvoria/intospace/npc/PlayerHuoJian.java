/*
 * Plays the player's rocket power-up, sweeping the rocket sideways and up and down near the bottom
 * of the screen. The constructor picks the frames by Content.playerType, sets Game.timeOfSpeedUp
 * to 500 and raises Content.huoJian and huoJianHadCreate. UpDate makes the claw and the boss check
 * themselves against the rocket. Once the timer is at or below zero, it clears those flags, ends
 * itself and grants 200 of timeOfWuDi.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.scene.Game;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class PlayerHuoJian extends NpcBase{
	FrameSequence fs;
	FrameSequence fs1;
	FrameAnimation fa, fa1;
	int status;
	int STATUS;
	public static boolean huoJianHadCreate;
	
	public PlayerHuoJian(){
		// The enemy hitCheck methods look for type HuoJian to recognise the rocket.
		type = Content.HuoJian;
		if(Content.playerType == 1){
			fs = Content.npcmng.fs_PlayerHuoJian;
		}else if(Content.playerType == 2){
			fs = Content.npcmng.fs_PlayerHuoJian2;
		}else if(Content.playerType == 3){
			fs = Content.npcmng.fs_PlayerHuoJian3;
		}
		fs1 = Content.npcmng.fs_huoJianEffect;
		// Body animation.
		fa = new FrameAnimation();	//火箭主体动画
		// Exhaust effect animation, drawn 20 right and 180 below the body.
		fa1 = new FrameAnimation();	//火箭特效动画
		fa.setMode(3);
		fa.playFrameSequence(fs);
		fa1.setMode(3);
		fa1.playFrameSequence(fs1);
		Game.timeOfSpeedUp = 500;
		hp = 1;
		x=240;
		y=500;
		Content.huoJian = true;
		status = 0;
		STATUS = 0;
		GameManage.gameAudio.playSfx("huojian");
		huoJianHadCreate = true;
	}
	
	@Override
	public void Paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);	//火箭主体
		fa1.paintf(g, x+20, y+180, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);	//火箭特效
	}

	@Override
	public void UpDate() {
		fa.upDate();
		fa1.upDate();
		if(Content.zhuazi != null){
			Content.zhuazi.hitCheck(this);
			
		}
		if(Content.bss != null){
			Content.bss.hitCheck(this);
		}
		if(Game.timeOfSpeedUp <= 0){
			Content.huoJian = false;
			hp = 0;
			Content.timeOfWuDi = 200;
			huoJianHadCreate = false;
			if(Content.hadHuoJian){
				Content.hadHuoJian = false;
			}
		}
		// x bounces between 80 and 400 and y between 450 and 550, each moving by lastTime()*0.1
		// per update.
		if(status ==0){
			x += GameActivity.lastTime()*0.1f;
			if(x >= 400){
				status = 1;
			}
		}else if(status ==1){
			x -= GameActivity.lastTime()*0.1f;
			if(x <= 80){
				status = 0;
			}
		}
		if(STATUS == 0){
			y += GameActivity.lastTime()*0.1f;
			if(y >= 550){
				STATUS = 1;
			}
		}else if(STATUS ==1){
			y -= GameActivity.lastTime()*0.1f;
			if(y <= 450){
				STATUS = 0;
			}
		}
	}
	@Override
	public boolean hitCheck(HitObject obj) {
		return false;
	}
	@Override
	public void onHit(int result) {
		
	}

}
