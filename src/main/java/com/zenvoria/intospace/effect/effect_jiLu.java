/*
 * Draws the zi_jiLu image centred at (240,200) and plays the paoxiang sound while it lives. Every
 * fifth update spawns one type-9 shard effect, and after 200 updates it retires and stops the
 * sound.
 */
package com.zenvoria.intospace.effect;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;

import zenvoria.game.engine.window.Graphics;

public class effect_jiLu extends effectBase{

	
	int time;
	public effect_jiLu(){
		x = 0;
		y = 0;
		hp = 1;
		time = 0;
		
		GameManage.gameAudio.playSound("paoxiang");
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(GameManage.image("zi_jiLu"), 240, 200, 0.5f, 0.5f, 1, 1, 0.0f, -1);
	}

	@Override
	public void upDate() {
		time ++;
		// At 5, 10, ..., 200 this fires 40 times in total, the last on the same update that
		// retires the effect.
		if(time%5 == 0){
				//创建破碎器皿效果 
				Content.effectmng.create(9, 0, 0);
			
		}
		//器皿的破碎时间
		if(time >= 200){
			hp = 0;
			GameManage.gameAudio.stopSound("paoxiang");
		}
		
	}

}
