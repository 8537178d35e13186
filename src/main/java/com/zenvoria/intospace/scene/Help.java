/*
 * A two-page help screen. The first touch moves to the second page, and the next touch returns to
 * the title scene. exit resets the page, so every visit starts on the first page. pause and resume
 * pause and restart the title music.
 */
package com.zenvoria.intospace.scene;

import android.view.KeyEvent;

import com.zenvoria.intospace.GameManage;

import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;

public class Help extends Scene{

	public Help(String name) {
		super(name);
	}

	@Override
	public void init() {
		status = 0;
	}

	@Override
	public void enter() {
		
	}

	@Override
	public void exit() {
		status = 0;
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
		// A status other than 0 or 1 draws nothing.
		if (status == 0) {
			g.drawImagef(GameManage.image("help1"), 240, 400, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
		} else if (status == 1) {
			g.drawImagef(GameManage.image("help2"), 240, 400, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
		}
	}

	@Override
	public void upDate() {
		
	}

	@Override
	public void action_end(int id) {
		
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// The touch coordinates are ignored, so a touch anywhere advances the page, and false is
		// returned in every case.
		if (status == 0) {
			status = 1;
		} else if (status == 1) {
			gotoScene("title", false);
		}
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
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
	
	int status;
}
