/*
 * Falling obstacle that starts above the screen in one of two lanes and is destroyed on contact
 * with the player or an object of type Content.HuoJian. Touching the player sets Content.hitted
 * unless Content.hadProtect is set; with protection the hit is absorbed, and protection is lost
 * only while the player runs sideways with Content.timeOfWuDi at or below 0.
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

/**
 * 蓝熊
 * 
 */
public class Npc_blueBear extends NpcBase{
	Random r;
	int position;	// 0 在左 1 在右
	float size;
	
	FrameAnimation fa;
	FrameSequence fs;
	
	public Npc_blueBear(){
		y = -50;
		r = new Random();
		// nextInt() % 2 is -1, 0 or 1, so abs gives lane 0 (x = 58) or lane 1 (x = 422).
		position = Math.abs(r.nextInt() % 2);
		if(position == 0){
			x = 58;
		}else if(position == 1){
			x = 422;
		}
		size = 1;
		
		hp = 1;
		
		fa = new FrameAnimation();
		fs = Content.npcmng.fs_blueBear;
		fa.setMode(3);
		fa.playFrameSequence(fs);
	}
	
	@Override
	public void Paint(Graphics g) {
		if(position == 0){
			fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 0, -1);
		}else if(position == 1){
			fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 0, -1);
		}
	}

	@Override
	public void UpDate() {
		fa.upDate();
		// The extra 0.05 is added before scaling by frame time and Content.bgSpeedUp, so the bear
		// falls faster than objects like Npc_coin that use bgSpeedNormal alone.
		y += (Content.bgSpeedNormal + 0.05f) * GameActivity.lastTime() * Content.bgSpeedUp;
		if(y >= 850){
			hp = 0;
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		
		//火箭碰撞
		if(obj.type == Content.HuoJian){
			NpcBase spr = (NpcBase)obj;
			if(isHitHuoJian(spr)){
				hp = 0;
			}
		}
		
		//玩家碰撞
		if(obj instanceof Player){
			Player spr = (Player)obj;
			if(isHitPlayer(spr)){
				hp = 0;
				Content.effectmng.create(6, x, y);
				if(!Content.hadProtect){
					Content.hitted = true;
				}else{
					GameManage.gameAudio.playSfx("NPC1");
					if(Player.playerAction == Player.RUNLEFT ||
							Player.playerAction == Player.RUNRIGHT){
						if(Content.timeOfWuDi <= 0){
							Content.hadProtect = false;
							GameManage.gameAudio.playSfx("grav_change_2");
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onHit(int result) {
		
	}
	
	public boolean isHitPlayer(Player spr){
		
		// The player is taken as fixed at y = 550; a bear at x 58 and a player at x 100 differ by
		// 42 < 60, a hit when the bear's y lies between 495 and 605.
		return (Math.abs(x - spr.x) < 60.0f) && (Math.abs(y - 550.0f) < 55.0f);
	}
	
	public boolean isHitHuoJian(NpcBase spr){
		return Math.abs(x - spr.x) < 94.0f && Math.abs(y - 550.0f) < 198.0f ;
	}
}
