/*
 * Plays the shared blue death sequence once at the given point, drawn centred at 1.2x scale. It
 * retires when the animation's playEnd callback sets hp to 0.
 */
package com.zenvoria.intospace.effect;

import com.zenvoria.intospace.Content;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.window.Graphics;

public class effect_lanNpcDie extends effectBase{

	FrameSequence fs;
	FrameAnimation fa;

	public effect_lanNpcDie(float _x , float _y){
		x = _x;
		y = _y;
		hp = 1;
		fs = Content.effectmng.fs_lanNpcDie; 
		// playEnd is the only place that ends this effect, so the sequence must finish for the
		// slot to be freed.
		fa = new FrameAnimation() {
			@Override
			public void playEnd(String name) {
				effect_lanNpcDie.this.hp = 0;
			}
		};
		fa.setMode(0);
		fa.playFrameSequence(fs);
		hp = 1;
	}
	@Override
	public void paint(Graphics g) {		
		fa.paintf(g, x, y, 0.5f, 0.5f,1.2f, 1.2f,0, -1);
		
	}

	@Override
	public void upDate() {
		fa.upDate();
		
	}

}
