/*
 * Runs an enemy that enters from a random side and slides across the screen as it scrolls down;
 * the left-lane copy is drawn mirrored through a negative x scale. Contact with the rocket or the
 * player sets hp to 0. An unshielded player hit spawns effect 5 and sets Content.hitted, while a
 * shielded one may use up the shield.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class Npc_monster1 extends NpcBase{
	float size;
	Random r ;
	int position;
	
	FrameSequence fs;
	FrameAnimation fa;
	
	public Npc_monster1(){
		size = 0.7f;
		y = -50;
		r = new Random();
		position = Math.abs(r.nextInt()%2);
		if(position == 0){
			x = 65;
		}else if(position == 1){
			x = 415;
		}
		hp =1;
		fs = Content.npcmng.fs_monster1;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
		
	}

	@Override
	public void Paint(Graphics g) {
		if(position == 0){
			fa.paintf(g, x,y,0.5f,0.5f,-size,size,0,0xffffffff);
		}else if(position == 1){
			fa.paintf(g, x,y,0.5f,0.5f,size,size,0,0xffffffff);
		}
	}

	@Override
	public void UpDate() {
		fa.upDate();
		if(position == 0){
			// The sideways step is a fixed 3 per update and is not scaled by lastTime(), so its
			// speed follows the frame rate while the fall does not.
			x += 3;
		}else if(position ==1){
			x -= 3;
		}
		
		y += Content.bgSpeedNormal*GameActivity.lastTime()*Content.bgSpeedUp;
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
					Content.effectmng.create(5, x, y);
					Content.hitted = true;
				}else{
					GameManage.gameAudio.playSfx("NPC1");
					// Under a shield, the shield is removed only if the player is running left or
					// right and timeOfWuDi has run out; otherwise the hit costs nothing.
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
		// At size 0.7 the limits are 70 across and 65 down, measured against the fixed row y 550.
		return Math.abs(x -spr.x) < (size*100.0f+70.0f)/2.0f && Math.abs(y - 550) < (size*100.0f+60.0f)/2.0f;
	}
	
	public boolean isHitHuoJian(NpcBase spr){
		return Math.abs(x -spr.x) < 94 && Math.abs(y - 550) < 198;
	}

	@Override
	public void onHit(int result) {
		
	}


}
