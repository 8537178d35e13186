/*
 * An energy ball that flies in a straight line from where it spawned to a slot on the top row at y
 * 30. It moves a fixed 10 units per update, independent of frame time. On arrival it increments
 * Content.numOfCoin and dies.
 */
package com.zenvoria.intospace.prop;

import com.zenvoria.intospace.Content;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.opengl.T3Math;
import zenvoria.game.engine.window.Graphics;

public class prop_coinJiShu2 extends PropBase{
	
	public prop_coinJiShu2(float _x,float _y){
		hp = 1;
		x = _x;
		y = _y;
		Y = 30;
		
		fs = Content.npcmng.fs_energyBall;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
		hadJia = false;
		// The slot x is 60+40*Content.num for num 0 to 9; for example, num 3 gives 180. Any other
		// value leaves X at 0.
		if (Content.num == 0) {
			X = 60;
		}else if (Content.num == 1) {
			X = 100;
		}else if (Content.num == 2) {
			X = 140;
		}else if (Content.num == 3) {
			X = 180;
		}else if (Content.num == 4) {
			X = 220;
		}else if (Content.num == 5) {
			X = 260;
		}else if (Content.num == 6) {
			X = 300;
		}else if (Content.num == 7) {
			X = 340;
		}else if (Content.num == 8) {
			X = 380;
		}else if (Content.num == 9) {
			X = 420;
		}
		angle = T3Math.getAngle(x, y, X, Y);
		// The direction is converted to a velocity of length 10, with the y component sign
		// flipped.
		vx = (float)Math.cos(T3Math.DegToRad(angle))*10;
		vy = -(float)Math.sin(T3Math.DegToRad(angle))*10;
	}
	
	FrameSequence fs;
	FrameAnimation fa;
	float angle;
	float vx;
	float vy;
	float X;
	float Y;
	
	public static boolean hadJia;
	
	@Override
	public void Paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, 0.8f, 0.8f, 0, -1);
	}

	@Override
	public void UpDate() {
		fa.upDate();
		
		x += vx;
		y += vy;
		// Arrival counts within 30 rather than at exact equality, since a step of 10 can pass over
		// the target. The ball snaps to the target, and hp 0 makes sure Content.numOfCoin is
		// counted once.
		if(T3Math.getLength(x, y, X, Y)<=30){
			x = X;
			y = Y;
			hp = 0;
			Content.numOfCoin++;
		}
	}

}
