/*
 * A short-lived star particle drawn with one of seven random colour images. It drifts at 6 units
 * per update in a random direction, shrinks with frame time and dies when its scale reaches 0.
 */
package com.zenvoria.intospace.prop;

import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import java.util.Random;

import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.opengl.T3Math;
import zenvoria.game.engine.window.Graphics;

public class prop_stars extends PropBase{
	
	public prop_stars(float _x,float _y){
		hp = 1;
		x = _x;
		y = _y;
		size = 1.0f;
		r = new Random();
		// This gives a random angle from 0 to 179 degrees, so with vy negated the star starts with
		// an upward or level motion.
		angle = Math.abs(r.nextInt()%180);
		vx = (float)Math.cos(T3Math.DegToRad(angle))*6;
		vy = -(float)Math.sin(T3Math.DegToRad(angle))*6;
		typeOfStar = Math.abs(r.nextInt()%7);
		if (typeOfStar == 0) {
			im = GameManage.image("star_red");
		}else if (typeOfStar == 1) {
			im = GameManage.image("star_green");
		}else if (typeOfStar == 2) {
			im = GameManage.image("star_blue");
		}else if (typeOfStar == 3) {
			im = GameManage.image("star_lightRed");
		}else if (typeOfStar == 4) {
			im = GameManage.image("star_lightYellow");
		}else if (typeOfStar == 5) {
			im = GameManage.image("star_orange");
		}else if (typeOfStar == 6) {
			im = GameManage.image("star_yellow");
		}
	}
	
	int typeOfStar;
	Random r;
	float angle;
	float vx;
	float vy;
	Image im;
	float size;
	
	@Override
	public void Paint(Graphics g) {
		g.drawImagef(im, x, y, 0.5f, 0.5f, size, size, 0, -1);
	}

	@Override
	public void UpDate() {
		x += vx;
		y += vy;
		// Starting from size 1, the star lasts 1/0.004 = 250 units of accumulated frame time; at
		// 16 per frame that is about 16 frames.
		size -= 0.004f*GameActivity.lastTime();
		if (size <= 0.0f) {
			hp = 0;
		}
	}

}
