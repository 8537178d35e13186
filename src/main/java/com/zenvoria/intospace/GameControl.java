/*
 * Loads the game's assets and saved settings in numbered stages, one per call of onLoading. Stages
 * 0 to 4 load image folders, stage 9 builds frame sets from images loaded by those folders, stage
 * 10 sets up audio, and stage 11 creates the scenes and restores saved values into Content. Later
 * stages depend on earlier ones: stage 9 looks up images from stages 0 to 4, and stage 11 mutes or
 * unmutes the audio that stage 10 creates. Both the images and audio come from GameManage, and
 * stored values come from GameActivity.date.
 */
package com.zenvoria.intospace;

import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.scene.Game;
import com.zenvoria.intospace.scene.Help;
import com.zenvoria.intospace.scene.Pause;
import com.zenvoria.intospace.scene.Revive;
import com.zenvoria.intospace.scene.Shop;
import com.zenvoria.intospace.scene.Title;
import com.zenvoria.intospace.scene.bangDan;
import com.zenvoria.intospace.scene.gameOver;
import com.zenvoria.intospace.scene.timeOver;

/**
 * 游戏控制
 */
public class GameControl 
{
	/**
	 * 游戏加载
	 * @param process 加载阶段
	 */
	static public void onLoading(int process)
	{
		// Only 0 to 4, 9, 10 and 11 do any work; 5 to 8 and every other number fall to default and
		// return at once.
		switch(process)
		{
			case 0:
				GameManage.imgMgr.loadImageForDir("img/image");
				break;
			case 1:
				GameManage.imgMgr.loadImageForDir("img/image/bg");//背景图片加载
				GameManage.imgMgr.loadImageForDir("img/image/gameOver");
				break;
			case 2:
				GameManage.imgMgr.loadImageForDir("img/image/player");
				GameManage.imgMgr.loadImageForDir("img/image/npc");
				GameManage.imgMgr.loadImageForDir("img/image/title");
				GameManage.imgMgr.loadImageForDir("img/image/effect");
				break;
			case 3:
				GameManage.imgMgr.loadImageForDir("img/image/pause");
				GameManage.imgMgr.loadImageForDir("img/image/xinjilu");
				break;
				
			case 4:
				GameManage.imgMgr.loadImageForDir("img/image/shop");
				GameManage.imgMgr.loadImageForDir("img/image/player2");//加载玩家图片
				GameManage.imgMgr.loadImageForDir("img/image/player3");//加载玩家图片
				GameManage.imgMgr.loadImageForDir("img/image/revive");//加载复活
				break;
			case 9:
				// Each getImageset name here must match an image loaded by the folder stages 0 to
				// 4, so this stage has to run after them.
				GameManage.imgMgr.getImageset("playerRun").createImage("",1,4);//玩家跑动帧动画
				GameManage.imgMgr.getImageset("playerJump").createImage("",1,2);//跳跃帧动画
				//---------------------------------------马莉莉--------------------------------
				GameManage.imgMgr.getImageset("playerRun22").createImage("",1,4);//玩家跑动帧动画
				GameManage.imgMgr.getImageset("playerJump22").createImage("",1,2);//跳跃帧动画
				//---------------------------------------阿丽--------------------------------	
				GameManage.imgMgr.getImageset("playerRun333").createImage("",1,4);//玩家跑动帧动画
				GameManage.imgMgr.getImageset("playerJump3").createImage("",1,2);//跳跃帧动画
				GameManage.imgMgr.getImageset("monster3").createImage("",1,2);
				GameManage.imgMgr.getImageset("monster2").createImage("",1,4);
				GameManage.imgMgr.getImageset("monster1").createImage("",1,2);
				GameManage.imgMgr.getImageset("energyBall").createImage("",1,4);
				GameManage.imgMgr.getImageset("boll1").createImage("",1,4);
				GameManage.imgMgr.getImageset("boll2").createImage("",1,4);
				GameManage.imgMgr.getImageset("heiGuai").createImage("", 1, 3);
				GameManage.imgMgr.getImageset("huoJian").createImage("", 1, 2);
				GameManage.imgMgr.getImageset("huoJian2").createImage("", 1, 2);
				GameManage.imgMgr.getImageset("huoJian3").createImage("", 1, 2);
				GameManage.imgMgr.getImageset("effect_NPCdie").createImage("", 1, 5);
				GameManage.imgMgr.getImageset("effect_huiGuaiDie").createImage("", 1, 5);
				GameManage.imgMgr.getImageset("effect_LanGuaidie").createImage("", 1, 5);
				GameManage.imgMgr.getImageset("effect_lvGuaiDie").createImage("", 1, 5);
				break;
			case 10:
				// get is only called after initialize has loaded the "audio" folder; the six named
				// tracks are set to loop, while the other sounds keep their default looping.
				GameManage.gameAudio.initialize("audio");//加载音乐
				GameManage.gameAudio.get("mainMusic").setLooping(true);
				GameManage.gameAudio.get("titleMusic").setLooping(true);
				GameManage.gameAudio.get("gameOver").setLooping(true);
				GameManage.gameAudio.get("paoxiang").setLooping(true);
				GameManage.gameAudio.get("zhuaZuanSound").setLooping(true);
				GameManage.gameAudio.get("boss_lp").setLooping(true);
				break;
			case 11:			
				// Every scene is added with the flag true, and then only the title scene is shown
				// by name; a scene must be added before getScene can find it.
				GameManage.sceneMgr.addScene(new Title("title"),true);
				GameManage.sceneMgr.addScene(new Help("help"),true);
				GameManage.sceneMgr.addScene(new Game("game"),true);
				GameManage.sceneMgr.addScene(new gameOver("gameover"),true);//添加gameOver场景
				GameManage.sceneMgr.addScene(new timeOver("timeover"),true);
				GameManage.sceneMgr.addScene(new Pause("pause"),true);//添加暂停场景
				GameManage.sceneMgr.addScene(new bangDan("bangdan"),true);//添加排行榜场景
				GameManage.sceneMgr.addScene(new Shop("shop"),true);//添加商店场景
				GameManage.sceneMgr.addScene(new Revive("revive"),true);
				GameManage.sceneMgr.getScene("title").show(false);//设置那个场景显示
				//音乐
				Content.sound = GameActivity.date.getInt("sound", Content.sound);
				if(Content.sound == 0)
				{
					// The button state follows the stored sound value: state 0 with audio unmuted,
					// and state 1 with audio muted for any other value.
					Title.soundBtn.setState(0);
					GameManage.gameAudio.setMute(false);
					
				}else{
					Title.soundBtn.setState(1);
					GameManage.gameAudio.setMute(true);
					
				}
				
				//最高纪录
				Content.hightest = GameActivity.date.getFloat("hightest",Content.hightest);
				Content.hight2 = GameActivity.date.getFloat("hight2",Content.hight2);
				Content.hight3 = GameActivity.date.getFloat("hight3",Content.hight3);
				Content.hight4 = GameActivity.date.getFloat("hight4",Content.hight4);
				Content.hight5 = GameActivity.date.getFloat("hight5",Content.hight5);
				//道具数量
				Content.numOfCiTie = GameActivity.date.getInt("numOfCiTie",Content.numOfCiTie);
				Content.numOfHuoJian = GameActivity.date.getInt("numOfHuoJian",Content.numOfHuoJian);
				Content.numOfProtect = GameActivity.date.getInt("numOfProtect",Content.numOfProtect);
				Content.numOfRevive = GameActivity.date.getInt("numOfRevive",Content.numOfRevive);
				//购买情况
				Content.hadBuyMary = GameActivity.date.getBoolean("hadBuyXiaoJi", Content.hadBuyMary);
				Content.hadBuyAli = GameActivity.date.getBoolean("hadBuyXiSi", Content.hadBuyAli);
				break;
			default:
				break;
		}
	}
}
