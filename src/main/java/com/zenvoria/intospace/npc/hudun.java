/*
 * A falling shield pickup that appears in one of two lanes and scrolls down with the background.
 * When it overlaps the player it sets the shared Content.hadProtect flag, plays a sound and sets
 * hp to 0 so its owner can remove it. hitCheck returns false in every case.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class hudun extends NpcBase{
	
	Random r;
	
	public hudun(){
		hp = 1;
		r = new Random();
		// nextInt()%2 is -1, 0 or 1, so abs gives 0 or 1, which puts x at 70 or 410.
		status = Math.abs(r.nextInt()%2);
		if (status == 0) {
			x = 70;
		} else if (status == 1) {
			x = 410;
		}
		fs = Content.npcmng.fs_hudun;
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
	}
	
	int status;
	
	@Override
	public void Paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, 0.55f, 0.55f, 0, -1);
	}

	@Override
	public void UpDate() {
		fa.upDate();
		y += Content.bgSpeedNormal*GameActivity.lastTime()*Content.bgSpeedUp;
	}
	
	FrameSequence fs;
	FrameAnimation fa;

	@Override
	public boolean hitCheck(HitObject obj) {
		if(obj instanceof Player){
			Player spr = (Player)obj;
			if(isHitPlayer(spr)){
				hp = 0;
				Content.hadProtect = true;
				GameManage.gameAudio.playSfx("grav_change_1");
			}
		}
		return false;
	}

	@Override
	public void onHit(int result) {
		
	}
	
	public boolean isHitPlayer(Player spr)
	{
		// The player's row is taken as the fixed y 550 rather than spr.y, so only the horizontal
		// gap uses the player's position.
		if(Math.abs(x-spr.x)<68.7f+7&&Math.abs(y-550)<70.7f)
		{
			return true;
		}
		return false;
	}
}
