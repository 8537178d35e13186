/*
 * Keeps a fixed-size pool of effects and builds the shared frame sequences that the death and
 * shattering effects play. create puts a new effect in the first free slot. Each frame, upDate
 * advances every live effect and clears the slot of any effect whose hp has reached zero, and
 * paint draws the live ones. Effect constructors read their sequences through Content.effectmng,
 * so this manager must be built and stored there before create is called for types 3 to 6 or 9.
 */
package com.zenvoria.intospace.effect;

import com.zenvoria.intospace.GameManage;

import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.window.Graphics;

public class effectManager {
	/**
	 * Pool capacity, set once from max; create and the loops never look past this index.
	 */
	int length ;
	//存放特效的数组
	effectBase[] effect ;
	//npc被打死后的特效
	public FrameSequence fs_npcDie;
	//蓝色怪挂掉
	public FrameSequence fs_lanNpcDie;
	//绿色怪挂掉
	public FrameSequence fs_lvNpcDie;
	//灰色怪挂掉
	public FrameSequence fs_huiNpcDie;
	
	//---------------------------------------------------
	//破碎器皿动画素材
	Image[] poJiLu;
	public FrameSequence fs_poJiLu;
	
	
	/**
	 * Loads every shared animation once here, so effect instances reuse these sequences instead of
	 * loading frames themselves.
	 */
	public effectManager(int max){
		length = max;
		//实例化特效数组
		effect = new effectBase[length];
		//-------npc 爆炸帧-------------------
		fs_npcDie = new FrameSequence("effect_NPCdie", 110, 110);
		// Each death sequence takes images named "0" to "3" from its image set, with 100 as the
		// last argument of every frame.
		for(int i = 0; i < 4 ; i++){
			//向动画序列添加帧
			fs_npcDie.addFrame(GameManage.imgMgr.getImageset("effect_NPCdie").getImage(""+i),
					0, 0, 100);
		}
		fs_lanNpcDie = new FrameSequence("effect_LanGuaidie", 110, 110);
		for(int i = 0; i < 4 ; i++){
			//向动画序列添加帧
			fs_lanNpcDie.addFrame(GameManage.imgMgr.getImageset("effect_LanGuaidie").getImage(""+i),
					0, 0, 100);
		}
		fs_lvNpcDie = new FrameSequence("effect_lvGuaiDie", 110, 110);
		for(int i = 0; i < 4 ; i++){
			//向动画序列添加帧
			fs_lvNpcDie.addFrame(GameManage.imgMgr.getImageset("effect_lvGuaiDie").getImage(""+i),
					0, 0, 100);
		}
		fs_huiNpcDie = new FrameSequence("effect_huiGuaiDie", 110, 110);
		for(int i = 0; i < 4 ; i++){
			//向动画序列添加帧
			fs_huiNpcDie.addFrame(GameManage.imgMgr.getImageset("effect_huiGuaiDie").getImage(""+i),
					0, 0, 100);
		}
		//------------破碎器皿---------------------------------
		poJiLu = new Image[]{
			GameManage.image("effect_jiLu1"),
			GameManage.image("effect_jiLu2"),
			GameManage.image("effect_jiLu3"),
			GameManage.image("effect_jiLu4"),
			GameManage.image("effect_jiLu5"),
			GameManage.image("effect_jiLu6")
								 };
		fs_poJiLu = new FrameSequence("poJiLu", 206, 222);
		// Six frames, one for each entry of poJiLu; this bound must match the array's length.
		for(int i = 0; i < 6; i++){
			fs_poJiLu.addFrame(poJiLu[i], 0, 0, 100);
		}
		
	}
	/**
	 * 特效绘制
	 * @param g 画纸
	 */
	public void paint(Graphics g){
		for(int i = 0; i < length ; i++){
			if(effect[i]!= null){
				effect[i].paint(g);
			}
		}
	}
	/**
	 * 特效逻辑更新 
	 */
	public void upDate(){
		// Each effect is updated before its hp is checked, so an effect that sets hp to 0 during
		// its update is removed in the same pass. An effect created during this loop, such as type
		// 9 from effect_jiLu, may fill a later slot and be updated in the same pass.
		for(int i = 0; i < length ; i++){
			if(effect[i]!= null){
				effect[i].upDate();
				if(effect[i].hp <= 0){
					effect[i] = null;
				}
			}
		}
	}
	/**
	 * 特效创建
	 * @param type 类型
	 * @param _x  x坐标
	 * @param _y y坐标
	 */
	public void create(int type , float _x , float _y){
		// Takes the first null slot only; if every slot is full, the request is dropped silently.
		// An unknown type also creates nothing, because the break after the switch ends the search
		// either way.
		for(int i = 0; i < length ; i ++){
			if(effect[i] != null)continue;
			switch(type){
			case 1:
				effect[i] = new effect_lighting();	
				break;
			case 2:
				effect[i] = new effect_flower(_x, _y);
				break;
			case 3:
				effect[i] = new effect_npcDie(_x, _y);
				break;
			case 4:
				effect[i] = new effect_lanNpcDie(_x, _y);
				break;
			case 5:
				effect[i] = new effect_lvNpcDie(_x, _y);
				break;
			case 6:
				effect[i] = new effect_huiNpcDie(_x, _y);
				break;
			case 7:
				effect[i] = new effect_zhuaBaoZha(_x, _y);
				break;
			case 8:
				effect[i] = new effect_jiLu();
				break;
			case 9:
				effect[i] = new effect_jiLuLiHua();
				break;
			default:
				break;
			}
			break;
		}
	}

}
