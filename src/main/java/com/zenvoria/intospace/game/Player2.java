/*
 * Drives a runner that runs on one of two sides of a 480-wide screen, jumps across when the screen
 * is touched, spins, and lands running on the other side. It also plays a death fall and pulses a
 * shield sprite. upDate advances the state each frame using GameActivity.lastTime() as the elapsed
 * time. paint draws the animation chosen by the pair of playerAction and playerPosition. The
 * jump-to-spin step is not in upDate: fa2's playEnd callback switches to the spin when the jump
 * sequence finishes. While Content.huoJian is set, both methods do nothing.
 */
package com.zenvoria.intospace.game;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.scene.Game;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class Player2 extends HitObject {
	/**
	 * Action codes (1–3, 6–8) and side codes (4, 5) use disjoint values, and each branch in paint
	 * and upDate tests one action together with one side.
	 */
	public static int RUNLEFT = 1, RUNRIGHT = 6,
			JUMPLEFT = 2, JUMPRIGHT = 7,
			ROTATELEFT = 3, ROTATERIGHT = 8;
	public static int RIGHT = 4, LEFT = 5;

	/**
	 * Shared through the class; once it is at or below 0, upDate and paint switch to the death
	 * branch.
	 */
	public static int hp = 1;
	public static FrameAnimation fa1;
	public static FrameAnimation fa2;
	public static FrameAnimation fa3;
	public static FrameAnimation fa_die;
	public static FrameAnimation fa_runFast;
	public static FrameSequence fs_die;
	
	public static FrameSequence fs_jump;
	public static FrameSequence fs_rotate;
	public static FrameSequence fs_run;
	public static FrameSequence fs_runFast;
	public static int playerAction;

	int typeOfJumoSfx = 0;
	Random random = new Random();

	/**
	 * After death, the side of x relative to 240 sets exactly one of these, and that one then
	 * fixes both the drift direction and the mirroring of the death sprite.
	 */
	public boolean dieRight = false;
	public boolean dieLeft = false;
	/**
	 * Starts at the running height of 550; upDate raises it until it reaches 850.
	 */
	public float yOfDie = 550;
	public float vOfDie = 0;

	
	public float x;

	/**
	 * Side offset used for landing: the left landing x is 65 and the right one is 480 - 65 = 415.
	 */
	float positionX;

	/**
	 * Multiplied by 3 and by the frame time in upDate, this gives 0.6 px per ms of sideways
	 * travel.
	 */
	float vx, angle2, angle1;

	public int playerPosition;
	public boolean hadPlayMusic;

	Image[] runFastImages;	
	Image[] dieImages;
	float size;
	Image[] yanImages;
	FrameSequence yanSequence;
	FrameAnimation yanAnimation;
	FrameSequence protectedSequence;
	FrameAnimation protectedAnimation;
	float sizeOfProtect;
	/**
	 * 0 means the shield is growing and 1 means it is shrinking; upDate flips it at the 1.1 and
	 * 0.9 limits.
	 */
	int statusOfsizeOfProtect;
	public Player2() {
		type = Content.PLAYER;
		x = 65;
		positionX = 65;
		vx = 0.2f;
		angle2 = 0;
		angle1 = 0;
		playerAction = RUNLEFT;
		playerPosition = LEFT;
		hadPlayMusic = false;
		
		runFastImages=new Image[]{
				GameManage.image("playerRun1"),
				GameManage.image("playerRun2"),
				GameManage.image("playerRun3"),
				GameManage.image("playerRun4"),
		};
		dieImages=new Image[]{
				GameManage.image("playerDie1"),
				GameManage.image("playerDie2"),
		};
		

		size = 0.7f;
		
		// The static sequences and animations are rebuilt on every construction, so they always
		// belong to the most recently built instance; frames are fetched by the names "0", "1" and
		// so on.
		fs_run=new FrameSequence("playerRun22", 131, 148);
		for (int i = 0; i < 4; i++) {
			fs_run.addFrame(GameManage.imgMgr.getImageset("playerRun22").getImage(i+""), 0, 0, 150);
		}
		fs_runFast=new FrameSequence("playerRunFast", 140, 143);
		for (int i = 0; i < 4; i++) {
			fs_runFast.addFrame(runFastImages[i], 0, 0, 50);
		}
		fs_die=new FrameSequence("playerDie", 140, 160);
		for (int i = 0; i < 2; i++) {
			fs_die.addFrame(dieImages[i], 0, 0, 100);
		}
		fs_jump = new FrameSequence("playerJump22", 94, 61);
		for (int i = 0; i < 2; i++) {
			fs_jump.addFrame(GameManage.imgMgr.getImageset("playerJump22").getImage(i+""),
					0, 0, 150);
		}
		fs_rotate = new FrameSequence("playerJump", 94, 61);
		for (int i = 0; i < 2; i++) {
			fs_rotate.addFrame(GameManage.imgMgr.getImageset("playerJump").getImage(i+"")
					, 0, 0, 100);
		}

		fa1 = new FrameAnimation();
		fa1.setMode(3);
		fa1.playFrameSequence(fs_run);
		
		yanImages = new Image[]{
				GameManage.image("yan1"),
				GameManage.image("yan2"),
				GameManage.image("yan3"),
				};
		yanSequence = new FrameSequence("yan", 22, 70);
		for (int i = 0; i < 3; i++) {
			yanSequence.addFrame(yanImages[i], 0,0, 100);
		}
		yanAnimation = new FrameAnimation();
		yanAnimation.setMode(3);
		yanAnimation.playFrameSequence(yanSequence);
		
		protectedSequence= Content.npcmng.fs_hudun;
		protectedAnimation= new FrameAnimation();
		protectedAnimation.setMode(3);
		protectedAnimation.playFrameSequence(protectedSequence);
		sizeOfProtect=1;
		statusOfsizeOfProtect=0;
		
		// When the jump sequence ends, this starts the spin on fa3 and moves playerAction to the
		// spin code for the current side, which is what upDate then moves sideways.
		fa2 = new FrameAnimation() {
			@Override
			public void playEnd(String name) {
				fa3.playFrameSequence(fs_rotate);
				if(playerPosition==LEFT){
					playerAction=ROTATELEFT;
				}else if (playerPosition==RIGHT) {
					playerAction=ROTATERIGHT;
				}
			}
		};
		fa2.setMode(2);
		// This animation gets no sequence here; fa2's playEnd gives it fs_rotate.
		fa3 = new FrameAnimation();
		fa3.setMode(3);
		
		fa_runFast=new FrameAnimation();
		fa_runFast.setMode(3);
		fa_runFast.playFrameSequence(fs_runFast);
		
		fa_die = new FrameAnimation();
		fa_die.setMode(3);
		fa_die.playFrameSequence(fs_die);
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		return false;
	}

	@Override
	public void onHit(int result) {

	}

	public void paint(Graphics g) {

		if (!Content.huoJian) {
			if (hp <= 0) {
				if (dieLeft) {
					// The death sprite is mirrored by the sign of the y scale: positive when dying
					// from the left, negative from the right.
					fa_die.paintf(g, x, yOfDie, 0.5f, 0.5f, 0.8f
							* size, 0.8f * size, 90, -1);
				} else if (dieRight) {
					fa_die.paintf(g, x, yOfDie, 0.5f, 0.5f, 0.8f
							* size, 0.8f * -size, 90, -1);
				}
			} else {
				if (Content.hadProtect){
					protectedAnimation.paintf(g, x, 550, 0.5f,
							0.5f, sizeOfProtect,sizeOfProtect, 0, -1);
				}
				
				if (playerPosition == LEFT) {
					if (playerAction == RUNLEFT) {
						yanAnimation.paintf(g, 35, 615, 0.5f, 0.5f, 1,
								1, 0, -1);

						if (!Content.playRunFast) {
							fa1.paintf(g, x, 550, 0.5f, 0.5f, 
									size, size, 60, -1);
						} else {
							fa_runFast.paintf(g, x+20, 490, 0.5f, 0.5f, 
									1, 1, 90, -1);
						}
					} else if (playerAction == JUMPLEFT) {
						fa2.paintf(g, x, 550, 0.5f, 0.5f, size,
								size, 0, -1);
					} else if (playerAction == ROTATELEFT) {
						fa3.paintf(g, x, 550, 0.5f, 0.5f,
								size, size, angle1, -1);
					}
				} else if (playerPosition == RIGHT) {
					if (playerAction == RUNRIGHT) {
						// A negative x scale mirrors the flame for the right-side runner at x 445.
						yanAnimation.paintf(g, 445, 615,0.5f, 0.5f, -1,
								1, 0, -1);
						
						if (!Content.playRunFast) {
							fa1.paintf(g, x, 550, 0.5f, 0.5f, 
									size, -size, 120, -1);
						} else {
							fa_runFast.paintf(g, x-20, 490, 0.5f, 0.5f, 
									1, -1, 90, -1);
						}
					} else if (playerAction == JUMPRIGHT) {
						fa2.paintf(g, x, 550, 0.5f, 0.5f, 
								-size, size, 0, -1);
					} else if (playerAction == ROTATERIGHT) {
						fa3.paintf(g, x, 550, 0.5f, 0.5f,
								-size, size, angle2, -1);
					}
				}
			}
		}

	}

	public void upDate() {

		if (!Content.huoJian) {
			// Collisions are checked before movement, so a hit this frame takes effect before the
			// player moves.
			Content.npcmng.hitChedk(this);// 碰撞检测
			
			if (Content.zhuazi != null) {
				Content.zhuazi.hitCheck(this);
			}
			if (Content.bss != null) {
				Content.bss.hitCheck(this);
			}

			if (hp <= 0) {
				// Reset to false on every live frame, so the death sound plays once per death.
				if (!hadPlayMusic) {
					hadPlayMusic = true;
					GameManage.gameAudio.playSfx("die");
				}
				// The background runs at minus the fall speed, so it slows and reverses as vOfDie
				// grows.
				Content.bgSpeedNormal = -vOfDie;// 背景减速跟着人物被刺
				// Example: at a steady 16 ms per frame, yOfDie climbs 1.6 px per frame from 550,
				// so it reaches 850 after 300 / 0.1 = 3000 ms.
				vOfDie += 0.0025f * GameActivity.lastTime();
				yOfDie += 0.1f * GameActivity.lastTime();
				// If x is exactly 240, neither flag is set on this frame.
				if (x < 240 && !dieRight) {
					dieLeft = true;
				} else if (x > 240 && !dieLeft) {
					dieRight = true;
				}
				if (dieLeft) {
					x += GameActivity.lastTime() * 0.07f;
				} else if (dieRight) {
					x -= GameActivity.lastTime() * 0.07f;
				}

				// The game scene is hidden and Content.hightest is saved under "hightest" once the
				// fall has gone 300 px.
				if (yOfDie >= 850) {
					GameManage.sceneMgr.getScene("game").hide(true);
					GameActivity.date.fastPutFloat("hightest",
							Content.hightest);
				}

				fa_die.upDate();
			} else {
				if (Content.hadProtect){
					if(statusOfsizeOfProtect==0){
						// At 0.0005 per ms, each swing across the 0.2 range from 0.9 to 1.1 takes
						// about 400 ms.
						sizeOfProtect+=GameActivity.lastTime()*5e-4f;
						if(sizeOfProtect>=1.1f){
							statusOfsizeOfProtect=1;
						}
					}else if (statusOfsizeOfProtect==1) {
						sizeOfProtect-=GameActivity.lastTime()*5e-4f;
						if(sizeOfProtect<=0.9f){
							statusOfsizeOfProtect=0;
						}
					}
					protectedAnimation.upDate();
				}
				hadPlayMusic = false;
				// The player is invulnerable during any jump or spin, and while running only when
				// Game.timeOfSpeedUp is still positive.
				if (playerAction != RUNLEFT && playerAction != RUNRIGHT) {
					Content.wuDi = true;
				} else {
					if (Game.timeOfSpeedUp <= 0) {
						Content.wuDi = false;
					} else {
						Content.wuDi = true;
					}
				}

				if (playerPosition == LEFT) {
					if (playerAction == RUNLEFT) {
						if (Content.touchScreen) {
							playerAction = JUMPLEFT;
							// Clearing the flag here means one touch causes only one jump.
							Content.touchScreen = false;

							playJump();
						}
					} else if (playerAction == JUMPLEFT) {
						x += vx * 3 * GameActivity.lastTime();
					} else if (playerAction == ROTATELEFT) {
						x += vx * 3 * GameActivity.lastTime();
						// Example: from x = 65 at 0.6 px per ms, the 350 px to 415 takes about 583
						// ms; x is clamped so it never overshoots the landing point.
						if (x >= 480 - positionX) {
							x = 480 - positionX;
							playerAction = RUNRIGHT;
							playerPosition = RIGHT;
							playRun();
						}
					}
				}

				if (playerPosition == RIGHT) {
					if (playerAction == RUNRIGHT) {
						if (Content.touchScreen) {
							Content.touchScreen = false;

							playJump();
							playerAction = JUMPRIGHT;
						}
					} else if (playerAction == JUMPRIGHT) {
						x -= vx * 3 * GameActivity.lastTime();
					} else if (playerAction == ROTATERIGHT) {
						x -= vx * 3 * GameActivity.lastTime();
						// Mirror of the left-side landing: the player stops at x = 65 and runs
						// left again.
						if (x <= positionX) {
							x = positionX;
							playerAction = RUNLEFT;
							playerPosition = LEFT;

							playRun();

						}
					}
				}
				// All five animations advance every live frame, whether or not they are drawn.
				fa1.upDate();
				fa2.upDate();
				fa3.upDate();
				fa_runFast.upDate();
				yanAnimation.upDate();
			}
		}
	}

	public void playRun() {
		fa1.playFrameSequence(fs_run);

	}

	public void playJump() {
		fa2.playFrameSequence(fs_jump);
		// The remainder of a negative int is between -2 and 0, so abs keeps the choice in 0..2;
		// for example, -7 % 3 = -1 gives 1 and selects "jump_2".
		typeOfJumoSfx = Math.abs(random.nextInt() % 3);
		if (typeOfJumoSfx == 0) {
			GameManage.gameAudio.playSfx("jump_1");
		} else if (typeOfJumoSfx == 1) {
			GameManage.gameAudio.playSfx("jump_2");
		} else if (typeOfJumoSfx == 2) {
			GameManage.gameAudio.playSfx("jump_3");
		}

	}

}
