/*
 * Runs a boss enemy as a per-frame state machine. UpDate moves the boss through a descent, a
 * sweep, and then a repeating loop of rise, sweeps and drop, and starts the fire animation at each
 * stop. The fire animation's playEnd clears fire, which releases the waiting leg, so movement and
 * shooting share that flag. hitCheck lowers hp and sets the red flash and the hit cooldown, which
 * UpDate counts down. Once hp reaches 1, UpDate plays a 100-frame explosion sequence and then sets
 * hp to 0.
 */
package com.zenvoria.intospace.game;

import android.graphics.Color;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.npc.NpcBase;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

//boss that moves through a fixed route, firing at each stop, and explodes when hp drops to 1
public class boss extends HitObject{
	/**
	 * Frames left before another player contact can cost hp. Each hit sets it to 60, and UpDate
	 * counts it down.
	 */
	int timeOfCanHitZhua;
	Random random = new Random();
	/**
	 * Each player contact removes 1, and at 1 the boss stops moving and starts dying, so four
	 * contacts or one HuoJian hit finish it.
	 */
	public int hp = 5;
	/**
	 * The boss starts above the play area at y -250, and status 0 brings it down to y 250.
	 */
	float x = 240, y = -250;	
	/**
	 * status selects the movement leg in UpDate, and statustime counts frames only while dying.
	 */
	int status = 0, statustime = 0;
	
	
	FrameSequence bossFrames, bossFireFrames;
	FrameAnimation bossAnimation;
	boolean fire;
	FrameAnimation fireAnimation;
	float speed;
	int color, colortime;
	
	/**
	 * Offsets from the boss centre of the most recent death explosion.
	 */
	float lengthY = 0, lengthX = 0;
	public boss()
	{
		super();
		bossFrames = Content.npcmng.fs_boss;
		bossFireFrames = Content.npcmng.fs_bossfire;
		
		bossAnimation = new FrameAnimation();
		bossAnimation.setMode(3);
		
		fire = false;
		fireAnimation = new FrameAnimation()
		{
			// playEnd runs when the fire sequence finishes, and clearing fire here is what lets
			// the waiting legs in UpDate move again.
			@Override
			public void playEnd(String id)
			{
				boss.this.fire = false;
				Content.npcmng.Create(15, boss.this.x, boss.this.y);
				// The loop sound is stopped whenever a fire starts, so it is restarted here only
				// if the player is still alive.
				if(Player.hp > 0)
					GameManage.gameAudio.playSound("boss_lp");
				GameManage.gameAudio.playSfx("bossFire");
			}
		};
		fireAnimation.setMode(0);
		
		
		bossAnimation.playFrameSequence(bossFrames);
		
		speed = 10.0f;
		
		//white
		color = Color.WHITE;
		colortime = 0;
		
		lengthY = 0; 
		lengthX = 0;
		
		GameManage.gameAudio.playSound("boss_lp");
	}
	
	public void Paint(Graphics g)
	{
		// Only one animation is drawn, chosen by fire, with the same position, anchor, 0.6 scale
		// and tint.
		if(fire == false)
			bossAnimation.paintf(g, x, y, 0.5f, 0.5f, 0.6f, 0.6f, 0, color);
		else
			fireAnimation.paintf(g, x, y, 0.5f, 0.5f, 0.6f, 0.6f, 0, color);
	}
	
	public void UpDate()
	{
		//red flash after a hit lasts 5 frames
		if(color == Color.RED)
		{
			colortime++;
			if(colortime >= 5)
			{
				colortime = 0;
				color = Color.WHITE;
			}
		}
		
		if(timeOfCanHitZhua > 0)
			timeOfCanHitZhua--;
		
		bossAnimation.upDate();
		fireAnimation.upDate();
		
		if(hp > 1)
		{
			if(status == 0)
			{
				// Steps are scaled by GameActivity.lastTime(): 0.2 per unit on this first descent
				// and 0.1 on the later sideways and downward legs.
				y += 0.2f * GameActivity.lastTime();
				if(y >= 250)
				{
					status = 1;
					fire = true;
					fireAnimation.playFrameSequence(bossFireFrames);
				}
			}
			else if(status == 1 && fire == false)
			{
				x += 0.1f * GameActivity.lastTime();
				if(x >= 400)
				{
					status = 2;
					fire = true;
					fireAnimation.playFrameSequence(bossFireFrames);
					GameManage.gameAudio.stopSound("boss_lp");
				}
			}
			else if(status == 2 && fire == false)
			{
				x -= 0.1f * GameActivity.lastTime();
				if(x <= 80)
				{
					status = 3;
					fire = true;
					fireAnimation.playFrameSequence(bossFireFrames);
					GameManage.gameAudio.stopSound("boss_lp");
				}
			}
			else if(status == 3 && fire == false)
			{
				// From x 80 the boss drops to y 550, then status 4 carries it right to the centre
				// at x 240.
				y += 0.1f * GameActivity.lastTime();
				if(y >= 550)
					status = 4;
			}
			else if(status == 4)
			{
				x += 0.1f * GameActivity.lastTime();
				if(x >= 240)
				{
					status = 5;
					x = 240;
				}
			}
			else if(status == 5)
			{
				// The rise moves a flat speed per frame, not scaled by lastTime. speed starts at
				// 10 and decays by 0.01 per time unit until it is no more than 2, so the boss
				// rises fast and then slows near y 250.
				y -= speed;
				if(speed > 2.0f)
					speed -= 0.01f * GameActivity.lastTime();
				if(y <= 250)
				{
					y = 250;
					status = 6;
					fire = true;
					fireAnimation.playFrameSequence(bossFireFrames);
					GameManage.gameAudio.stopSound("boss_lp");
				}
			}
			else if(status == 6 && fire == false)
			{
				x -= 0.1f * GameActivity.lastTime();
				if(x <= 80)
				{
					status = 7;
					fire = true;
					fireAnimation.playFrameSequence(bossFireFrames);
					GameManage.gameAudio.stopSound("boss_lp");
				}
			}
			else if(status == 7 && fire == false)
			{
				x += 0.1f * GameActivity.lastTime();
				if(x >= 400)
				{
					status = 8;
					fire = true;
					fireAnimation.playFrameSequence(bossFireFrames);
					GameManage.gameAudio.stopSound("boss_lp");
				}
			}
			else if(status == 8 && fire == false)
			{
				y += 0.1f * GameActivity.lastTime();
				if(y >= 550)
					status = 9;
			}
			else if(status == 9)
			{
				x -= 0.1f * GameActivity.lastTime();
				// At the centre, speed is reset to 10 and the state returns to 5, so statuses 5 to
				// 9 repeat: rise, sweep left to 80, sweep right to 400, drop, and return.
				if(x <= 240)
				{
					status = 5;
					x = 240;
					speed = 10.0f;
				}
			}
			else if(status == 10)
			{
				y -= speed;
				if(speed > 2.0f)
					speed -= 0.01f * GameActivity.lastTime();
				if(y <= 250)
				{
					y = 250;
					status = 1;
					fire = true;
					fireAnimation.playFrameSequence(bossFireFrames);
					GameManage.gameAudio.stopSound("boss_lp");
				}
			}
			
		}
		else if(hp <= 1)
		{
			// Stops the loop sound when dying begins.
			if(GameManage.gameAudio.get("boss_lp").isLooping() == true)
				GameManage.gameAudio.stopSound("boss_lp");
			
			statustime++;
			
			//random explosions over the boss body while dying
			if(statustime % 10 == 0)
			{
				// nextInt() % 166 lies between -165 and 165, so abs minus 83 gives -83 to 82. For
				// example, -40 gives 40 - 83 = -43. y uses 244 and 122, giving -122 to 121.
				lengthX = Math.abs(random.nextInt() % 166) - 83;
				lengthY = Math.abs(random .nextInt() % 244) - 122;
				
				Content.effectmng.create(7, x - lengthX, y + 30 + lengthY);
			}
			
			// Explosions fall at statustime 10, 20, up to 100, ten in all. hp becomes 0 on the
			// hundredth dying frame.
			if(statustime >= 100)
				hp = 0;
		}
	}
	
	@Override
	public boolean hitCheck(HitObject obj)
	{
		// A dying boss or a dead player takes no hits, and every path returns false.
		if(hp <= 1 || Player.hp <= 0)
			return false;
		
		if(obj.type == Content.HuoJian)
		{
			NpcBase spr = (NpcBase)obj;
			if(isHitHuoJian(spr))
			{
				// A HuoJian hit jumps straight to the dying sequence, whatever hp remains.
				hp = 1;
			}
		}			
		if(obj instanceof Player && timeOfCanHitZhua <= 0)
		{
			Player spr = (Player)obj;
			if(isHitPlayer(spr))
			{
				color = Color.RED;
				// Without protection, a hit also sets Content.hitted and spawns effect 4. With
				// protection, hp still drops, and protection is cleared only when the player runs
				// left or right while Content.timeOfWuDi is not positive.
				if(!Content.hadProtect)
				{
					hp--;
					Content.hitted = true;
					Content.effectmng.create(4, x, y);
					
					timeOfCanHitZhua = 60;
					GameManage.gameAudio.playSfx("zhuaBeHitted");
				}
				else
				{
					if( (Player.playerAction == Player.RUNLEFT || Player.playerAction == Player.RUNRIGHT) && Content.timeOfWuDi <= 0)
					{
						Content.hadProtect = false;
						GameManage.gameAudio.playSfx("grav_change_2");
					}
					hp--;
					
					timeOfCanHitZhua = 60;
					GameManage.gameAudio.playSfx("zhuaBeHitted");
				}
			}
		}
		return false;
	}
	
	@Override
	public void onHit(int result) { }	
	
	public boolean isHitPlayer(Player spr)
	{
		// The vertical test uses the fixed y 550, the route's lowest row, rather than the player's
		// y.
		return Math.abs(x - spr.x) < 122.0f
		&& Math.abs(y - 550) < 152.4f;
	}
	
	public boolean isHitHuoJian(NpcBase spr)
	{
		return Math.abs(x - spr.x) < 118.5f
		&& Math.abs(y - spr.y) < 161.4f;
	}	
}
