/*
 * Drops a boss shot straight down at 0.6*lastTime() per update and ends it past y 950. An
 * unshielded player hit ends the shot, sets Content.hitted and zeroes Player.hp unless playRunFast
 * or timeOfWuDi protects the player. A shielded hit plays sounds, uses up the shield and ends the
 * shot.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;

import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class boss_bullet extends NpcBase{
	public boss_bullet(float _x,float _y){
		hp = 1;
		x = _x;
		y = _y;
	}
	@Override
	public void Paint(Graphics g) {
		g.drawImagef(GameManage.image("boss_bullet"), x, y, 0.4f, 0.4f, 1, 1, 0, 0xffffffff);
	}

	@Override
	public void UpDate() {
		y += 0.6f*GameActivity.lastTime();
		if(y>= 950){
			hp = 0;
		}
		
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if(obj instanceof Player){
			Player spr = (Player) obj;
			if(isHitPlayer(spr)){
				if(Content.hadProtect == false){
					hp = 0;
					Content.hitted = true;
					if(!Content.playRunFast){
						if(Content.timeOfWuDi <= 0){
							Player.hp = 0;
						}
					}
				}else{
					
					GameManage.gameAudio.playSfx("bomb");
					Content.hadProtect = false;
					GameManage.gameAudio.playSfx("grav_change_2");
					hp = 0;
				}
			}
		}
		
		return false;
	}

	@Override
	public void onHit(int result) {
		
	}
	
	public boolean isHitPlayer(Player spr){
		// Fixed half-extents of 50.15 across and 72.9 down, tested against the fixed row y 550.
		return Math.abs(x -spr.x) < 50.15f && Math.abs(y - 550) < 72.9f;
	}

}
