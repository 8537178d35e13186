/*
 * Scrolls a bar down the centre at the background speed, drawn 40 units below its y. It never
 * reports or reacts to a collision, and nothing in this class lowers its hp from 1.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class Npc_hengDang extends NpcBase{
	Image im;
	public Npc_hengDang(){
		hp = 1;
		y = -40;
		x = 240;
		im = GameManage.image("hengDang");
	}

	@Override
	public void Paint(Graphics g) {
		g.drawImagef(im, 240, 40+y, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);
	}

	@Override
	public void UpDate() {
		y += Content.bgSpeedNormal*GameActivity.lastTime()*Content.bgSpeedUp;
		
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		return false;
	}
	
	

	@Override
	public void onHit(int result) {
		
	}

	
}
