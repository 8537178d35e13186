/*
 * Draws ten copies of the npc manager's energy ball animation in a row near the top of the screen,
 * at x=60, 100, ..., 420 and y=30. Nothing in this class sets hp to 0.
 */
package com.zenvoria.intospace.effect;

import com.zenvoria.intospace.Content;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.window.Graphics;

public class effect_lighting extends effectBase{

	FrameSequence fs1;
	FrameAnimation fa1;

	public effect_lighting(){
		hp = 1;
		// The sequence comes from Content.npcmng, which must exist before this effect is created.
		fs1 = Content.npcmng.fs_energyBall;
		fa1 = new FrameAnimation();
		fa1.setMode(3);
		fa1.playFrameSequence(fs1);
	}
	@Override
	public void paint(Graphics g) {
		for(int i = 0; i < 10 ; i ++){
			fa1.paintf(g, i*40+60, 30, 0.5f, 0.5f, 0.8f, 0.8f, 0, -1);
		}
		
	}

	@Override
	public void upDate() {
		fa1.upDate();
	}

}
