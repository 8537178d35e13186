/*
 * Runs the in-game sprites. The constructor builds fresh NPC, player, pass, prop and effect
 * objects in the shared Content fields, and paint and upDate walk them in a fixed order. The two
 * optional enemies in Content.zhuazi and Content.bss are drawn and updated only while present, and
 * upDate drops each one once its hp reaches zero. The number shown depends on Content.mode, and
 * its color follows Content.bgSpeedUp.
 */
package com.zenvoria.intospace.layer;

import android.graphics.Color;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.effect.effectManager;
import com.zenvoria.intospace.game.Player;
import com.zenvoria.intospace.game.pass;
import com.zenvoria.intospace.npc.NpcManager;
import com.zenvoria.intospace.prop.PropManager;

import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Layer;

public class Sprite extends Layer{

	/**
	 * ARGB color for the time-mode number, picked in upDate from bgSpeedUp.
	 */
	int colorOfHightNum;

	public Sprite(float x, float y, float width, float height, float anchorX,
			float anchorY) {
		super(x, y, width, height, anchorX, anchorY);
		
		Content.npcmng = new NpcManager(30);
		Content.player = new Player();
		Content.ps = new pass();
		Content.propmng = new PropManager(3000);
		
		colorOfHightNum = Color.WHITE;
		
		Content.effectmng = new effectManager(50);
	}

	@Override
	public void paint(Graphics g) {

		// Order sets stacking: NPCs are covered by the player, props, enemies and effects, and the
		// number is drawn on top.
		Content.npcmng.Paint(g);
		Content.player.paint(g);
		Content.propmng.Paint(g);
		if (Content.zhuazi != null) {
			Content.zhuazi.Paint(g);
		}
		if (Content.bss != null) {
			Content.bss.Paint(g);
		}
		Content.effectmng.paint(g);
		if (Content.mode == 2) {
			g.drawNumber(GameManage.image("numberN"), 240, 100, 0.5f, 0.5f, 2f, 2f, 0f, (int) Content.hight, 0f, -1);
		} else if (Content.mode == 1) {
			//在这里画计时数字
			g.drawNumber(GameManage.image("number_timeN"), 240, 250, 0.5f, 0.5f,Content.bgSpeedUp,Content.bgSpeedUp, 0f, (int)Content.hightOfTimeMode, 0f, colorOfHightNum);
		}
	}

	@Override
	public void upDate() {
		
		// Bands of about 0.2 in bgSpeedUp map to colors; for example 1.5 falls in the 1.4 to 1.6
		// band and gives red.
		if (Content.bgSpeedUp <= 1.1f) {
			colorOfHightNum = Color.WHITE;
		} else if (Content.bgSpeedUp > 1.1&& Content.bgSpeedUp < 1.2f) {
			colorOfHightNum = Color.GREEN;
		}
		else if (Content.bgSpeedUp >= 1.2f && Content.bgSpeedUp < 1.4f) {
			colorOfHightNum = 0xffcccc00;
		}
		else if (Content.bgSpeedUp >= 1.4f && Content.bgSpeedUp < 1.6f) {
			colorOfHightNum = Color.RED;
		}
		else if (Content.bgSpeedUp >= 1.6f && Content.bgSpeedUp < 1.8f) {
			colorOfHightNum = 0xff000099;
		}
		else if (Content.bgSpeedUp >= 1.8f && Content.bgSpeedUp < 2.0f) {
			colorOfHightNum = 0xff00ff66;
		}
		else if (Content.bgSpeedUp >= 2.0f && Content.bgSpeedUp < 2.2f) {
			colorOfHightNum = Color.BLACK;
		}
		else if (Content.bgSpeedUp >= 2.0f && Content.bgSpeedUp < 2.2f) {
			colorOfHightNum = Color.CYAN;
		}
		else if (Content.bgSpeedUp >= 2.2f && Content.bgSpeedUp < 2.4f) {
			colorOfHightNum = 0xffff9966;
		}
		else if (Content.bgSpeedUp >= 2.4f && Content.bgSpeedUp < 2.6f) {
			colorOfHightNum = 0xff66ffff;
		}
		else if (Content.bgSpeedUp >= 2.6f && Content.bgSpeedUp < 2.8f) {
			colorOfHightNum = 0xffff0033;
		}
		else if (Content.bgSpeedUp >= 2.8f && Content.bgSpeedUp < 3.0f) {
			colorOfHightNum = 0xffcd0000;
		}
		else if (Content.bgSpeedUp >= 3.0f) {
			colorOfHightNum = 0xff000033;
		}
		
		Content.npcmng.UpDate();
		Content.player.upDate();
		Content.ps.upDate();
		Content.propmng.UpDate();
		
		Content.effectmng.upDate();
		
		if (Content.zhuazi != null) {
			Content.zhuazi.UpDate();
			// Cleared after its own update so paint's null check skips it from the next frame on.
			if (Content.zhuazi.hp <= 0) {
				Content.zhuazi = null;
			}
		}
		
		if (Content.bss != null) {
			Content.bss.UpDate();
			if (Content.bss.hp <= 0) {
				Content.bss = null;
			}
		}
	}

}
