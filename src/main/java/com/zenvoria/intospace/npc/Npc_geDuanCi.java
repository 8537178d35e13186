/*
 * Falling edge hazard that blinks between a normal and a red image. An object of type
 * Content.HuoJian destroys it. On player contact without Content.hadProtect it sets Content.hitted
 * and, unless Content.playRunFast is set or Content.timeOfWuDi is above 0, zeroes Player.hp; with
 * protection it removes the protection and destroys itself.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;

import java.util.Random;

import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

/**
 * 隔断磁铁怪
 * 
 */
public class Npc_geDuanCi extends NpcBase{
	
	Random r;
	int position;
	Image im;
	Image im1;
	
	int time;
	public Npc_geDuanCi(){
		hp = 1;
		r = new Random();
		position = Math.abs(r.nextInt() % 2);
		if(position == 0){
			x = 16;
		}else if(position == 1){
			x = 464;
		}
		y = -80;
		im = GameManage.image("geDuanCi");
		im1 = GameManage.image("geDuanCi_red");
		
		time = 0;
	}
	
	@Override
	public void Paint(Graphics g) {
		if(position == 0){
			// time counts updates rather than elapsed time, so the image switches every 5 updates
			// whatever the frame rate.
			if(time % 10 < 5)
				g.drawImagef(im, x, y, 0.5f, 0.5f, -1f, 1f, 0f, -1);
			else
				g.drawImagef(im1, x, y, 0.5f, 0.5f, -1f, 1f, 0f, -1);
		}else if(position == 1){
			if(time % 10 < 5)
				g.drawImagef(im, x, y, 0.5f, 0.5f, 1f, 1f, 0f, -1);
			else
				g.drawImagef(im1, x, y, 0.5f, 0.5f, 1f, 1f, 0f, -1);
		}
	}

	@Override
	public void UpDate() {
		time ++;
		y += Content.bgSpeedNormal * GameActivity.lastTime() * Content.bgSpeedUp;
		if(y >= 880){
			hp = 0;
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if(obj.type == Content.HuoJian){
			NpcBase spr = (NpcBase)obj;
			if(isHitHuoJian(spr)){
				
				hp = 0;
				
			}
		}
		if(obj instanceof Player){
			Player spr = (Player)obj;
			if(isHitPlayer(spr)){
				// Without protection the hazard keeps its hp, so it stays and repeats this on
				// every update while the player overlaps it.
				if(!Content.hadProtect){
					Content.hitted = true;
					if(!Content.playRunFast && Content.timeOfWuDi <= 0){
						Player.hp = 0;
					}
				}else{
					GameManage.gameAudio.playSfx("NPC1");
					Content.hadProtect = false;
					hp = 0;
					GameManage.gameAudio.playSfx("grav_change_2");
				}
			}
		}
		

		return false;
		
	}

	@Override
	public void onHit(int result) {
		
	}
	
	public boolean isHitPlayer(Player spr){
		// Both half-extents are (60 + 50) / 2 = 55, around a player at y = 550.
		return Math.abs(x - spr.x) < (60.0f + 50f)/2.0f  && Math.abs(y - 550.0f) < (60.0f + 50f)/2.0f ;
	}
	
	public boolean isHitHuoJian(NpcBase spr){
		return Math.abs(x - spr.x) < 94.0f && Math.abs(y - 550.0f) < 198.0f ;
	}

}
