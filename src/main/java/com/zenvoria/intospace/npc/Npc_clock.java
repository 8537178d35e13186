/*
 * Falling object that zigzags between x = 80 and x = 400 as it descends and sets Content.jiaShi
 * when it touches the player.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;

import java.util.Random;

import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

/**
 * 钟磁铁
 * 
 */
public class Npc_clock extends NpcBase{
	float size = 1;
	Random r;
	int position;	// 0 在左 1 在右
	int status;
	public Npc_clock(){
		y = -50;
		r = new Random();
		// position picks the starting side; status 0 moves away from that side and status 1 moves
		// back toward it.
		position = Math.abs(r.nextInt() % 2);
		if(position == 0){
			x = 80;
		}else if(position == 1){
			x = 400;
		}
		
		hp = 1;
		status = 0;
	}
	
	@Override
	public void Paint(Graphics g) {
		g.drawImagef(GameManage.image("boll"), x, y, 0.5f, 0.5f, 0.7f, 0.7f, 0f, -1);
		g.drawImagef(GameManage.image("boll"), x, y, 0.5f, 0.5f, 0.8f, 0.8f, 0f, -1);
	}

	@Override
	public void UpDate() {
		// Speed is 0.1 per unit of frame time and ignores the background speed factors the other
		// falling NPCs use.
		y += GameActivity.lastTime() * 0.1f;
		if(position == 0){
			if(status == 0){
				x += GameActivity.lastTime() * 0.1f;
				// Reversal tests >= and <=, so x can pass a bound by up to one frame's step before
				// it turns.
				if(x >= 400){ 
					status = 1;
				}
			}else if(status == 1){
				x -= GameActivity.lastTime() * 0.1f;
				if(x <= 80){
					status = 0;
				}
			}
		}else if(position == 1){
			if(status == 0){
				x -= GameActivity.lastTime() * 0.1f;
				if(x <= 80){ 
					status = 1;
				}
			}else if(status == 1){
				x += GameActivity.lastTime() * 0.1f;
				if(x >= 400){
					status = 0;
				}
			}
		}
		if(y >= 850){
			hp = 0;
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		if(obj instanceof Player){
			Player spr = (Player)obj;
			if(isHitPlayer(spr)){
				hp = 0;
				Content.jiaShi = true;
			}
		}
		return false;
	}

	@Override
	public void onHit(int result) {
		
	}
	
	public boolean isHitPlayer(Player spr){
		
		// With size 1 the half-extents are (72 + 70) / 2 = 71 across and (53 + 60) / 2 = 56.5
		// down, measured around a player at y = 550.
		return Math.abs(x - spr.x) < (72 * size + 70)/2.0f  && Math.abs(y - 550.0f) < (53 * size + 60)/2.0f ;
	}
}
