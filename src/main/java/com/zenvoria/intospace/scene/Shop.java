/*
 * Runs the in-game shop screen. It draws a drifting moon and bobbing stars behind a shop panel,
 * and every paid item opens a confirmation dialog whose OK button passes a product id to
 * GameActivity.doBilling. init adds the fixed buttons once. enter builds the two skin slots from
 * Content.hadBuyMary and Content.hadBuyAli, and exit removes them. Each slot is either a purchase
 * button or a two-state wear toggle, and the toggles share Content.playerType, which is 2 or 3
 * while a skin is worn and goes back to 1 when it is taken off. upDate turns a purchase button
 * into a toggle once a purchase is flagged, then advances the backdrop animation.
 */
package com.zenvoria.intospace.scene;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import java.util.Random;

import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.opengl.log;
import zenvoria.game.engine.window.Button;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;
import zenvoria.game.engine.window.StateButton;

public class Shop extends Scene {

	int buy_x = 380;
	int buy_y_1 = 183;
	int buy_y_space = 99;
	StateButton buyBtn3;
	StateButton buyBtn4;

	StateButton piFu1;
	StateButton piFu2;

	/**
	 * These static flags are cleared in init. upDate acts on each one only when the matching
	 * Content.hadBuy flag is also true, then clears it, so each purchase button is turned into a
	 * toggle at most once.
	 */
	public static boolean buyPiFu1; // 图标未更的标志
	public static boolean buyPiFu2;
	Random random;
	/**
	 * These are positions of the backdrop sprites, set in init and moved each frame in upDate;
	 * paint reads the moon and star values.
	 */
	float xOfMoon, xOfStar1, xOfStar2, xOfStar3, xOfStar4, yOfMoom, yOfStar1,
			yOfStar2, yOfStar3, yOfStar4, yOfBolll;

	/**
	 * status holds the bob direction of yOfBolll and each statusOfStar holds the direction of its
	 * star: 0 means y is increasing and 1 means it is decreasing.
	 */
	int status;
	int statusOfStar4, statusOfStar3, statusOfStar2, statusOfStar1;

	public Shop(String sceneName) {
		super(sceneName);

	}

	@Override
	public void action_end(int id) {

	}

	@Override
	public boolean OnTouchMoved(int handle, float x, float y) {

		return false;
	}

	@Override
	public boolean OnTouchPressed(int handle, float x, float y) {
		log.v("x" + x + "y" + y);
		return false;
	}

	@Override
	public boolean OnTouchReleased(int handle, float x, float y) {

		
		return false;
	}


	/**
	 * Must run on the Android UI thread, which is why every caller posts it through runOnUiThread.
	 * setCancelable(false) stops the back key or an outside touch from dismissing the dialog, so
	 * the user has to pick OK, which starts billing with productId, or Cancel, which does nothing.
	 */
	private void ShowDialog(Context c, String s, final String productId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		AlertDialog ad = builder
				.setTitle("购买提示")
				.setMessage(s)
				.setPositiveButton("确定",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								GameActivity.doBilling(productId);
							}

						})
				.setNegativeButton("取消",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create();
		ad.setCancelable(false);
		ad.show();
	}

	@Override
	public void paint(Graphics g) {
		// Draw order sets layering: the background first, the moon and stars over it, and shopBg
		// last so the shop panel covers the backdrop.
		g.drawImagef(GameManage.image("backGround"), 0, 0, 0, 0, 1.0f, 1.0f,
				0, -1);

		g.drawImagef(GameManage.image("moon"), xOfMoon, yOfMoom, 0.5f, 0.5f,
				1.0f, 1.0f, 0, -1);

		g.drawImagef(GameManage.image("star1"), xOfStar1, yOfStar1, 0.5f, 0.5f,
				1.0f, 1.0f, 0, -1);

		g.drawImagef(GameManage.image("star2"), xOfStar2, yOfStar2, 0.5f, 0.5f,
				1.0f, 1.0f, 0, -1);

		g.drawImagef(GameManage.image("star3"), xOfStar3, yOfStar3, 0.5f, 0.5f,
				1.0f, 1.0f, 0, -1);

		g.drawImagef(GameManage.image("star4"), xOfStar4, yOfStar4, 0.5f, 0.5f,
				1.0f, 1.0f, 0, -1);

		g.drawImagef(GameManage.image("shopBg"), 240, 400, 0.5f, 0.5f, 1.0f,
				1.0f, 0, -1);

	}

	@Override
	public void init() {
		// Resets the purchase flags and the start positions. yOfMoom is not set here.
		random = new Random();
		buyPiFu2 = false;
		buyPiFu1 = false;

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

		statusOfStar4 = 0;
		statusOfStar3 = 0;
		statusOfStar2 = 0;
		statusOfStar1 = 0;

		// 返回按钮
		addChild(new Button(240, 755,
				GameManage.image("backToMenuBtn_pause")) {
			@Override
			public void down(int i) {
				// GameActivity.isGotoed is called before back2Scene("title") switches to the title
				// scene.
				GameActivity.isGotoed();
				back2Scene("title");
			}
		});

		// Each product button is pressed off the UI thread, so it hops to the UI thread to show
		// its dialog. The price and count are baked into the message text, and the product id
		// ("001" here) is passed through unchanged to billing.
		addChild(new Button(130, 180, GameManage.image("shop_xts")) {
			@Override
			public void down(int i) {
				GameActivity.d_activity.runOnUiThread(new Runnable() {
					public void run() {
						ShowDialog(GameActivity.d_activity, "您即将花费1元购买" + 5
								+ "个吸铁石", "001");
					}
				});
			}
		});

		addChild(new Button(130, 260, GameManage.image("shop_jsdq")) {
			@Override
			public void down(int i) {
				GameActivity.d_activity.runOnUiThread(new Runnable() {
					public void run() {
						ShowDialog(GameActivity.d_activity, "您即将花费4元购买" + 5
								+ "个加速氮气", "003");
					}
				});

			}
		});

		addChild(new Button(350, 180, GameManage.image("shop_bhz")) {
			@Override
			public void down(int i) {
				GameActivity.d_activity.runOnUiThread(new Runnable() {
					public void run() {
						ShowDialog(GameActivity.d_activity,
								"您即将花费2元购买" + 5 + "个保护罩",
								"002");
					}
				});

			}
		});
		addChild(new Button(350, 260, GameManage.image("shop_fh")) {
			@Override
			public void down(int i) {
				GameActivity.d_activity.runOnUiThread(new Runnable() {
					public void run() {
						ShowDialog(GameActivity.d_activity,
								"您即将花费6元购买" + 2 + "个复活",
								"004");
					}
				});
			}
		});

		// This button and the three below it sell bundles, with ids "010", "007", "008" and "009";
		// they follow the same dialog flow as the single items above.
		addChild(new Button(240, 440, GameManage.image("shop_tjyh")) {
			@Override
			public void down(int i) {
				GameActivity.d_activity.runOnUiThread(new Runnable() {
					public void run() {
						ShowDialog(GameActivity.d_activity,
								"您即将花费0.1元购买特价优惠道具组合",
								"010");
					}
				});
			}
		});

		addChild(new Button(240, 520, GameManage.image("shop_djzh")) {
			@Override
			public void down(int i) {
				GameActivity.d_activity.runOnUiThread(new Runnable() {
					public void run() {
						ShowDialog(GameActivity.d_activity,
								"您即将花费15元购买道具组合", "007");
					}
				});

			}
		});

		addChild(new Button(240, 600, GameManage.image("shop_djdlb")) {
			@Override
			public void down(int i) {
				GameActivity.d_activity.runOnUiThread(new Runnable() {
					public void run() {
						ShowDialog(GameActivity.d_activity,
								"您即将花费20元购买道具大礼包", "008");
					}
				});

			}
		});

		addChild(new Button(240, 680, GameManage.image("shop_thzx")) {
			@Override
			public void down(int i) {
				GameActivity.d_activity.runOnUiThread(new Runnable() {
					public void run() {
						ShowDialog(GameActivity.d_activity,
								"您即将花费30元购买土豪专享", "009");
					}
				});

			}
		});
	}

	@Override
	public void enter() {

		float x3 = buy_x, y3 = buy_y_1 + buy_y_space * 4;
		// If the skin is not owned, the slot gets a purchase button that plays the click sound and
		// offers product "006". If it is owned, the slot gets a toggle whose state 0 shows
		// mr_buyed and state 1 shows mr_zb.
		if (Content.hadBuyMary == false) {
			buyBtn3 = new StateButton(350, 340,
					GameManage.image("shop_mr")) {
				@Override
				public void state_change(int i) {
					GameManage.gameAudio.playSfx("button");
					GameActivity.d_activity.runOnUiThread(new Runnable() {
						public void run() {
							ShowDialog(GameActivity.d_activity,
									"您即将花费10元购买乌贼皮肤",
									"006");
						}
					});

				}
			};
			addChild(buyBtn3);
		} else {
			piFu1 = new StateButton(350, 340, new Image[] {
					GameManage.image("mr_buyed"),
					GameManage.image("mr_zb") }) {

				@Override
				public void state_change(int i) {
					// 换MM皮肤
					GameManage.gameAudio.playSfx("button");
					// Tapping while this skin is worn (2) takes it off and sets playerType to 1.
					// Otherwise the other toggle is reset first if its skin is worn, then this
					// skin is worn. Example: with playerType 3, a tap sets piFu2 to 0, playerType
					// to 2 and piFu1 to 1.
					if (Content.playerType == 2) {
						piFu1.setState(0);
						Content.playerType = 1;
					} else {
						if (Content.playerType == 3) {
							piFu2.setState(0);
						}
						Content.playerType = 2;
						piFu1.setState(1);
					}

				}

			};
			addChild(piFu1);

		}

		float x4 = buy_x, y4 = buy_y_1 + buy_y_space * 5;
		// Mirrors the first slot for the second skin: product "005" when not owned, otherwise a
		// toggle showing ali_buyed and ali_zb that writes playerType 3.
		if (Content.hadBuyAli == false) {
			buyBtn4 = new StateButton(130, 340,
					GameManage.image("shop_ali")) {
				@Override
				public void state_change(int i) {
					GameManage.gameAudio.playSfx("button");
					GameActivity.d_activity.runOnUiThread(new Runnable() {
						public void run() {
							ShowDialog(GameActivity.d_activity,
									"您即将花费8元购买章鱼皮肤",
									"005");
						}
					});

				}
			};
			addChild(buyBtn4);
		} else {
			piFu2 = new StateButton(130, 340, new Image[] {
					GameManage.image("ali_buyed"),
					GameManage.image("ali_zb") }) {

				@Override
				public void state_change(int i) {
					// 换Ali皮肤
					GameManage.gameAudio.playSfx("button");
					if (Content.playerType == 3) { // 取消
						piFu2.setState(0);
						Content.playerType = 1;
					} else { // 穿上
						if (Content.playerType == 2) { // 取消原皮肤
							piFu1.setState(0);
						}
						Content.playerType = 3;
						piFu2.setState(1);
					}
				}

			};
			addChild(piFu2);

		}

		// only one skin may be bought, so the other button can be missing
		if (Content.playerType == 2) {
			piFu1.setState(1);
			if (piFu2 != null) {
				piFu2.setState(0);
			}
		} else if (Content.playerType == 3) {
			piFu2.setState(1);
			if (piFu1 != null) {
				piFu1.setState(0);
			}
		}

	}

	@Override
	public void exit() {

		// Removes whichever button enter added for each slot, chosen by the same hadBuy flags. If
		// upDate swapped a slot while the scene was showing, the flag is already true, so the
		// toggle is the one removed.
		if (Content.hadBuyMary == true) {
			removeChild(piFu1.getHandle());
		} else {
			removeChild(buyBtn3.getHandle());
		}

		if (Content.hadBuyAli == true) {
			removeChild(piFu2.getHandle());
		} else {
			removeChild(buyBtn4.getHandle());
		}

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void upDate() {
		// After a completed purchase, the purchase button is removed and the same wear toggle that
		// enter would build is added in its place, which keeps exit's removal in step.
		if (Shop.buyPiFu1 && Content.hadBuyMary) {
			Shop.buyPiFu1 = false;

			removeChild(buyBtn3.getHandle());
			float x = buy_x, y = buy_y_1 + buy_y_space * 4;

			piFu1 = new StateButton(350, 340,
					new Image[] { GameManage.image("mr_buyed"),
							GameManage.image("mr_zb") }) {

				@Override
				public void state_change(int i) {
					GameManage.gameAudio.playSfx("button");
					// 换MM皮肤
					if (Content.playerType == 2) { // 取消
						piFu1.setState(0);
						Content.playerType = 1;
					} else { // 穿上
						if (Content.playerType == 3) { // 取消原皮肤
							piFu2.setState(0);
						}
						Content.playerType = 2;
						piFu1.setState(1);
					}
				}
			};
			addChild(piFu1);
		}

		// Same swap for the second skin. Its toggle writes playerType 3 and resets piFu1 when skin
		// 2 was worn.
		if (Shop.buyPiFu2 && Content.hadBuyAli) {
			Shop.buyPiFu2 = false;
			float x = buy_x, y = buy_y_1 + buy_y_space * 5;
			removeChild(buyBtn4.getHandle());

			piFu2 = new StateButton(130, 340, new Image[] {
					GameManage.image("ali_buyed"),
					GameManage.image("ali_zb") }) {

				@Override
				public void state_change(int i) {
					GameManage.gameAudio.playSfx("button");
					// 换阿里皮肤
					if (Content.playerType == 3) { // 取消
						piFu2.setState(0);
						Content.playerType = 1;
					} else { // 穿上
						if (Content.playerType == 2) { // 取消原皮肤
							piFu1.setState(0);
						}
						Content.playerType = 3;
						piFu2.setState(1);
					}
				}

			};
			addChild(piFu2);
		}

		// Movement scales with GameActivity.lastTime() so speed does not depend on frame rate. For
		// example, a value of 16 moves the moon 0.008 to the left. Once it passes -50 it wraps to
		// 530, on the far right.
		xOfMoon -= 0.0005f * GameActivity.lastTime();
		if (xOfMoon < -50) {
			xOfMoon = 530;
		}

		// yOfBolll bobs between 610 and 620, reversing when it reaches either bound.
		if (status == 0) {

			yOfBolll += GameActivity.lastTime() * 0.005f;
			if (yOfBolll >= 620) {
				status = 1;
			}
		} else if (status == 1) {

			yOfBolll -= GameActivity.lastTime() * 0.005f;
			if (yOfBolll <= 610) {
				status = 0;
			}
		}

		// Star 1 bobs between 295 and 305 at the same rate in both directions.
		if (statusOfStar1 == 0) {

			yOfStar1 += GameActivity.lastTime() * 0.003f;
			if (yOfStar1 >= 305) {
				statusOfStar1 = 1;
			}
		} else if (statusOfStar1 == 1) {
			yOfStar1 -= GameActivity.lastTime() * 0.003f;
			if (yOfStar1 <= 295) {
				statusOfStar1 = 0;
			}
		}

		// Star 2 bobs between 395 and 405, increasing at 0.005 and decreasing at 0.003 per unit of
		// lastTime.
		if (statusOfStar2 == 0) {

			yOfStar2 += GameActivity.lastTime() * 0.005f;
			if (yOfStar2 >= 405) {
				statusOfStar2 = 1;
			}
		} else if (statusOfStar2 == 1) {
			yOfStar2 -= GameActivity.lastTime() * 0.003f;
			if (yOfStar2 <= 395) {
				statusOfStar2 = 0;
			}
		}

		// Star 3 bobs between 595 and 605 at 0.005 both ways.
		if (statusOfStar3 == 0) {
			yOfStar3 += GameActivity.lastTime() * 0.005f;
			if (yOfStar3 >= 605) {
				statusOfStar3 = 1;
			}
		} else if (statusOfStar3 == 1) {
			yOfStar3 -= GameActivity.lastTime() * 0.005f;
			if (yOfStar3 <= 595) {
				statusOfStar3 = 0;
			}
		}

		// Star 4 has the widest and fastest swing, from 680 to 710 at 0.007. It starts at 700, so
		// it first moves up to 710 before turning.
		if (statusOfStar4 == 0) {
			yOfStar4 += GameActivity.lastTime() * 0.007f;
			if (yOfStar4 >= 710) {
				statusOfStar4 = 1;
			}
		} else if (statusOfStar4 == 1) {
			yOfStar4 -= GameActivity.lastTime() * 0.007f;
			if (yOfStar4 <= 680) {
				statusOfStar4 = 0;
			}
		}
	}
}
