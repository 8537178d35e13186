/*
 * Falling ball that rides the background using one of three shared animations picked at random.
 * While Content.hadCreateCiTie is set, a ball within 200 of the player is pulled straight toward
 * it. Contact with the player or an object of type Content.HuoJian destroys it, plays a sound and
 * spawns ten type-1 props at its position; only player contact also adds to
 * Content.numOfEnergyBall.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.opengl.T3Math;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class Npc_coin extends NpcBase{

	float size;
	Random r;
	int typeOfFs;
	FrameSequence fs;
	FrameAnimation fa;
	float angle;
	float vy;
	float vx;
	
	public Npc_coin(float _x, float _y){
		hp = 1;
		x = _x;
		y = _y;
		size = 0.8f;
		r = new Random();
		// nextInt() % 3 ranges from -2 to 2, so abs yields 0, 1 or 2, one per sequence.
		typeOfFs = Math.abs(r.nextInt() % 3);
		if(typeOfFs == 0){
			fs = Content.npcmng.fs_energyBall;
		}else if(typeOfFs == 1){
			fs = Content.npcmng.fs_boll1;
		}else if(typeOfFs == 2){
			fs = Content.npcmng.fs_boll2;
		}
		
		fa = new FrameAnimation();
		fa.setMode(3);
		fa.playFrameSequence(fs);
		angle = 0;
		vy = 0;
		vx = 0;
		
	}
	
	@Override
	public void Paint(Graphics g) {
		fa.paintf(g, x, y, 0.5f, 0.5f, size, size, 0f, -1);
	}

	@Override
	public void UpDate() {
		fa.upDate();
		if(Content.hadCreateCiTie){
			float len = T3Math.getLength(Content.player.x, 550.0f, x, y);
			// 磁铁生效时，靠近玩家的金币被吸向玩家
			if( (len) < 200){
				angle = T3Math.getAngle(x, y, Content.player.x, 550.0f);
				
				// The pull moves a fixed 10 per update whatever the frame time, with the sine term
				// negated for y. While pulled, the 880 check below is not reached.
				vx = (float)Math.cos(T3Math.DegToRad(angle)) * 10;
				vy = -(float)Math.sin(T3Math.DegToRad(angle)) * 10;
				
				x += vx;
				y += vy;
				
			}else{
				y += Content.bgSpeedNormal * GameActivity.lastTime() * Content.bgSpeedUp;
				if(y >= 880){
					hp = 0;
				}
			}
		}else{
			y += Content.bgSpeedNormal * GameActivity.lastTime() * Content.bgSpeedUp;
			if(y >= 880){
				hp = 0;
			}
		}
	}

	@Override
	public boolean hitCheck(HitObject obj) {
		
		if(obj.type == Content.HuoJian){
			NpcBase spr = (NpcBase)obj;
			if(isHitHuoJian(spr)){
				hp = 0;
				GameManage.gameAudio.playSfx("jinbi2");
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
			}
		}
		
		if(obj instanceof Player){
			Player spr = (Player)obj;
			if(isHitPlayer(spr)){
				hp = 0;
				GameManage.gameAudio.playSfx("jinbi2");
				// The test runs before the increment, so a count of 100 still rises to 101, and
				// after that it stops.
				if(Content.numOfEnergyBall <= 100)
				Content.numOfEnergyBall += 1f;
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
				Content.propmng.Create(1, x, y);
			}
		}
		
		return false;
	}

	@Override
	public void onHit(int result) {
		
	}
	
	public boolean isHitPlayer(Player spr){
		// At size 0.8 the half-extents are (64 + 60) / 2 = 62 across and (64 + 70) / 2 = 67 down,
		// around a player at y = 550.
		return Math.abs(x - spr.x) < (size * 80 + 60)/2.0f  && Math.abs(y - 550.0f) < (size * 80 + 70)/2.0f ;
	}
	
	public boolean isHitHuoJian(NpcBase spr){
		return Math.abs(x - spr.x) < 94.0f && Math.abs(y - 550.0f) < 198.0f ;
	}

}
