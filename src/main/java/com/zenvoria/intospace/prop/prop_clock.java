/*
 * A countdown display for the timed mode. It writes the static time field, which Game reads to end
 * the round.
 */
package com.zenvoria.intospace.prop;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import zenvoria.game.engine.opengl.log;
import zenvoria.game.engine.window.Graphics;

public class prop_clock extends PropBase{
	
	public static int time;
	
	public prop_clock(){
		hp = 1;
		scaleOfBig = false;
		time = 60;
		lastTime = 0f;
		size = 1.0f;
		scaleOfCoinNum = 1.0f;
		coinNumColor = -1;
		timeOfScale = 0;
	}
	
	int t;
	
	boolean scaleOfBig;
	
	float lastTime;
	
	float size;
	
	float scaleOfCoinNum;
	int coinNumColor;
	int timeOfScale;
	
	@Override
	public void Paint(Graphics g) {
		g.drawNumber(GameManage.image("number_timeN"), 240, 100, 0.5f, 0.5f, scaleOfCoinNum, scaleOfCoinNum, 0, time, 0, coinNumColor);
	}

	@Override
	public void UpDate() {
		log.v("time"+time+"     t:"+t);
		lastTime += GameActivity.lastTime();
		// Each raised jiaShi flag is consumed once and adds 10 seconds.
		if (Content.jiaShi) {
			Content.jiaShi = false;
			t += 10;
		}
		// The cast binds before the division, so the elapsed seconds are truncated: lastTime 25300
		// with t 10 gives 60-25+10 = 45.
		time = 60-(int)lastTime/1000+t;
		if (time <= 0) {
			hp = 0;
		}
	}

}
