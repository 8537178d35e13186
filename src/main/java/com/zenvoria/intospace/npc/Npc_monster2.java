/*
 * Moves an enemy that drops to y 50 in one side lane, waits 50 updates, then dashes diagonally
 * toward the opposite lane and falls once it arrives. The constructor fixes the dash vector from
 * the lane and Content.bgSpeedUp, so later changes in scroll speed do not alter the dash. status
 * separates the dash from the fall, and statustime counts the wait. Hit handling matches the other
 * lane enemies, with effect 4 on an unshielded player hit.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.opengl.T3Math;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class Npc_monster2 extends NpcBase{
	float size;
	int statustime;
	int status;
	Random r ;
	int position;
	float angle;
	
	FrameSequence fs;
	FrameAnimation fa;
	
	float vx,vy;
	
	public Npc_monster2(){
		y = -50;
		size = 0.7f;
		statustime = 0;
		status = 0;
		r = new Random();
		position = Math.abs(r.nextInt()%2);
		if(position == 0){
			x = 70;
			// T3Math.getAngle is given the spawn point at y 50 and a point at y 550 on the far
			// side.
			angle = T3Math.getAngle(x, 50, 380, 550);
		}else if(position == 1){
			x = 410;
			angle = T3Math.getAngle(x, 50, 90, 550);
		}
		hp =1;
		fs = Content.npcmng.fs_monster2;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
		
		vx = (float) Math.cos(T3Math.DegToRad(angle))*10.0f*Content.bgSpeedUp;
		// vx and vy are the cosine and negated sine of that angle times 10*bgSpeedUp. This is a
		// per-update step that is not scaled by lastTime().
		vy = -(float) Math.sin(T3Math.DegToRad(angle))*10.0f*Content.bgSpeedUp;
	}
	@Override
	public void Paint(Graphics g) {
		if(position == 0){
			fa.paintf(g, x,y,0.5f,0.5f,size,size,0,0xffffffff);
		}else if(position == 1){
			fa.paintf(g, x,y,0.5f,0.5f,-size,size,0,0xffffffff);
		}
	}

	@Override
	public void UpDate() {
		fa.upDate();
		if(position == 0){
			if(y <= 50){
				y += (Content.bgSpeedNormal+0.05f)*GameActivity.lastTime()*Content.bgSpeedUp;
			}else{
				// statustime keeps counting after the wait, so the 50-update pause happens only
				// once.
				statustime ++;
				if(statustime >= 50){
					if(status == 0){
						y += vy;
						x += vx;
						// The dash ends by clamping x to the other lane's x (410 here, 70 in the
						// mirrored branch) and switching status to 1.
						if(x >= 410){
							x = 410;
							status = 1;
						}
					}else if(status == 1){
						y += (Content.bgSpeedNormal+0.05f)*GameActivity.lastTime()*Content.bgSpeedUp;
					}
				}
				
				
			}
			
		}else if(position == 1){
			if(y <= 50){
				y += (Content.bgSpeedNormal+0.05f)*GameActivity.lastTime()*Content.bgSpeedUp;
			}else{
				statustime ++;
				if(statustime >= 50){
					if(status == 0){
						y += vy;
						x += vx;
						if(x <= 70){
							x = 70;
							status = 1;
						}
					}else if(status == 1){
						y += (Content.bgSpeedNormal+0.05f)*GameActivity.lastTime()*Content.bgSpeedUp;
					}
				}
				
				
			}
			
		}
		if(y >= 850){
			hp = 0;
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if(obj.type == Content.HuoJian){
			NpcBase spr = (NpcBase) obj;
			if(isHitHuoJian(spr)){
				hp = 0;
			}
		}
		if(obj instanceof Player){
			Player spr = (Player) obj;
			if(isHitPlayer(spr)){
				hp = 0;
				if(Content.hadProtect == false){
					Content.hitted = true;
					Content.effectmng.create(4, x, y);
				}else{
					GameManage.gameAudio.playSfx("NPC1");
					if(Player.playerAction == Player.RUNLEFT || Player.playerAction == Player.RUNRIGHT){
						if(Content.timeOfWuDi <= 0){
							Content.hadProtect = false;
							GameManage.gameAudio.playSfx("grav_change_2");
						}
					}
					
				}
			}
		}
		return false;
	}
	
	public boolean isHitPlayer(Player spr){
		// At size 0.7 the limits are 66.5 across and 61.5 down.
		return Math.abs(x -spr.x) < (size*90.0f+70.0f)/2.0f && Math.abs(y - 550) < (size*90.0f+60.0f)/2.0f;
	}
	
	public boolean isHitHuoJian(NpcBase spr){
		return Math.abs(x -spr.x) < 94 && Math.abs(y - 550) < 198;
	}
	@Override
	public void onHit(int result) {
		
	}

	
}
