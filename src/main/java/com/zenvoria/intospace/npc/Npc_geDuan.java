/*
 * Falling edge piece at x = 5 or x = 475 that moves with the background and collides with nothing:
 * hitCheck returns false without changing any state.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import java.util.Random;

import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class Npc_geDuan extends NpcBase{

	Random r;
	int position;
	Image im;
	
	public Npc_geDuan(){
		hp = 1;
		r = new Random();
		position = Math.abs(r.nextInt() % 2);
		if(position == 0){
			x = 5;
		}else if(position == 1){
			x = 475;
		}
		y = -80;
		im = GameManage.image("geDuan");
		
	}
	
	@Override
	public void Paint(Graphics g) {
		if(position == 0){
			// A horizontal scale of -1 mirrors the same image for the left edge.
			g.drawImagef(im, x, y, 0.5f, 0.5f, -1f, 1f, 0f, -1);
		}else{
			g.drawImagef(im, x, y, 0.5f, 0.5f, 1f, 1f, 0f, -1);
		}
	}

	@Override
	public void UpDate() {
		y += Content.bgSpeedNormal * GameActivity.lastTime() * Content.bgSpeedUp;
		// It zeroes its own hp at y = 880, before the manager's 900 limit.
		if(y >= 880){
			hp = 0;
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
