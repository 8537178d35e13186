/*
 * A scene that shows five stored height values as numbers over a background, with a moon drifting
 * left and four stars bobbing up and down. It also moves an internal y value, yOfBolll, up and
 * down between about 610 and 620. init places the sprites and adds a button back to "title". enter
 * reloads two best values from GameActivity.date, and upDate moves every sprite by the elapsed
 * time from GameActivity.lastTime().
 */
package com.zenvoria.intospace.scene;

import android.view.KeyEvent;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import java.util.Random;

import zenvoria.game.engine.opengl.log;
import zenvoria.game.engine.window.Button;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;

public class bangDan extends Scene {
	Random random;
	/**
	 * Direction flag for yOfBolll: 0 means it is increasing, 1 means it is decreasing.
	 */
	int status;
	float xOfMoon,xOfStar1,xOfStar2,xOfStar3,xOfStar4;
	float yOfBolll,yOfMoom,yOfStar1,yOfStar2,yOfStar3,yOfStar4;
	public bangDan(String name) {
		super(name);
	}

	@Override
	public void init() {
		random = new Random();
		
		// The button first calls GameActivity.isGotoed() and only then switches to "title".
		addChild(new Button(240, 620, GameManage.image("backToMenuBtn_pause")) {
			public void down(int id) {			
				GameActivity.isGotoed();
				bangDan.this.gotoScene("title", false);
			}
		});
		// Star1 starts at 300, star2 at 400 and star3 at 600, each in the middle of its bob range;
		// star4 starts at 700, inside its range of 680 to 710.
		xOfMoon = 460;
		xOfStar1 = 450;
		xOfStar2 = 200;
		xOfStar3 = 300;
		xOfStar4 = 200;
		yOfStar1 = 300;
		yOfStar2 = 400;
		yOfStar3 = 600;
		yOfStar4 = 700;
		yOfBolll = 610;
		// Every star starts in state 0, so on the first frames each y grows and the star moves
		// down the screen.
		statusOfStar4 = 0;
		statusOfStar3 = 0;
		statusOfStar2 = 0;
		statusOfStar1 = 0;
	}

	@Override
	public void enter() {
		// The current in-memory value is passed as the default, so if a key has never been saved
		// the value stays unchanged.
		Content.hightest = GameActivity.date.getFloat("hightest", Content.hightest);
		Content.hightestOfTimeMode = GameActivity.date.getFloat("hightestOfTimeMode", Content.hightestOfTimeMode);
	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {
		GameManage.gameAudio.pauseSound("titleMusic");
	}

	@Override
	public void resume() {
		GameManage.gameAudio.playSound("titleMusic");
	}
	

	@Override
	public void paint(Graphics g) {
		g.drawImagef(GameManage.image("backGround"), 0, 0, 0, 0, 1, 1, 0, -1);//背景
		g.drawImagef(GameManage.image("moon"),xOfMoon,yOfMoom,0.5f,0.5f,1,1,0,-1);
		g.drawImagef(GameManage.image("star1"),xOfStar1,yOfStar1,0.5f,0.5f,1,1,0,-1);
		g.drawImagef(GameManage.image("star2"),xOfStar2,yOfStar2,0.5f,0.5f,1,1,0,-1);
		g.drawImagef(GameManage.image("star3"),xOfStar3,yOfStar3,0.5f,0.5f,1,1,0,-1);
		g.drawImagef(GameManage.image("star4"),xOfStar4,yOfStar4,0.5f,0.5f,1,1,0,-1);
		g.drawImagef(GameManage.image("bangdan"), 240, 350, 0.5f,0.5f,1,1,0,-1);
		// Each float value is cast to int before drawing, so any fractional part is dropped; the
		// five rows use their own x and y positions.
		g.drawNumber(GameManage.image("numOfBangDanN"), 215, 215, 0, 0.5f, 1,1,0,(int)Content.hightest ,0, -1);
		g.drawNumber(GameManage.image("numOfBangDanN"), 215, 290, 0, 0.5f, 1,1,0,(int)Content.hight2 ,0, -1);
		g.drawNumber(GameManage.image("numOfBangDanN"), 195, 370, 0, 0.5f, 1,1,0,(int)Content.hight3 ,0, -1);
		g.drawNumber(GameManage.image("numOfBangDanN"), 186, 458, 0, 0.5f, 1,1,0,(int)Content.hight4 ,0, -1);
		g.drawNumber(GameManage.image("numOfBangDanN"), 175, 545, 0, 0.5f, 1,1,0,(int)Content.hight5 ,0, -1);
	}

	@Override
	public void upDate() {
		// The moon moves 0.0005 units left per unit of elapsed time; once it is past -50 it
		// restarts at 530, on the right.
		xOfMoon -= GameActivity.lastTime()*0.0005f;
		if(xOfMoon < -50){
			xOfMoon = 530;
		}
		
		
		// The step is added before the bound is tested, so a long frame can push yOfBolll slightly
		// past 610 or 620 before it turns.
		if(status == 0){
			yOfBolll+= GameActivity.lastTime()*0.005f;
			if(yOfBolll >= 620){
				status = 1;
			}
		}else if(status == 1){
			yOfBolll -= GameActivity.lastTime()*0.005f;
			if(yOfBolll <= 610){
				status = 0;
			}
		}
		
		// stars bob up and down
		if(statusOfStar1 == 0){
			yOfStar1 += GameActivity.lastTime()*0.003f;
			// For example, with y at 304 and a step of 0.06, y becomes 304.06 and stays in state
			// 0; once y reaches 305 or more, it turns back up.
			if(yOfStar1 >= 305){
				statusOfStar1 = 1;
			}
		}else if(statusOfStar1 == 1){
			yOfStar1 -= GameActivity.lastTime()*0.003f;
			if(yOfStar1 <= 295){
				statusOfStar1 = 0;
			}
		}
		// Star2 moves down at 0.005 but back up at 0.003, so its downward half of the bob is the
		// faster one.
		if(statusOfStar2 == 0){
			yOfStar2 += GameActivity.lastTime()*0.005f;
			if(yOfStar2 >= 405){
				statusOfStar2 = 1;
			}
		}else if(statusOfStar2 == 1){
			yOfStar2 -= GameActivity.lastTime()*0.003f;
			if(yOfStar2 <= 395){
				statusOfStar2 = 0;
			}
		}
		if(statusOfStar3 == 0){
			yOfStar3 += GameActivity.lastTime()*0.005f;
			if(yOfStar3 >= 605){
				statusOfStar3 = 1;
			}
		}else if(statusOfStar3 == 1){
			yOfStar3 -= GameActivity.lastTime()*0.005f;
			if(yOfStar3 <= 595){
				statusOfStar3 = 0;
			}
		}
		if(statusOfStar4 == 0){
			// Star4 uses the fastest speed, 0.007, and the widest range, 30 units between 680 and
			// 710.
			yOfStar4 += GameActivity.lastTime()*0.007f;
			if(yOfStar4 >= 710){
				statusOfStar4 = 1;
			}
		}else if(statusOfStar4 == 1){
			yOfStar4 -= GameActivity.lastTime()*0.007f;
			if(yOfStar4 <= 680){
				statusOfStar4 = 0;
			}
		}
	}
	/**
	 * One direction flag per star, with the same 0 = down, 1 = up meaning as status.
	 */
	int statusOfStar1,statusOfStar2,statusOfStar3,statusOfStar4;
	public void resetStarLeft(){
		
		
	}
	public void resetStarRight(){
		
	}
	@Override
	public void action_end(int id) {

	}

	@Override
	public boolean OnTouchPressed(int pointerID, float x, float y) {
		// The touch point is only logged; returning false leaves the event unconsumed.
		log.v("x  "+x+"  y  "+y);
		return false;
	}

	@Override
	public boolean OnTouchMoved(int pointerID, float x, float y) {

		return false;
	}

	@Override
	public boolean OnTouchReleased(int pointerID, float x, float y) {

		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
