/*
 * An explosion at the given point: the constructor sets the Content.Shakee flag and plays the bomb
 * sound effect. It then plays the npc manager's explosion sequence at double scale with a -45
 * rotation, and the effect retires when playEnd sets hp to 0.
 */
package com.zenvoria.intospace.effect;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.window.Graphics;

public class effect_zhuaBaoZha extends effectBase{
	
	FrameAnimation fa1;
	FrameSequence fs1;
	
	public effect_zhuaBaoZha(float _x , float _y){
		hp = 1;
		x = _x;
		y = _y;
		fa1 = new FrameAnimation() {
			@Override
			public void playEnd(String name) {
				effect_zhuaBaoZha.this.hp = 0;
			}
		};
		//震屏效果
		Content.Shakee = true;
		// The sequence comes from Content.npcmng, which must exist before this effect is created.
		fs1 = Content.npcmng.fs_zhuaBaoZha;
		fa1.setMode(0);
		fa1.playFrameSequence(fs1);
		GameManage.gameAudio.playSfx("bomb");
	}

	@Override
	public void paint(Graphics g) {
		fa1.paintf(g, x, y, 0.5f, 0.5f, 2f, 2f, -45, -1);
		
	}

	@Override
	public void upDate() {
		fa1.upDate();
	}

}
