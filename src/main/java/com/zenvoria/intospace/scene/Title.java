/*
 * Runs the title screen: init builds the buttons, frame animations and starting positions, enter
 * and resume start the title music, and each upDate frame moves everything by an amount scaled by
 * GameActivity.lastTime() for paint to draw from the same fields. Pressing play does not switch
 * scenes at once; it sets playBtnDown, upDate slides the two monsters off screen, and only when x2
 * reaches 520 does it go to "game" and create the two wall backgrounds. The exit button opens a
 * confirmation dialog on the UI thread that saves progress and then ends the process.
 */
package com.zenvoria.intospace.scene;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.window.Button;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Scene;
import zenvoria.game.engine.window.StateButton;

public class Title extends Scene {
/**
 * Static, so the StateButton callbacks and other scenes can reach them; each init call replaces
 * them with new instances.
 */
public static StateButton shopBtn,soundBtn;
FrameAnimation fa1,fa2,fa_zhayan;
FrameSequence fs2,fs_zhayan;
Random r;
float rotate=0;
/**
 * Positions of the five "starr" images: all start at (240,650), move by vx/vy each frame, and
 * restart at (240,400) once Y1 passes -50.
 */
float X1,X2,X3,X4,X5;
float Y1,Y2,Y3,Y4,Y5;
float v,vx1,vy1,vx2,vy2,vx3,vy3,vx4,vy4,vx5,vy5;
/**
 * Chooses which star-path reset runs when resetStars is set: 1000 runs resetStarLeft, 1001 runs
 * resetStarRight; init sets 0, so neither runs.
 */
int modeOfBtn=0;
boolean hadChooseMode;
boolean btnDown;
float size,rotation,angle;
int timeOfRotationBgRotation;
//行星
float xOfMoon,yOfMoom;
float yOfBolll;
float xOfStar1,yOfStar1;
float xOfStar2,yOfStar2;
float xOfStar3,yOfStar3;
float xOfStar4,yOfStar4;
/**
 * Each status is 0 while its body moves down and 1 while it moves up, giving a bobbing motion
 * between two bounds.
 */
int statusOfStar1,statusOfStar2,statusOfStar3,statusOfStar4;
int status;
//第二个怪物
float x1,y1;
float x2,y2;
int statusOfmonster2;

//旋转的星型
float starX,starY,starX1,starY1;
int starStatus;
int starStatus1;
/**
 * Horizontal offset added to the whole star path: 200 after init or resetStarRight, 0 after
 * resetStarLeft.
 */
float lengtLeftToRight;
float starRotation;
boolean resetStars;

boolean playBtnDown;
int timeOfShowShopBtnState;
    public Title(String id) {
        super(id);
    }

    public void init() {
    	timeOfShowShopBtnState=0;
    	r=new Random();
    	playBtnDown=false;
    	timeOfRotationBgRotation=0;
    	angle=90;
    	size=1;
    	rotation=0;
    	X5=X4=X3=X2=X1=240;
    	Y5=Y4=Y3=Y2=Y1=650;
    	v=10;
    	modeOfBtn=0;
    	x1=180;// mary
    	y1=60;
    	x2=60;// ali
    	y2=250; 
    	
    	starX=65;
    	starY=403;
    	starX1=65;
    	starY1=403;
    	starStatus=0;
    	starStatus1=0;
    	starRotation=0;
    	lengtLeftToRight=200;
    	resetStars=false;
    	
    	statusOfmonster2=0; 
    	// Four frames taken from the "monster2" imageset, named "0" to "3", each added with a
    	// duration argument of 100.
    	fs2=new FrameSequence("monster2", 110, 110);
    	for(int i=0;i<4;i++) fs2.addFrame(GameManage.imgMgr.getImageset("monster2").getImage(i+""), 0, 0, 100);
    	
    	
    	fa1=new FrameAnimation();
    	fa2=new FrameAnimation();
    	fa_zhayan=new FrameAnimation();
    	fa1.setMode(3);
    	fa2.setMode(3);
    	fa_zhayan.setMode(1);
    	fa2.playFrameSequence(fs2);
    	fa_zhayan.playFrameSequence(fs_zhayan);
    	hadChooseMode=false;
    	btnDown=false;
    	
    	addChild(new Button(360,670,GameManage.image("playBtn"))
    	{
    		@Override
    		public void down(int key) {
    			// Only marks the exit animation; upDate does the scene change later, once monster2
    			// has slid off screen.
    			playBtnDown=true;
    			Content.mode=2;
    			GameManage.gameAudio.stopSound("titleMusic");
    			GameActivity.isGoto();
    			Content.player.init();
    			Log.i("PLAY已经点击","PLAY已经点击");
    		}
    		
    	});
    	addChild(new Button(100,670,GameManage.image("jiLuBtn"))
    	{
    		@Override
    		public void down(int key) {
    			gotoScene("bangdan", false);				
    		}
    		
    	});
    	addChild(new Button(70,480,GameManage.image("helpBtn"))
    	{
    		@Override
    		public void down(int key) {
    			gotoScene("help", false);				
    		}
    		
    	});
    	addChild(new Button(430,40,GameManage.image("exitBtn"))
    	{
    		@Override
    		public void down(int key) {
    			// Dialogs must be built on the Android UI thread, so the dialog is posted there
    			// rather than shown from the button callback.
    			GameActivity.d_activity.runOnUiThread(new Runnable() {
					public void run() {
						ExitDialog(GameActivity.d_activity);		
					}
    				});
    		}
    		
    	});
    	//添加音效控制按钮
        soundBtn	= new StateButton(390,450,new Image[] { GameManage.image("soundOn"),GameManage.image("soundOff") }) {
    		// Toggles Content.sound and ignores the state argument: sound 1 means muted and shows
    		// image index 1 ("soundOff"), sound 0 means unmuted. The new value is saved under
    		// "sound".
    		public void state_change(int state) {
    			if(Content.sound==1) {
    				Content.sound=0;
    				soundBtn.setState(0);
    				Log.i("声音状态","声音状态Content.sound = 0");
    				GameManage.gameAudio.setMute(false);
    			}
    			else{
    				Content.sound=1;
    				soundBtn.setState(1);
    				Log.i("声音状态","声音状态Content.sound = 1");
    				GameManage.gameAudio.setMute(true);
    				}
    			GameActivity.date.fastPutInt("sound",Content.sound);
    		}
   		};
       	addChild(soundBtn);
       	// Syncs the button image with the stored sound setting, so a saved 1 starts on "soundOff".
       	soundBtn.setState(Content.sound);
       	
       	//添加商店按钮
       	shopBtn	= new StateButton(240,520,new Image[] { GameManage.image("shopBtn1"),GameManage.image("shopBtn2") }) {
    		// Any state change plays the button effect and overlays the shop with showScene
    		// instead of replacing this scene with gotoScene.
    		public void state_change(int state) {
    			GameManage.gameAudio.playSfx("button");
    			showScene("shop", false);
    		}
   		};
       	addChild(shopBtn);
       	
       	
       	//星球
       	xOfMoon=460;
       	xOfStar1=450;xOfStar2=200;xOfStar3=300;xOfStar4=200;
       	yOfStar1=300;yOfStar2=400;yOfStar3=600;yOfStar4=700;
       	yOfBolll=610;
       	statusOfStar4=statusOfStar3=statusOfStar2=statusOfStar1=0;
    }

    public void enter() {
    	GameManage.gameAudio.playSound("titleMusic");
    	// Reads saved best scores, keeping the current in-memory value when a key is absent.
    	Content.hightest=GameActivity.date.getFloat("hightest",Content.hightest);
    	Content.hightestOfTimeMode=GameActivity.date.getFloat("hightestOfTimeMode",Content.hightestOfTimeMode);
    	
    }
    public void exit() {
    	
    	
    }

    public void pause() {
    	GameManage.gameAudio.pauseSound("titleMusic");
    	
    }
    public void resume() {
    	GameManage.gameAudio.playSound("titleMusic");
    	
    }
    public void paint(Graphics g) {
    	int i;
    	// Draw order sets layering: background, moon, four bobbing stars, the animation, title,
    	// five moving stars, monsters, then the path stars on top.
    	g.drawImagef(GameManage.image("backGround"),0,0,0,0,1,1,0,-1);
    	g.drawImagef(GameManage.image("moon"),xOfMoon,yOfMoom,0.5f,0.5f,1,1,0,-1);
    	g.drawImagef(GameManage.image("star1"),xOfStar1,yOfStar1,0.5f,0.5f,1,1,0,-1);
    	g.drawImagef(GameManage.image("star2"),xOfStar2,yOfStar2,0.5f,0.5f,1,1,0,-1);
    	g.drawImagef(GameManage.image("star3"),xOfStar3,yOfStar3,0.5f,0.5f,1,1,0,-1);
    	g.drawImagef(GameManage.image("star4"),xOfStar4,yOfStar4,0.5f,0.5f,1,1,0,-1);
    	fa_zhayan.paintf(g, 430, 120, 0.5f, 0.5f, 0.9f, 0.9f, 30, -1);
    	g.drawImagef(GameManage.image("title"), 240, 170, 0.5f, 0.5f, 1, 1, 0, -1);
    	g.drawImagef(GameManage.image("starr1"), X1, Y1, 0.5f, 0.5f, size, size, rotation, -1);   	
    	g.drawImagef(GameManage.image("starr2"), X2, Y2, 0.5f, 0.5f, size, size, rotation, -1);
    	g.drawImagef(GameManage.image("starr3"), X3, Y3, 0.5f, 0.5f, size, size, rotation, -1);
    	g.drawImagef(GameManage.image("starr4"), X4, Y4, 0.5f, 0.5f, size, size, rotation, -1);
    	g.drawImagef(GameManage.image("starr5"), X5, Y5, 0.5f, 0.5f, size, size, rotation, -1);
    	
    	fa1.paintf(g, x1 , y1, 0.5f, 0.5f, 1, 1, 0, -1);
    	fa2.paintf(g, x2 , y2, 0.5f, 0.5f, 1, 1, 0, -1);
    	
    if(hadChooseMode){ 

		g.drawImagef(GameManage.image("rotateStar"), starX+lengtLeftToRight, starY, 0.5f, 0.5f, 0.2f, 0.2f, starRotation, -1);
		g.drawImagef(GameManage.image("rotateStar"), starX1+lengtLeftToRight, starY1, 0.5f, 0.5f, 0.2f, 0.2f, starRotation, -1);
    		// Dot count is the distance travelled divided by 15; the offset cancels out. For
    		// example starX=140 gives (140-65)/15=5 dots at offset+65, 80, ..., 125 on row 403.
    		for(i=0;i<(int)((starX+lengtLeftToRight-(65+lengtLeftToRight))/15);i++)
    			g.drawImagef(GameManage.image("rotateStar"), lengtLeftToRight+(65)+(i*15), 403, 0.5f, 0.5f, 0.1f, 0.1f, starRotation, -1);
    		// Vertical trail of the first star at column offset+207; starY at its 510 cap gives
    		// (510-403)/15=7 dots.
    		for(i=0;i<(int)((starY-403)/15);i++)
    			g.drawImagef(GameManage.image("rotateStar"),lengtLeftToRight+(65+142), 403+(i*15), 0.5f, 0.5f, 0.1f, 0.1f, starRotation, -1);
    		
    		// The second star goes down first and then right, so its horizontal trail is on row
    		// 510 and its vertical trail is at column offset+65.
    		for(i=0;i<(int)((starX1+lengtLeftToRight-(65+lengtLeftToRight))/15);i++)
    			g.drawImagef(GameManage.image("rotateStar"), lengtLeftToRight+(65)+(i*15), 510, 0.5f, 0.5f, 0.1f, 0.1f, starRotation, -1);
    		for(i=0;i<(int)((starY1-403)/15);i++)
    			g.drawImagef(GameManage.image("rotateStar"), lengtLeftToRight+65, 403+(i*15), 0.5f, 0.5f, 0.1f, 0.1f, starRotation, -1);
    }
    	
    }
    
    public void upDate() { 
    	//商店按钮闪动
    	timeOfShowShopBtnState++;
    	// A 20-frame blink cycle: state 1 for frames 0-9, state 0 for frames 10-19.
    	if(timeOfShowShopBtnState%20<10)shopBtn.setState(1);
    	else shopBtn.setState(0);
    	
    	//星球移动
    	xOfMoon-=0.0005f*GameActivity.lastTime();
    	if(xOfMoon<-50)xOfMoon=530;
    	
    	// Bobs between 610 and 620; status starts at its default 0, so it moves down first.
    	if(status==0){
 	   	   yOfBolll+=0.005f*GameActivity.lastTime();
 	   	   if(yOfBolll>=620) status=1;
    	}
    	else if(status==1){
 	   		yOfBolll-=0.005f*GameActivity.lastTime();
 	   		if(yOfBolll<=610) status=0;
    	}
    	
    	if(statusOfStar1==0){
     	   yOfStar1+=0.003f*GameActivity.lastTime();
     	   if(yOfStar1>=305) statusOfStar1=1;
    	}
    	else if(statusOfStar1==1){
     		yOfStar1-=0.003f*GameActivity.lastTime();
     		if(yOfStar1<=295) statusOfStar1=0;
    	} 
    	
    	// Star2 descends at 0.005 but rises at 0.003, so its up and down phases take different
    	// times.
    	if(statusOfStar2==0){
      	   yOfStar2+=0.005f*GameActivity.lastTime();
      	   if(yOfStar2>=405) statusOfStar2=1;
     	}
     	else if(statusOfStar2==1){
      		yOfStar2-=0.003f*GameActivity.lastTime();
      		if(yOfStar2<=395) statusOfStar2=0;
     	} 
    	
    	if(statusOfStar3==0){
       	   yOfStar3+=0.005f*GameActivity.lastTime();
       	   if(yOfStar3>=605) statusOfStar3=1;
      	}
      	else if(statusOfStar3==1){
       		yOfStar3-=0.005f*GameActivity.lastTime();
       		if(yOfStar3<=595) statusOfStar3=0;
      	}
      	
    	// Star4 turns at 710 and 680, so its range is not centred on its start of 700.
    	if(statusOfStar4==0){
        	   yOfStar4+=0.007f*GameActivity.lastTime();
        	   if(yOfStar4>=710) statusOfStar4=1;
       	}
       	else if(statusOfStar4==1){
        		yOfStar4-=0.007f*GameActivity.lastTime();
        		if(yOfStar4<=680) statusOfStar4=0;
       	} 

    	if(resetStars){
    		// Cleared before resetting, so a request is handled in one frame only.
    		resetStars=false;
    		if(modeOfBtn==1000) this.resetStarLeft();
    		else if(modeOfBtn==1001)this.resetStarRight();
    	}
    	
    	//旋转星型移动
    	if(hadChooseMode){
    		// The first star moves right until x reaches 207 (65+142), then moves down; the offset
    		// appears on both sides of the test and cancels.
    		starRotation+=3;
    		if(starStatus==0)
    		{
    			starX +=0.3f*GameActivity.lastTime();
    			if((starX+lengtLeftToRight)>=(65+142)+lengtLeftToRight) starStatus=1;
    		}
    		else if(starStatus==1)
    		{	
    			starY+=0.3f*GameActivity.lastTime();
    			// Capped at 510 instead of changing state, so starStatus stays 1 and the star
    			// stops at the corner.
    			if(starY>=(403+107)) starY=510;
    		}
    		
    		if(starStatus1==0)
    		{
    			starY1 +=0.3f*GameActivity.lastTime();
    			if(starY1>=(403+107)) starStatus1=1;
    			
    		}
    		else if(starStatus1==1)
    		{	
    			// Checks before moving, so the last step can overshoot 207 by one frame's
    			// distance.
    			if((starX1+lengtLeftToRight)<(65+142)+lengtLeftToRight) starX1+=0.3f*GameActivity.lastTime();
    		}
    	}
    	
    	timeOfRotationBgRotation++;
    	// Restarts fa_zhayan's sequence every 100 updates.
    	if(timeOfRotationBgRotation%100==0) fa_zhayan.playFrameSequence(fs_zhayan);
    	fa1.upDate();
    	fa2.upDate();
    	fa_zhayan.upDate();
    	
    	//更新星星的属性
    	size-=0.0005f*GameActivity.lastTime();
    	if(size<=0.1f) size=0.1f;
    	rotation+=0.4f*GameActivity.lastTime();
    	v-=0.01f*GameActivity.lastTime();
    	if(v<=2) v=2;
    	
    	X1+=vx1;Y1+=vy1;
    	X2+=vx2;Y2+=vy2;
    	X3+=vx3;Y3+=vy3;
    	X4+=vx4;Y4+=vy4;
    	X5+=vx5;Y5+=vy5;
    	
    	// Only Y1 is tested, so all five stars restart together when the first one leaves the top,
    	// with size and v restored to 1 and 10.
    	if(Y1<=-50){
    		X5=240;X4=240;X3=240;X2=240;X1=240;
    		Y5=400;Y4=400;Y3=400;Y2=400;Y1=400;
    		v=10;
    		size=1;
    	}
    	
    	if(!playBtnDown){
    		// Until play is pressed, monster2 bobs between y 220 and 280.
    		if(statusOfmonster2==0){
    			y2-=0.05f*GameActivity.lastTime();
    			if(y2<=220) statusOfmonster2=1;
    		}
    		else if(statusOfmonster2==1){
    			y2+=0.05f*GameActivity.lastTime();
    			if(y2>=280) statusOfmonster2=0;
    		}
    	}
    	else if(playBtnDown){
			// Monster1 leaves left at 0.2 and monster2 right at 0.4; from x2=60, reaching 520
			// takes 460/0.4=1150 units of lastTime in total.
			x1-=0.2f*GameActivity.lastTime();
			x2+=0.4f*GameActivity.lastTime();
			if(x2>=520){
				gotoScene("game", true);
				Content.bg.create(460, 240, Content.bgSpeedNormal, GameManage.image("wallright"));
				Content.bg.create(20, 240, Content.bgSpeedNormal, GameManage.image("wallleft"));
				// Positions and flags are restored so the title starts fresh the next time it is
				// shown.
				x1=180;
				x2=60;
				playBtnDown=false;
				hadChooseMode=false;
			}
	    }
    	
    	if(btnDown){
    		btnDown=false;
    	}
    }

    public boolean OnTouchPressed(int id,float x, float y) {

    	// Returns false to report the touch as not consumed; taps are left to the child buttons.
    	return false;
    }

    public boolean OnTouchMoved(int id,float x, float y) {
		    	
        return false;
    }

    public boolean OnTouchReleased(int id,float x, float y) {

        return false;
    }  
    public boolean KeyPressed(int key,KeyEvent e) {
        return false;
    }

    public boolean KeyReleased(int key,KeyEvent e) {

        return false;
    }
    public void action_end(int flag) {

    }
    /**
     * Returns both path stars to (65,403) with their state, rotation and offset 0; resetStarRight
     * differs only in using offset 200.
     */
    public void resetStarLeft(){
    	starX=65;
    	starY=403;
    	starX1=65;
    	starY1=403;
    	starStatus=0;
    	starStatus1=0;
    	starRotation=0;
    	lengtLeftToRight=0;
    }
    public void resetStarRight(){
    	starX=65;
    	starY=403;
    	starX1=65;
    	starY1=403;
    	starStatus=0;
    	starStatus1=0;
    	starRotation=0;
    	lengtLeftToRight=200;
    }
    
 //  对话框
 	private void ExitDialog(final Context context) {
 		AlertDialog isExit = new AlertDialog.Builder(context)
 		// 对话框标题
 		.setTitle("游戏退出")
 		// 对话框消息
 		.setMessage("是否退出游戏?")
 		// 按下按钮执行的动作，定义一个button监听器
 		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
 			public void onClick(DialogInterface dialog, int which) {
 				// Saves best scores, item counts and purchase flags; the purchase keys differ from
 				// the field names, and any loader has to use these same keys.
 				GameActivity.date.fastPutFloat("hightestOfTimeMode", Content.hightestOfTimeMode);
 				GameActivity.date.fastPutFloat("hightest", Content.hightest);
 				
 				GameActivity.date.fastPutFloat("hight2", Content.hight2);
 				GameActivity.date.fastPutFloat("hight3", Content.hight3);
 				GameActivity.date.fastPutFloat("hight4", Content.hight4);
 				GameActivity.date.fastPutFloat("hight5", Content.hight5);

 				GameActivity.date.fastPutInt("numOfCiTie", Content.numOfCiTie);
 				GameActivity.date.fastPutInt("numOfHuoJian", Content.numOfHuoJian);
 				GameActivity.date.fastPutInt("numOfProtect", Content.numOfProtect);
 				GameActivity.date.fastPutInt("numOfRevive", Content.numOfRevive);
 				
 				GameActivity.date.fastPutBoolean("hadBuyXiaoJi", Content.hadBuyMary);
 				GameActivity.date.fastPutBoolean("hadBuyXiSi", Content.hadBuyAli);
 				// Ends the process at once, so state not written above is lost.
 				System.exit(0);
 			}
 		})
 		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
 			// Does nothing further; the dialog closes on the button press.
 			public void onClick(DialogInterface dialog, int which) {
 			}
 		}).create();
 		// Back key and outside touches cannot dismiss the dialog; only its two buttons close it.
 		isExit.setCancelable(false);
 		isExit.show();
 	}

 	private void keyDowm() {
 	}

}
