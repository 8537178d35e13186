/*
 * Runs a falling obstacle in one of two side lanes, with a pulsing glow ring drawn over its
 * looping animation. UpDate moves it a little faster than the scroll and animates the ring.
 * hitCheck sets hp to 0 on contact with the rocket or the player, and a player contact also
 * changes the shared Content flags and may zero Player.hp.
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

public class Npc_heiGuai extends NpcBase{
	float size;
	Random r ;
	int position;
	
	FrameSequence fs;
	FrameAnimation fa;
	float sizeOfGuangQuan;
	int statusOfGuangQuan;
	
	public Npc_heiGuai(){
		size = 1.0f;
		y = -50;
		r = new Random();
		// nextInt()%2 gives -1, 0 or 1, so the abs leaves position at 0 (x 60) or 1 (x 420).
		position = Math.abs(r.nextInt()%2);
		if(position == 0){
			x = 60;
		}else if(position == 1){
			x = 420;
		}
		hp =1;
		fs = Content.npcmng.fs_heiGuai;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
		
		sizeOfGuangQuan = 0.7f;
		statusOfGuangQuan = 0;
	}

	@Override
	public void Paint(Graphics g) {
		fa.paintf(g, x,y,0.5f,0.5f,size,size,90,0xffffffff);
		g.drawImagef(GameManage.image("boll"), x, y, 0.5f, 0.5f, sizeOfGuangQuan, sizeOfGuangQuan, 0, 0xffffffff);
	}

	@Override
	public void UpDate() {
		fa.upDate();
		y += (Content.bgSpeedNormal+0.05f)*GameActivity.lastTime()*Content.bgSpeedUp;
		// Setting hp to 0 past y 850 ends the obstacle once it has scrolled away.
		if(y >= 850){
			hp = 0;
		}
		
		// the glow ring pulses between 0.6 and 0.8 scale
		if(statusOfGuangQuan == 0){
			// The size changes by lastTime()*0.001 each update and may pass a bound by one step
			// before the direction flips; it starts at 0.7, so the first phase grows.
			sizeOfGuangQuan += GameActivity.lastTime()*0.001f;
			if(sizeOfGuangQuan >= 0.8f){
				statusOfGuangQuan = 1;
			}
		}else if(statusOfGuangQuan == 1){
			sizeOfGuangQuan -= GameActivity.lastTime()*0.001f;
			if(sizeOfGuangQuan <= 0.6f){
				statusOfGuangQuan = 0;
			}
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
				// Without a shield the player dies unless playRunFast is set or timeOfWuDi is
				// still positive; with a shield the shield is used up instead.
				if(Content.hadProtect == false){
					hp = 0;
					Content.hitted = true;
					if(!Content.playRunFast){
						if(Content.timeOfWuDi <= 0){
							Player.hp = 0;
						}
					}
				}else{
					GameManage.gameAudio.playSfx("NPC1");
					Content.hadProtect = false;
					GameManage.gameAudio.playSfx("grav_change_2");
					hp = 0;
				}
			}
		}
		return false;
	}
	
	public boolean isHitPlayer(Player spr){
		// Half-sum box test: at size 1.0 the limits are 71 across and 56.5 down, and the vertical
		// test uses the fixed row y 550 rather than spr.y.
		return Math.abs(x -spr.x) < (72.0f*this.size+70.0f)/2.0f && Math.abs(y - 550) < (53.0f*this.size+60.0f)/2.0f;
	}
	
	public boolean isHitHuoJian(NpcBase spr){
		return Math.abs(x -spr.x) < 94 && Math.abs(y - 550) < 198;
	}

	@Override
	public void onHit(int result) {
		
	}

	

}
