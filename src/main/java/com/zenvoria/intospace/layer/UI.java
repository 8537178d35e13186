/*
 * Builds the in-game HUD: a pause button, a speed-up button and item buttons for CiTie, protect
 * and HuoJian, plus the energy bar, item counts and a late-game cloud. Item buttons spend one from
 * the matching Content counter and set its active flag. With none left, they pause the game scene
 * and show a purchase dialog. upDate clamps energy at 100, and once pass.time reaches 6000 it
 * moves the cloud and sets BackGround.bg2True as the cloud passes.
 */
package com.zenvoria.intospace.layer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.game.Player;
import com.zenvoria.intospace.game.pass;
import com.zenvoria.intospace.npc.PlayerHuoJian;

import zenvoria.game.engine.window.Button;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Layer;

//管理游戏的UI的类
public class UI extends Layer{

	float yOfCloud;
	float gaidong;
	float biLi;
	
	/**
	 * Records which button created the type-8 NPC: 1 from the speed-up button with full energy, 2
	 * from the HuoJian item button.
	 */
	public static int typeOfHuoJian = 0;
	
	public UI(float x, float y, float width, float height, float anchorX,
			float anchorY) {
		super(x, y, width, height, anchorX, anchorY);
		yOfCloud = -1200;
		biLi = 1.0f;
		
		addChild(new Button(430,30,GameManage.image("pauseBtn")){

			@Override
			public void down(int pointerId) {

				GameManage.sceneMgr.getScene("game").showScene("pause", false);
			}
			
		});
		//加速Button
		addChild(new Button(400,760,GameManage.image("jiaSuBtn1"),GameManage.image("jiaSuBtn2")){

			@Override
			public void down(int pointerId) {

				// Ignored while the player is dead or a HuoJian is active or already created;
				// otherwise full energy creates NPC type 8 and anything less turns on the player
				// speed-up.
				if (Player.hp > 0 && !Content.hadHuoJian && !PlayerHuoJian.huoJianHadCreate) {
					if (Content.numOfEnergyBall >= 100) {
						//能量满时创建火箭
						Content.npcmng.Create(8, 0.0f, 0.0f);
						typeOfHuoJian = 1;
					}
					else
						Content.playerJiaSu = true;
				}
			}
		});
		
		addChild(new Button(80,680,GameManage.image("btnCiTie")){

			@Override
			public void down(int pointerId) {
				// With items left but one already active the tap does nothing; only an empty count
				// opens the purchase dialog.
				if ((Content.numOfCiTie >= 1)&& (!Content.hadCreateCiTie) && Player.hp > 0) {
					Content.numOfCiTie--;
					Content.hadCreateCiTie = true;
				}else if (Content.numOfCiTie <= 0) {
					
					GameManage.sceneMgr.getScene("game").showScene("pause", false);
					// Dialogs must be built on Android's UI thread, so the call is posted to the
					// activity with runOnUiThread.
					GameActivity.d_activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							ShowDialog(GameActivity.d_activity, "您即将花费1元购买5个吸铁石", "001");
						}
					});
				}
			}
		});
		
		addChild(new Button(180,680,GameManage.image("btnProtect")){
	
			@Override
			public void down(int pointerId) {
				if (Content.numOfProtect > 0&&!Content.hadProtect && Player.hp > 0) {
					Content.numOfProtect--;
					Content.hadProtect = true;
				}else if (Content.numOfProtect <= 0) {
					
					GameManage.sceneMgr.getScene("game").showScene("pause", false);
					GameActivity.d_activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							ShowDialog(GameActivity.d_activity, "您即将花费2元购买5个保护罩", "002");
						}
					});
				}
				}
		});
		
		addChild(new Button(280,680,GameManage.image("btnRevive")){
	
			@Override
			public void down(int pointerId) {
				}
		});
		
		addChild(new Button(380,680,GameManage.image("btnHuoJian")){
	
			@Override
			public void down(int pointerId) {
				// Spending the item sets hadHuoJian, which then blocks both this button and the
				// speed-up button while it stays true.
				if (Content.numOfHuoJian >= 1 && !Content.hadHuoJian && Player.hp > 0 && (!PlayerHuoJian.huoJianHadCreate)) {
					Content.numOfHuoJian--;
					Content.npcmng.Create(8, 0.0f, 0.0f);
					Content.hadHuoJian = true;
					typeOfHuoJian = 2;
				}else if (Content.numOfHuoJian <= 0){
					GameManage.sceneMgr.getScene("game").showScene("pause", false);
					GameActivity.d_activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							ShowDialog(GameActivity.d_activity, "您即将花费4元购买5个加速氮气", "003");
						}
					});
				}
				
			}
		});
	}
	
	@Override
	public void paint(Graphics g) {
		// Bar frame and fill share x 95 with a left anchor, so the fill grows rightward as biLi
		// scales its width.
		g.drawImagef(GameManage.image("tiaoCao"), 95, 760, 0f, 0.5f, 1, 1, 0, -1);
		g.drawImagef(GameManage.image("tiao"), 95, 760, 0f, 0.5f, biLi, 1, 0, -1);
		g.drawImagef(GameManage.image("baifenhao"), 210, 760, 0f, 0.5f, 1, 1, 0, -1);
		// A right anchor at x 190 makes the digits end just before the percent sign at 210.
		g.drawNumber(GameManage.image("numOfBlueN"), 190, 760, 1f, 0.5f,1, 1,0, (int)Content.numOfEnergyBall, 0, -1);
		
		g.drawImagef(GameManage.image("X"), 105, 700, 0.5f, 0.5f,1, 1,0,-1);
		g.drawNumber(GameManage.image("numOfBlueN"), 125, 700, 0.5f, 0.5f,1, 1,0,Content.numOfCiTie, 0, -1);
		
		g.drawImagef(GameManage.image("X"), 205, 700, 0.5f, 0.5f,1, 1,0,-1);
		g.drawNumber(GameManage.image("numOfBlueN"), 225, 700, 0.5f, 0.5f,1, 1,0,Content.numOfProtect, 0, -1);
		
		g.drawImagef(GameManage.image("X"), 305, 700, 0.5f, 0.5f,1, 1,0,-1);
		g.drawNumber(GameManage.image("numOfBlueN"), 325, 700, 0.5f, 0.5f,1, 1,0,Content.numOfRevive, 0, -1);
		
		g.drawImagef(GameManage.image("X"), 405, 700, 0.5f, 0.5f,1, 1,0,-1);
		g.drawNumber(GameManage.image("numOfBlueN"), 425, 700, 0.5f, 0.5f,1, 1,0,Content.numOfHuoJian, 0, -1);
		
		if (pass.time >= 6000) {
			g.drawImagef(GameManage.image("cloudddd"),240,yOfCloud,0.5f,0.5f,1.0f,1.0f,0f, -1);
		}
		
		
	}

	@Override
	public void upDate() {
		biLi = Content.numOfEnergyBall / 100;
		
		if (Content.numOfEnergyBall > 100) {
			Content.numOfEnergyBall = 100;
		}
		
		if (pass.time >= 6000) {
			yOfCloud += 1 * GameActivity.lastTime();
			// Crossing y 400 switches BackGround to bg2; from -1200 at 1 per lastTime unit, that
			// takes 1600 units.
			if(yOfCloud >= 400.0f && !BackGround.bg2True)
				BackGround.bg2True = true;
			
			if (yOfCloud >= 1200.0f) {
				// Reset far above the screen, so the next pass needs 9200 units to reach 1200
				// again.
				yOfCloud = -8000;
			}
		}
	}

	/**
	 * 弹出对话框
	 */
	private void ShowDialog(Context context, String msg, final String price) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle("购买提示:").setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				GameActivity.doBilling(price);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() 
		{
			   @Override
			   public void onClick(DialogInterface dialog, int whichButton)
			   {
			   }
		}).create();// 创建对话框

		// Only the two buttons close the dialog; confirming passes the item code to
		// GameActivity.doBilling and cancelling does nothing.
		alertDialog.setCancelable(false);	//设置除了点击按钮之外，其它区域点击都不起作用
		alertDialog.show();
	}
	
}
