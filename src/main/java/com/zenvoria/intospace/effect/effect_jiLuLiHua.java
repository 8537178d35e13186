/*
 * A single shard that plays the shared poJiLu sequence once at a random screen point and retires
 * when playEnd fires. Many are spawned by effect_jiLu.
 */
package com.zenvoria.intospace.effect;

import com.zenvoria.intospace.Content;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.window.Graphics;

/**
 * 破碎器皿飞溅突点
 */
public class effect_jiLuLiHua extends effectBase{
	
	FrameSequence fs;
	FrameAnimation fa;
	Random r;
	int time;
	
	public effect_jiLuLiHua() {
		hp = 1;
		fs = Content.effectmng.fs_poJiLu;
		fa = new FrameAnimation(){
			@Override
			public void playEnd(String name) {
				effect_jiLuLiHua.this.hp = 0;
			}
		};
		fa.setMode(0);
		r = new Random();
		time = 0;
		fa.playFrameSequence(fs);
		// abs(nextInt()%320) is 0..319, so x falls in 80..399.
		x = Math.abs(r.nextInt()%320)+80;
		// abs(nextInt()%200) is 0..199; adding 200 and subtracting 100 puts y in 100..299.
		y = Math.abs(r.nextInt()%200)+200-100;
		
	}

	@Override
	public void paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, 1f, 1f, 0.0f, -1);
		
	}

	@Override
	public void upDate() {
		
		fa.upDate();
	}


}
