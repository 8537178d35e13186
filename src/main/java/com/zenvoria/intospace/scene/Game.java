/*
 * The main play scene. init builds the fade-in and fade-out combo actions and stacks the
 * background, sprite and UI layers. Each upDate checks for a new record, runs the screen shake,
 * ticks the timers, adds distance, applies hits and sets the scroll speed for the current mode.
 * When the hide action ends, action_end opens the gameover or timeover scene. exit inserts
 * Content.hight into the five-entry high score table.
 */
package com.zenvoria.intospace.scene;

import android.view.KeyEvent;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;
import com.zenvoria.intospace.game.pass;
import com.zenvoria.intospace.layer.BackGround;
import com.zenvoria.intospace.layer.Sprite;
import com.zenvoria.intospace.layer.UI;
import com.zenvoria.intospace.npc.PlayerHuoJian;
import com.zenvoria.intospace.prop.prop_clock;

import zenvoria.game.engine.action.Color;
import zenvoria.game.engine.action.ComboAction;
import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.log;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;

public class Game extends Scene{
	
	public Game(String name) {
		super(name);
	}

	@Override
	public void init() {
		x = 240;
		y = 400;
		moveLength = 2;
		status = 0;
		shaketime = 0;
		timeOfCiTie = 0;
		showAct = GameManage.cactMgr.create(true);
		// The show action tweens the colour from black to white over 2000, and the hide action
		// reverses it over 1500.
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 2000, 0));
		set_show_action(showAct.getID());
		hideAct = GameManage.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xffffffff), new Colour(0xff000000), 1500, 0));
		set_hide_action(hideAct.getID());
		
		bg = new BackGround(0, 0, 800, 480, 0, 0);
		addChild(bg);
		
		sprite = new Sprite(0, 0, 800, 480, 0, 0);
		addChild(sprite);
		
		ui = new UI(0, 0, 480, 800, 0, 0);
		addChild(ui);
		
		timeOfSpeedUp = 0;
		hadCreateNewJiLu = false;
	}

	@Override
	public void enter() {
		prop_clock.time = 60;
		GameManage.gameAudio.playSound("mainMusic");
		GameManage.gameAudio.playSfx("go");
		hadCreateNewJiLu = false;
	}

	@Override
	public void exit() {
		GameManage.gameAudio.stopSound("mainMusic");
		GameManage.gameAudio.stopSound("boss_lp");
		
		// The code finds the first rank not above the new height, then shifts the lower ranks down
		// one place. For example, scores 500,400,300,200,100 with hight 350 become
		// 500,400,350,300,200. A tie goes above the equal score.
		if (Content.hightest <= Content.hight) {
			Content.hight5 = Content.hight4;
			Content.hight4 = Content.hight3;
			Content.hight3 = Content.hight2;
			Content.hight2 = Content.hightest;
			Content.hightest = Content.hight;
		}else if (Content.hight2 <= Content.hight) {
			Content.hight5 = Content.hight4;
			Content.hight4 = Content.hight3;
			Content.hight3 = Content.hight2;
			Content.hight2 = Content.hight;
		}else if (Content.hight3 <= Content.hight) {
			Content.hight5 = Content.hight4;
			Content.hight4 = Content.hight3;
			Content.hight3 = Content.hight;
		}else if (Content.hight4 <= Content.hight) {
			Content.hight5 = Content.hight4;
			Content.hight4 = Content.hight;
		}else if (Content.hight5 <= Content.hight) {
			Content.hight5 = Content.hight;
		}
	}

	@Override
	public void pause() {
		GameManage.gameAudio.pauseSound("mainMusic");
	}

	@Override
	public void resume() {
		GameManage.gameAudio.playSound("mainMusic");
	}

	@Override
	public void paint(Graphics g) {
		log.v(""+pass.time);
	}
	float rotate = 0;
	public boolean hadCreateNewJiLu;
	@Override
	public void upDate() {
		
		// The record effect fires at most once per entry into the scene. With no previous best, a
		// height of 100 counts as a record.
		if (!hadCreateNewJiLu) {
			if (Content.hightest != 0) {
				if (Content.hightest <= Content.hight) {
					Content.newJiLu = true;
					hadCreateNewJiLu = true;
				}
				if (Content.newJiLu) {
					Content.newJiLu = false;
					Content.effectmng.create(8, 0, 0);
				}
			}else if (Content.hightest == 0) {
				if (Content.hight >= 100) {
					Content.newJiLu = true;
					hadCreateNewJiLu = true;
				}
				if (Content.newJiLu) {
					Content.newJiLu = false;
					Content.effectmng.create(8, 0, 0);
				}
			}
		}
		
		// The position from the previous frame is applied before the shake moves it, so each
		// offset shows one frame later.
		setPosition(x, y);
		if (Content.Shakee) {
			// One shake cycle visits x 238, y 403, x 242, y 397, x 240 and then y 400 when
			// moveLength is 2. After two cycles it snaps back to the centre and clears Shakee.
			if (status == 0) {
				x -= moveLength;
				if (x <= 240-moveLength) {
					status = 1;
				}
			} else if (status == 1) {
				y += moveLength*1.5f;
				if (y >= 400+moveLength*1.5f) {
					status = 2;
				}
			} else if (status == 2) {
				x += moveLength;
				if (x >= moveLength+240) {
					status = 3;
				}
			} else if (status == 3) {
				y -= moveLength*1.5f;
				if (y <= 400-moveLength*1.5f) {
					status = 4;
				}
			} else if (status == 4) {
				x -= moveLength;
				if (x <= 240) {
					status = 5;
				}
			} else if (status == 5) {
				y += moveLength*1.5f;
				if (y >= 400) {
					y = 400;
					if (x != 240) {
						x = 240;
					}
					status = 0;
					shaketime++;
					if (shaketime >= 2) {
						shaketime = 0;
						Content.Shakee = false;
					}
				}
			}
		} else if (!Content.Shakee) {
			x = 240;
			y = 400;
		}
		// Once the player is dead, the music stops and no timers or distance advance.
		if (Player.hp <= 0) {
			if (GameManage.gameAudio.get("mainMusic").isPlaying()) {
				GameManage.gameAudio.stopSound("mainMusic");
			}
			GameManage.gameAudio.stopSound("zhuaZuanSound");
			GameManage.gameAudio.stopSound("boss_lp");
		} else {
			if (Content.hadCreateCiTie) {
				// timeOfCiTie counts updates, and hadCreateCiTie is cleared after 2000 of them.
				timeOfCiTie++;
				if (timeOfCiTie >= 2000) {
					timeOfCiTie = 0;
					Content.hadCreateCiTie = false;
				}
			}
			
			if (Content.timeOfWuDi > 0) {
				Content.timeOfWuDi--;
			}
			
			// Distance grows by 0.1*bgSpeedUp each frame and triples during a boost; with
			// bgSpeedUp 3 that is 0.9 per frame.
			if (Content.mode == 1) {
				if (timeOfSpeedUp > 0) {
					Content.hightOfTimeMode += 0.1f*Content.bgSpeedUp*3;
				}else{
				Content.hightOfTimeMode += 0.1f*Content.bgSpeedUp;
				}
			}else if (Content.mode == 2) {
				if (timeOfSpeedUp > 0) {
					Content.hight += 0.1f*Content.bgSpeedUp*3;
				}else{
				Content.hight += 0.1f*Content.bgSpeedUp;
				}
			}
		}
		// In time mode a hit costs 10 energy, clamped at 0. In distance mode it kills the player
		// unless wuDi is set or the invincibility timer is positive.
		if (Content.hitted) {
			GameManage.gameAudio.playSfx("NPC1");
			Content.hitted = false;
			if (Content.mode == 1) {
				Content.numOfEnergyBall -= 10;
				if (Content.numOfEnergyBall <= 0) {
					Content.numOfEnergyBall = 0;
				}
			}
			if (Content.mode == 2) {
				if (!Content.wuDi) {
					if (Content.timeOfWuDi <= 0) {
						Player.hp = 0;
					}
				}
			}
		}
		if (Content.mode == 1) {
			// For example, 25 energy balls give a scroll multiplier of 1+25*0.04 = 2.0.
			Content.bgSpeedUp = 1.0f + Content.numOfEnergyBall*0.04f;
			// When time runs out the scene hides, and the best time-mode height is stored under
			// the key "hightestOfTimeMode".
			if (prop_clock.time <= 0) {
				GameManage.sceneMgr.getScene("game").hide(true);
				if (Content.hightestOfTimeMode <= Content.hightOfTimeMode) {
					Content.hightestOfTimeMode = Content.hightOfTimeMode;
				}
				GameActivity.date.fastPutFloat("hightestOfTimeMode", Content.hightestOfTimeMode);
			}
		}else if (Content.mode == 2) {
			if (Content.playerJiaSu) {
				// The boost lasts 5 frames per energy ball; 20 balls give 100 frames. Draining 0.2
				// per frame uses up exactly those 20 balls. There is no drain only while a rocket
				// exists whose UI type is not 1.
				timeOfSpeedUp = (int)Content.numOfEnergyBall*5;
				Content.playerJiaSu = false;
			}
			if (timeOfSpeedUp > 0) {
				Content.bgSpeedUp = 3.0f;
				timeOfSpeedUp--;
				if (PlayerHuoJian.huoJianHadCreate) {
					if (UI.typeOfHuoJian == 1) {
						Content.numOfEnergyBall -= 0.2f;
					}
				}else{
					Content.numOfEnergyBall -= 0.2f;
				}
				Content.wuDi = true;
				Content.playRunFast = true;
			} else if(timeOfSpeedUp <= 0) {
				Content.wuDi = false;
				Content.playRunFast = false;
			}
		}
	}
	
	BackGround bg;
	Sprite sprite;
	UI ui;
	
	public static int timeOfSpeedUp = 0;

	@Override
	public void action_end(int id) {
		if (id == hideAct.getID()) {
			if (Content.mode == 2) {
				GameManage.sceneMgr.getScene("gameover").show(true);
			}else if (Content.mode == 1) {
				GameManage.sceneMgr.getScene("timeover").show(false);
			}
		}
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// A touch only matters while the player runs left or right, and no touch handler consumes
		// the event.
		if (Player.playerAction == Player.RUNLEFT || Player.playerAction ==Player.RUNRIGHT) {
			Content.touchScreen = true;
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
	
	/**
	 * The scene offset, centred at 240,400 and moved only by the shake.
	 */
	float x;
	float y;
	float moveLength;
	/**
	 * status is the current shake step from 0 to 5, and shaketime counts completed cycles.
	 */
	int status;
	int shaketime;
	float timeOfCiTie;
	
	ComboAction showAct;
	ComboAction hideAct;
}
