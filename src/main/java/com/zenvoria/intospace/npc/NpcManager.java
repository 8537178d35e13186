/*
 * Holds a fixed-size pool of NPCs and the animation sequences they share. The constructor builds
 * every FrameSequence from images loaded through GameManage, so those images must be available
 * first. NPC classes such as Npc_blueBear and Npc_coin then read these sequences through
 * Content.npcmng, so that reference must point at a built manager before they are created. Create
 * fills the first empty slot, UpDate moves each live NPC, runs collisions and frees slots, and
 * Paint draws what is left. A null slot means free, and nulling is the only way capacity is
 * reclaimed.
 */
package com.zenvoria.intospace.npc;

import com.zenvoria.intospace.GameManage;

import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class NpcManager {

	/**
	 * Pool capacity; the array is sized from it once and never grows, so Create does nothing when
	 * every slot is taken.
	 */
	public int length;
	public NpcBase[] npc;
	
	public FrameSequence fs_blueBear;
	
	public FrameSequence fs_monster1;
	
	public FrameSequence fs_monster2;
	
	public FrameSequence fs_energyBall;
	
	public FrameSequence fs_boll1;
	
	public FrameSequence fs_boll2;
	
	public FrameSequence fs_heiGuai;
	
	public FrameSequence fs_PlayerHuoJian;
	public FrameSequence fs_PlayerHuoJian2;
	public FrameSequence fs_PlayerHuoJian3;
	
	Image[] zhua;
	public FrameSequence fs_zhua;
	
	Image[] effect_huoJian;
	public FrameSequence fs_huoJianEffect;
	
	Image[] hudun;
	public FrameSequence fs_hudun;
	
	Image[] zhuaBaoZha;
	public FrameSequence fs_zhuaBaoZha;
	
	Image[] zhuaZha;
	public FrameSequence fs_zhuaZha;
	
	Image[] boss;
	public FrameSequence fs_boss;
	
	Image[] boss_fire;
	public FrameSequence fs_bossfire;
	
	public NpcManager(int max){
		length = max;
		npc = new NpcBase[length];
		
		// Image-set sequences take frames by the keys "0", "1", ... from the named set, so each
		// loop bound must not exceed the frames that set holds; the blue bear uses two frames at
		// 600 each where most sequences use 100.
		fs_blueBear = new FrameSequence("monster3", 70, 70);
		for(int i = 0; i < 2; i++){
			fs_blueBear.addFrame(GameManage.imgMgr.getImageset("monster3").getImage(""+i), 0, 0, 600);
		}
		//普通怪1
		fs_monster1 = new FrameSequence("monster1", 100, 100);
		for(int i = 0; i < 4; i++){
			fs_monster1.addFrame(GameManage.imgMgr.getImageset("monster1").getImage(""+i), 0, 0, 100);
		}
		//普通怪2
		fs_monster2 = new FrameSequence("monster2", 110, 110);
		for(int i = 0; i < 4; i++){
			fs_monster2.addFrame(GameManage.imgMgr.getImageset("monster2").getImage(""+i), 0, 0, 100);
		}
		
		//能量球
		fs_energyBall = new FrameSequence("energyBall", 80, 80);
		for(int i = 0; i < 4; i++){
			fs_energyBall.addFrame(GameManage.imgMgr.getImageset("energyBall").getImage(""+i), 0, 0, 100);
		}
		
		//星星球
		fs_boll1 = new FrameSequence("boll1", 80, 80);
		for(int i = 0; i < 4; i++){
			fs_boll1.addFrame(GameManage.imgMgr.getImageset("boll1").getImage(""+i), 0, 0, 100);
		}
				
		//泡泡球
		fs_boll2 = new FrameSequence("boll2", 80, 80);
		for(int i = 0; i < 4; i++){
			fs_boll2.addFrame(GameManage.imgMgr.getImageset("boll2").getImage(""+i), 0, 0, 100);
		}
		
		//黑怪推土机
		fs_heiGuai = new FrameSequence("heiGuai", 72, 53);
		for(int i = 0; i < 3; i++){
			fs_heiGuai.addFrame(GameManage.imgMgr.getImageset("heiGuai").getImage(""+i), 0, 0, 200);
		}
		
		//玩家火箭
		fs_PlayerHuoJian = new FrameSequence("huoJian", 63, 78);
		for(int i = 0; i < 2; i++){
			fs_PlayerHuoJian.addFrame(GameManage.imgMgr.getImageset("huoJian").getImage(""+i), 0, 0, 100);
		}
		
		//玩家火箭2
		fs_PlayerHuoJian2 = new FrameSequence("huoJian2", 63, 78);
		for(int i = 0; i < 2; i++){
			fs_PlayerHuoJian2.addFrame(GameManage.imgMgr.getImageset("huoJian2").getImage(""+i), 0, 0, 100);
		}
		
		//玩家火箭3
		fs_PlayerHuoJian3 = new FrameSequence("huoJian3", 63, 78);
		for(int i = 0; i < 2; i++){
			fs_PlayerHuoJian3.addFrame(GameManage.imgMgr.getImageset("huoJian3").getImage(""+i), 0, 0, 100);
		}
		
		//爪子
		zhua = new Image[]{GameManage.image("zhua1"), GameManage.image("zhua2"), GameManage.image("zhua3")};
		fs_zhua = new FrameSequence("huo", 509, 439);
		for(int i = 0; i < 2; i++){
			fs_zhua.addFrame(zhua[i], 0, 0, 100);
		}
		
		//火箭特效
		effect_huoJian = new Image[]{GameManage.image("effect_huoJian1"), GameManage.image("effect_huoJian2"), GameManage.image("effect_huoJian3"), GameManage.image("effect_huoJian4")};
		fs_huoJianEffect = new FrameSequence("effect_huoJian", 227, 567);
		for(int i = 0; i < 4; i++){
			fs_huoJianEffect.addFrame(effect_huoJian[i], 0, 0, 100);
		}
		//护盾道具
		hudun = new Image[]{GameManage.image("hudun1"), GameManage.image("hudun2"), GameManage.image("hudun3"), GameManage.image("hudun4")};
		fs_hudun = new FrameSequence("hudun", 148, 148);
		for(int i = 0; i < 4; i++){
			fs_hudun.addFrame(hudun[i], 0, 0, 300);
		}
				
		//爪子爆炸
		zhuaBaoZha = new Image[]{GameManage.image("zhuaBomb1"), GameManage.image("zhuaBomb2"), GameManage.image("zhuaBomb3"),
										 GameManage.image("zhuaBomb4"), GameManage.image("zhuaBomb5"), GameManage.image("zhuaBomb6")};
		fs_zhuaBaoZha = new FrameSequence("zhuaBaoZha", 128, 128);
		for(int i = 0; i < 6; i++){
			fs_zhuaBaoZha.addFrame(zhuaBaoZha[i], 0, 0, 100);
		}
		
		//爪子爆炸特效
		zhuaZha = new Image[]{GameManage.image("zhuaZha1"), GameManage.image("zhuaZha2"), GameManage.image("zhuaZha3"),
				 GameManage.image("zhuaZha4"), GameManage.image("zhuaZha5")};
		fs_zhuaZha = new FrameSequence("zhuaZha", 120, 160);
		for(int i = 0; i < 5; i++){
			fs_zhuaZha.addFrame(zhuaZha[i], 0, 0, 50);
		}
		
		//boss跳炸弹
		boss = new Image[]{GameManage.image("bossJump_1"), GameManage.image("bossJump_2"), GameManage.image("bossJump_3")};
		fs_boss = new FrameSequence("boss", 278, 408);
		for(int i = 0; i < 3; i++){
			fs_boss.addFrame(boss[i], 0, 0, 100);
		}
		
		//boss发炸弹
		boss_fire = new Image[]{GameManage.image("boss_fire_1"), GameManage.image("boss_fire_2"), GameManage.image("boss_fire_3")};
		fs_bossfire = new FrameSequence("boss_fire", 290, 408);
		for(int i = 0; i < 3; i++){
			fs_bossfire.addFrame(boss_fire[i], 0, 0, 300);
		}
	}
	
	
	public void Paint(Graphics g){
		// Only draws; an NPC whose hp dropped to 0 during collision checks is still drawn until
		// UpDate reaches its slot.
		for(int i = 0; i < npc.length; i++){
			if(npc[i] != null){
				npc[i].Paint(g);
			}
		}
	}
	
	public void UpDate(){
		for(int i = 0; i < npc.length; i++){
			if(npc[i] != null){
				npc[i].UpDate();
				// After moving, each NPC is passed to every live NPC's hitCheck, itself included.
				// An NPC in an earlier slot killed by this keeps its slot until the next UpDate.
				hitChedk(npc[i]);
				// Removal just nulls the slot so Create can reuse it; the 900 limit lies beyond
				// the 850 or 880 marks at which the NPCs shown here zero their own hp.
				if(npc[i].hp <= 0){
					npc[i] = null;
				}else if(npc[i].y >= 900){
					npc[i] = null;
				}
			}
		}
	}
	
	/**
	 * Return values are ignored, so every effect comes from state that each hitCheck changes.
	 */
	public void hitChedk(HitObject obj){
		for(int i = 0; i < npc.length; i++){
			if(npc[i] != null){
				npc[i].hitCheck(obj);
			}
		}
	}
	
	/**
	 * Puts one NPC in the first free slot and stops. The coordinates are used only by types 5 and
	 * 15. Types 6 and 7 both make npc_ci. A type with no case leaves that slot empty but still
	 * ends the search, so nothing is created.
	 */
	public void Create(int type, float _x, float _y){
		for(int i = 0; i < npc.length; i++){
			if(npc[i] == null){
				switch(type){
					case 1:
						npc[i] = new Npc_blueBear();
						break;
					case 2:
						npc[i] = new Npc_monster1();
						break;
					
					case 3:
						npc[i] = new Npc_monster2();
						break;
						
					case 4:
						npc[i] = new Npc_heiGuai();
						break;
						
					case 5:
						npc[i] = new Npc_coin(_x, _y);
						break;
						
					case 6:
					case 7:
						npc[i] = new npc_ci();
						break;
					case 8:
						npc[i] = new PlayerHuoJian();
						break;
					case 9:
						npc[i] = new Npc_geDuan();
						break;
					case 10:
						npc[i] = new Npc_geDuanCi();
						break;
					case 11:
						npc[i] = new Npc_hengDang();
						break;
					
					case 12:
						npc[i] = new hudun();
						break;
						
					case 13:
						npc[i] = new Npc_zhua();
						break;
	
					case 15:
						npc[i] = new boss_bullet(_x, _y);
						break;
				}
				break;
			}
		}
	}
}
