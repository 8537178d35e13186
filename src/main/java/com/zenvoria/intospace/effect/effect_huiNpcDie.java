/*
 * Plays the shared grey death sequence once at the given point, drawn centred at 1.2x scale. hp
 * stays 1 until the animation's playEnd callback sets it to 0, and then effectManager drops the
 * effect.
 */
package com.zenvoria.intospace.effect;

import com.zenvoria.intospace.Content;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.window.Graphics;

public class effect_huiNpcDie extends effectBase{

	FrameSequence fs;
	FrameAnimation fa;

	/**
	 * 构造函数
	 * @param _x x轴
	 * @param _y y轴
	 */
	public effect_huiNpcDie(float _x , float _y){
		x = _x;
		y = _y;
		//特效生存周期
		hp = 1;
		//特效的帧序列
		fs = Content.effectmng.fs_huiNpcDie; 
		// The anonymous subclass ties the effect's lifetime to the end of the animation.
		fa = new FrameAnimation() {
			@Override
			public void playEnd(String name) {
				effect_huiNpcDie.this.hp = 0;
			}
		};
		
		fa.setMode(0);
		fa.playFrameSequence(fs);
		hp = 1;
	}
	@Override
	public void paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, 1.2f, 1.2f, 0, -1);	
	}

	@Override
	public void upDate() {
		fa.upDate();
	}

}
