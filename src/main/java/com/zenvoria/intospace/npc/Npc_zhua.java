/*
 * Drives a four-hp claw that reaches in diagonally from x 600, strikes, and pulls back in a loop
 * until it is destroyed. statusOfMove picks advance or retreat, status picks the animated frames
 * or the still "zhua3" image, and statustime is shared by the strike pause, the rest at x 600 and
 * the death countdown. A player contact costs one hp and starts a 60-update cooldown, a rocket hit
 * drops hp straight to 1, and hp at or below 1 starts the death sequence.
 */
package com.zenvoria.intospace.npc;

import android.graphics.Color;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.game.Player;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class Npc_zhua extends NpcBase{

	FrameAnimation fa;
	FrameSequence fs;
	int statustime;
	int status;
	int statusOfMoveTime;
	int statusOfMove;
	int color;
	int colortime;
	int timeOfCanHitZhua;
	boolean died;
	Random r ;
	float length;
	FrameAnimation fa1;
	FrameSequence fs1;
	
	public Npc_zhua(){
		hp = 4;
		fa = new FrameAnimation();
		fs = Content.npcmng.fs_zhua;
		fa.setMode(3);
		x = 600;
		y = 50;
		fa.playFrameSequence(fs);
		statustime = 0;
		status = 0;
		statusOfMoveTime = 0;
		statusOfMove = 0;
		color = Color.WHITE;
		colortime = 0;
		timeOfCanHitZhua = 0;
		died = false;
		r = new Random();
		length = 0;
		fa1 = new FrameAnimation();
		fs1 = Content.npcmng.fs_zhuaZha;
		fa1.setMode(0);
	}
	@Override
	public void Paint(Graphics g) {
		if(status == 0){
			fa.paintf(g,x,140+y,0.5f,0.5f,1.1f,1.0f,-45,color);
		}else if(status == 1){
			g.drawImagef(GameManage.image("zhua3"), x-40, y-20, 0.5f, 0.5f, 1.1f, 1.0f, -45, color);
		}
		
		fa1.paintf(g, 100, 550, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public void UpDate() {
		if(died == false){
			fa.upDate();
			fa1.upDate();
			if(statusOfMove == 0){
				statusOfMoveTime ++;
				// After the 50-update wait it moves 5 left and 5 down per update: 40 steps take it
				// to x 400, 16 more with the still image reach 320, then it pauses 10 updates
				// while fs1 plays once.
				if(statusOfMoveTime >= 50){
					if(x>400){
						x -= 5;
						y += 5;
					}else if(x<=400 && x>320){
						status = 1;
						x -= 5;
						y += 5;
					}else if(x<=320){
						if(statustime == 0){
							fa1.playFrameSequence(fs1);
						}
						statustime ++;
						if(statustime >= 10){
							statusOfMove = 1;
						}
						status = 0;
					}
				}
			}else if(statusOfMove == 1){
				if(x<600){
					x += 5;
					y -= 5;
				}else if(x >= 600){
					// statustime is already 10 from the strike pause, so the rest here lasts 40
					// updates before the counters reset.
					x = 600;
					statustime ++;
					if(statustime >= 50){
						statusOfMove = 0;
						statusOfMoveTime = 0;
						statustime = 0;
					}
				}
			}
		}
		// red hit flash lasts a few frames
		if(color==Color.RED){
			colortime++;
			if(colortime >= 5){
				colortime = 0;
				color = Color.WHITE;
			}
		}
		if(timeOfCanHitZhua > 0){
			timeOfCanHitZhua --;
		}
		
		// The death sequence spawns effect 7 whenever statustime%10 is 1, at a random offset
		// length in -150..149, and sets hp to 0 once statustime reaches 90.
		if(hp <= 1){
			died = true;
			statustime ++;
			if(statustime%10==1){
				length = Math.abs(r.nextInt()%300)-150;
				if(status == 0){
					Content.effectmng.create(7, x-length, y+30+length);
				}else if(status == 1){
					Content.effectmng.create(7, x-40-length, y-20+length);
				}
			}else if(statustime >= 90){
				hp = 0;
			}
		}
		
		
	}
	
	@Override
	public boolean hitCheck(HitObject obj) {
		if(died == false){
			if(obj.type == Content.HuoJian){
				NpcBase spr = (NpcBase) obj;
				if(isHitHuoJian(spr)){
					hp = 1;
				}
			}
			if(obj instanceof Player){
				if(timeOfCanHitZhua <= 0){
					Player spr = (Player) obj;
					if(isHitPlayer(spr)){
						color = Color.RED;
						if(Content.hadProtect == false){
							hp --;
							Content.hitted = true;
							Content.effectmng.create(4, x, y);
							timeOfCanHitZhua = 60;
						}else{
							if((Player.playerAction == Player.RUNLEFT || Player.playerAction == Player.RUNRIGHT)){
								if(Content.timeOfWuDi <= 0){
									Content.hadProtect = false;
									GameManage.gameAudio.playSfx("grav_change_2");
								}
							}
							hp --;
							timeOfCanHitZhua = 60;
						}
					}
				}
				
			}
		}
		return false;
	}
	
	public boolean isHitPlayer(Player spr){
		// The player box is centred 180 left of and 120 below the claw position, with limits 110
		// across and 105 down against the fixed row y 550. The rocket test below uses spr.y and a
		// limit of 125 both ways.
		return Math.abs(x-40-140 -spr.x) < (100.0f+120.0f)/2.0f && Math.abs(y -20+140 - 550) < (90.0f+120.0f)/2.0f;
	}
	public boolean isHitHuoJian(NpcBase spr){
		return Math.abs(spr.x-(x-40-140)) < (70.0f+180.0f)/2.0f && Math.abs(spr.y - (y-20+140)) < (70.0f+180.0f)/2.0f;
	}
	
	

	@Override
	public void onHit(int result) {
		
	}

	
}
