/*
 * A falling obstacle that spawns at x 50 or 430 and moves slightly faster than the background. It
 * sets hp to 0 once y reaches 850, or when it touches an object of type Content.HuoJian. On
 * contact with the player, an active shield absorbs the hit: the shield flag is cleared and the
 * obstacle dies. Without a shield it raises Content.hitted, and it zeroes Player.hp unless the
 * player is running fast or the invincibility timer is positive.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;

import java.util.Random;

import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class npc_ci extends NpcBase{
	
	Image im = GameManage.image("bar");
	Random r;
	public npc_ci()
	{
		hp = 1;
		r = new Random();
		position = Math.abs(r.nextInt()%2);
		if (position == 0) {
			x = 50;
		} else if (position == 1) {
			x = 430;
		}
		size = 0.55f;
	}
	
	int position;
	
	float size;
	
	public void Paint(Graphics g) {
		if (position == 0) {
			// A negative x scale mirrors the image for the left lane.
			g.drawImagef(im, x, y, 0.5f, 0.5f, -size, size, 0, -1);
		} else if (position == 1) {
			g.drawImagef(im, x, y, 0.5f, 0.5f, size, size, 0, -1);
		}
	}

	public void UpDate() {
		y += (Content.bgSpeedNormal+0.05f)*GameActivity.lastTime()*Content.bgSpeedUp;
		if (y >= 850) {
			hp = 0;
		}
	}

	public boolean hitCheck(HitObject obj) {
		if(obj.type==Content.HuoJian){
			// Any object typed HuoJian must be an NpcBase, or this cast throws.
			NpcBase spr = (NpcBase)obj;
			if(isHitHuoJian(spr))
				hp = 0;
		}
		if(obj instanceof Player){
			Player spr = (Player)obj;
			if(isHitPlayer(spr)){
				if (!Content.hadProtect) {
					Content.hitted = true;
					if (!Content.playRunFast) {
						if (Content.timeOfWuDi <= 0) {
							Player.hp = 0;
						}
					}
				} else if (Content.hadProtect) {
					GameManage.gameAudio.playSfx("NPC1");
					Content.hadProtect = false;
					GameManage.gameAudio.playSfx("grav_change_2");
					hp = 0;
				}
			}
		}
		return false;
	}

	public void onHit(int result) {
		
	}
	
	public boolean isHitPlayer(Player spr)
	{
		if(Math.abs(x-spr.x)<60f&&Math.abs(y-550)<55.0f)
			return true;
		return false;
	}
	
	public boolean isHitHuoJian(NpcBase spr)
	{
		// The rocket's row is taken as the fixed y 550, the same row used for the player.
		if(Math.abs(x-spr.x)<94f&&Math.abs(y-550)<198f)
			return true;
		return false;
	}
}
