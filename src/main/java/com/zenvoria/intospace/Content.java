/*
 * Holds the game's shared state as public static fields that any class can read and write: the
 * current scene objects and managers, the five best heights, item counts, character purchase
 * flags, and flags and counters for the running game. The class has no methods, so nothing here
 * resets by itself; a value stays until some code assigns it again. Loading stage 11 in
 * GameControl replaces the sound setting, heights, item counts and purchase flags with stored
 * values.
 */
package com.zenvoria.intospace;

import com.zenvoria.intospace.background.bkgmng;
import com.zenvoria.intospace.effect.effectManager;
import com.zenvoria.intospace.game.Player;
import com.zenvoria.intospace.game.Zhuazi;
import com.zenvoria.intospace.game.boss;
import com.zenvoria.intospace.game.pass;
import com.zenvoria.intospace.layer.UI;
import com.zenvoria.intospace.npc.NpcManager;
import com.zenvoria.intospace.prop.PropManager;

public class Content {
	
	/**
	 * These object references start as null and stay null until something assigns them, so reading
	 * them before then gives null.
	 */
	public static pass ps;
	public static UI ui;
	public static bkgmng bg;
	public static effectManager effectmng;

	public static PropManager propmng;


	public static NpcManager npcmng;
	public static Player player;//player1---小吉
	public static boss bss;
	public static Zhuazi zhuazi;

	/**
	 * The five best heights; loading stage 11 reads each one from a stored float under a key equal
	 * to its field name, and 0 is kept when that key is absent.
	 */
	public static float hightest = 0;
	public static float hight2 = 0;
	public static float hight3 = 0;
	public static float hight4 = 0;
	public static float hight5 = 0;
	
	/**
	 * Loading stage 11 restores these from stored booleans under the keys "hadBuyXiaoJi" and
	 * "hadBuyXiSi", not under their own field names.
	 */
	public static boolean hadBuyMary = false;
	public static boolean hadBuyAli = false;
	
	/*-----------------------------------------道具数量---------------------------------------------*/
	public static int numOfProtect = 0;//保护衣数量
	/**
	 * These counts and numOfProtect above are read back at loading stage 11 under keys equal to
	 * their field names, and 0 stays when nothing is stored.
	 */
	public static int numOfCiTie = 0;//磁铁数量
	public static int numOfRevive = 0;//复活币数量
	public static int numOfHuoJian = 0;//火箭数量

	/*-----------------------------------------玩家类型---------------------------------------------*/
	public static int isBuy_1 = 0;//马莉莉是否已经购买
	public static int isBuy_2 = 0;//阿丽是否已经购买(=1时已购买)
	public static int playerType = 1;//当前选择玩家类型(=1选择小吉,=2选择马莉莉,=3选择阿丽)
	
	/*-----------------------------------------道具产生及使用情况---------------------------------------------*/
	public static boolean hadCreateCiTie = true;
	public static boolean hadCreateHuoJian = false;
	public static boolean hadHuoJian = false;
	public static int miscCounter = 0;
	/*-----------------------------------------玩家生命值和钩数---------------------------------------------*/
	public static boolean goushu = false;
	public static int num = 0;//玩家生命数
	public static boolean gameOver = false;//生命值全为零，gameOver
	public static boolean playRunFast = false;//boss消失一段时间后，player加速,加速一段时间后变回，释放火剑
	
	/*-----------------------------------------背景方面---------------------------------------------*/
	public static int phase = 1;//背景变换phase数
	public static float bgSpeedUp = 1.0f;
	public static float bgSpeedNormal = 0.3f;
	
	public static boolean newJiLu = false;
	public static boolean touchScreen = false;
	public static boolean hitted= false;
	public static boolean huoJian = false;
	public static int timeOfMode1 = 0;
	
	/**
	 * Loading stage 11 reads this from storage, so only an exact 0 leaves audio unmuted; any other
	 * value mutes it.
	 */
	public static int sound = 0;//0为开1为关
	
	public static float hight = 0;//玩家飞行的高度
	public static float hightOfTimeMode = 0;
	public static float hightestOfTimeMode = 0;
	
	public static boolean wuDi = false;//boss撞上毒气球无敌
	public static int timeOfWuDi = 0;
	
	public static boolean hadProtect = false;//boss攻击player时，有保护衣无敌一段时间
	public static int PLAYER = 100;
	public static int HuoJian = 101;
	
	public static float numOfEnergyBall = 0;
	public static int numOfCoin = 0;//prop_coinJiShu2 收集的金币数
	/*-----------------------------------------模式编号(无限模式or关卡模式)---------------------------------------------*/
	public static int mode = 0;//所选模式(当mode为0时，则为无限模式，当mode为1时，则为关卡模式)
	
	/*-----------------------------------------玩家是否使用加速特效---------------------------------------------*/
	public static boolean playerJiaSu = false;//player加速，特效移动加速
	public static boolean jiaShi = false;//增加boss速度
	
	/*-----------------------------------------Shake震动---------------------------------------------*/
	public static boolean Shakee = false;
	
	/*-----------------------------------------解锁彩蛋---------------------------------------------*/
	public static boolean UnlockShop = false;
	
}
