/*
 * Drives the player sprite, which runs along one vertical edge at a time and crosses to the other
 * edge when the screen is touched; it also handles the death fall, the shield pulse and per-skin
 * sprite loading. The constructor, and later init, build frame sequences and animations into
 * mostly static fields, so all Player objects share one set of animation state, hp and
 * playerAction. Each frame, upDate advances the state machine using GameActivity.lastTime() and
 * paint draws the matching animation. Both do nothing while Content.huoJian is set. The jump
 * animation's playEnd callback moves the action from jump to rotate, and reaching the far edge
 * during rotate switches back to running.
 */
package com.zenvoria.intospace.game;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.scene.Game;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.template.HitObject;
import zenvoria.game.engine.window.Graphics;

public class Player extends HitObject{
	public static FrameAnimation fa_die;
	public static FrameSequence fs_die;
	/**
	 * Stays false until other code sets it. While hp is at or below zero and this is false, upDate
	 * keeps asking for the revive overlay instead of playing the death fall.
	 */
	public static boolean hadToRevive=false;
	/**
	 * Action codes held in playerAction: 1 to 3 belong to the left edge and 6 to 8 to the right.
	 * RIGHT and LEFT are the separate codes kept in playerPosition.
	 */
	public static int RUNLEFT=1;
	public static int RUNRIGHT=6;
	public static int JUMPLEFT=2;
	public static int JUMPRIGHT=7;
	public static int ROTATELEFT=3;
	public static int ROTATERIGHT=8;
	public static int RIGHT=4;
	public static int LEFT=5;
	/**
	 * Shared across instances and not reset by the constructor or init. At or below zero, upDate
	 * and paint take the death path.
	 */
	public static int hp=1;
	public static FrameSequence fs_run;
	public static FrameSequence fs_jump;
	public static FrameSequence fs_rotate;
	public static FrameSequence fs_runFast;
	FrameSequence fs_yan;
	FrameAnimation fa_yan;
	public static FrameAnimation fa1;
	public static FrameAnimation fa2;
	public static FrameAnimation fa3;
	public static FrameAnimation fa_runFast;
	int typeOfJumoSfx=0;
	Random r=new Random();
	public  static int playerAction;
	public boolean dieRight=false;
	public boolean dieLeft=false;
	/**
	 * Vertical centre of the death sprite, starting at the running height 550. The fall ends the
	 * game once it reaches 850.
	 */
	public float yOfDie=550;
	/**
	 * Fall speed, grown each frame and fed negated into Content.bgSpeedNormal.
	 */
	public float vOfDie=0;
	/**
	 * Horizontal centre of the player, kept between positionX (65) and 480 - positionX (415) while
	 * alive.
	 */
	public float x;
	float positionX;
	/**
	 * Movement uses vx*3, which is 0.6 per time unit. Going from 65 to 415 is 350 px, so a
	 * crossing takes about 583 units across the jump and rotate phases.
	 */
	float vx;
	float angle1;
	float angle2;
	public int playerPosition;
	/**
	 * Makes the death sound play once per death. It is cleared on every living frame.
	 */
	public boolean hadPlayMusic;
	Image[] playerrunFast;
	Image [] playerDie;
	Image [] yan;
	FrameSequence fs_protected;
	FrameAnimation fa_protected;
	float sizeOfProtect;
	/**
	 * Direction of the shield pulse: 0 grows sizeOfProtect, 1 shrinks it.
	 */
	int statusOfsizeOfProtect;
	float size;
/**
 * Loads the default skin images, builds every frame sequence and animation, and starts the player
 * running on the left edge. fs_rotate reuses the jump imageset with 100 per frame instead of 150.
 * Content.npcmng must already exist, because the shield sequence is taken from it.
 */
public Player()
{
	hadToRevive=false;
	type=Content.PLAYER;
	x=65;
	positionX=65;
	vx=0.2f;
	angle2=0;
	angle1=0;
	playerAction=RUNLEFT;
	playerPosition=LEFT;
	 hadPlayMusic=false;
	playerrunFast =new Image[]{
			 GameManage.image("playerRun1"),
			 GameManage.image("playerRun2"),
			 GameManage.image("playerRun3"),
			 GameManage.image("playerRun4")};
	 playerDie=new Image[]{
			 GameManage.image("playerDie1"),
			 GameManage.image("playerDie2")};
	 size=0.7f;
	fs_run=new FrameSequence("playerRun",131,148);
	for(int i=0;i<4;i++)
	{
		fs_run.addFrame(GameManage.imgMgr
				.getImageset("playerRun").getImage(i+""), 0, 0, 150);
	}
	fs_runFast=new FrameSequence("playerRunFast",140,143);
	for(int i=0;i<4;i++)
	{
		fs_runFast.addFrame(playerrunFast[i], 0, 0, 50);
	}
	
	fs_die=new FrameSequence("playerDie",140,160);
	for(int i=0;i<2;i++)
	{
		fs_die.addFrame(playerDie[i], 0, 0,100);
	}
		
	fs_jump=new FrameSequence("playerJump",94,61);
	for(int i=0;i<2;i++)
	{
		fs_jump.addFrame(GameManage.imgMgr
				.getImageset("playerJump").getImage(i+""), 0, 0,150);
	}
	fs_rotate=new FrameSequence("playerJump",94,61);
	for(int i=0;i<2;i++)
	{
		fs_rotate.addFrame(GameManage.imgMgr
				.getImageset("playerJump").getImage(i+""), 0, 0,100);
	}
	
	//animation
	fa1=new FrameAnimation();
	fa1.setMode(3);
	fa1.playFrameSequence(fs_run);
	///人物翅膀
	yan=new Image[]{
			 GameManage.image("yan1"),
			 GameManage.image("yan2"),
			 GameManage.image("yan3")
	};
	fs_yan=new FrameSequence("yan",22,70);
	for(int i=0;i<3;i++)
	{
		fs_yan.addFrame(yan[i], 0, 0, 100);
	}
	fa_yan=new FrameAnimation();
	fa_yan.setMode(3);
	fa_yan.playFrameSequence(fs_yan);
	//保护罩
	fs_protected=Content.npcmng.fs_hudun;
	fa_protected=new FrameAnimation();
	fa_protected.setMode(3);
	fa_protected.playFrameSequence(fs_protected);
	sizeOfProtect=1;
	statusOfsizeOfProtect=0;
	
	// when the jump animation ends, switch to the rotate animation
	fa2=new FrameAnimation()
	{

		@Override
		public void playEnd(String anim) {
			// This is the only place in this class that sets ROTATELEFT or ROTATERIGHT, so a jump
			// becomes the rotate phase only when fa2 reports its end. x keeps moving through both
			// phases.
			fa3.playFrameSequence(fs_rotate);
			if(playerPosition==LEFT)
				playerAction=ROTATELEFT;
			else if(playerPosition==RIGHT)
				playerAction=ROTATERIGHT;
		}		
	};
	fa2.setMode(2);
	fa3=new FrameAnimation();
	fa3.setMode(3);
	fa_runFast=new FrameAnimation();
 	fa_runFast.setMode(3);
	fa_runFast.playFrameSequence(fs_runFast);
	fa_die=new FrameAnimation();
	fa_die.setMode(3);
	fa_die.playFrameSequence(fs_die);

}
/**
 * Draws nothing while Content.huoJian is set. When dead, the death animation is drawn rotated 90
 * at (x, yOfDie), with its vertical scale negated when falling from the right. When alive, the
 * shield is drawn first, then one animation chosen by edge and action. Right-edge draws negate a
 * scale to mirror the left-edge art.
 */
public void paint(Graphics g)
{
	if(!Content.huoJian)
	{

		if(hp<=0)//没血，挂了
		{
			// Nothing is drawn for a dead player until upDate has set dieLeft or dieRight, for
			// example while the revive overlay is showing.
			if(dieLeft)
				fa_die.paintf(g,x,yOfDie, 0.5f, 0.5f, 0.8f*size, 0.8f*size, 90, -1);
			else if(dieRight)
				fa_die.paintf(g,x,yOfDie, 0.5f, 0.5f, 0.8f*size, 0.8f*-size, 90, -1);
		}
		else//还活着
		{
			if(Content.hadProtect)
				fa_protected.paintf(g, x, 550, 0.5f, 0.5f, sizeOfProtect, sizeOfProtect, 0, -1);
			if(playerPosition==LEFT)
			{		
				if(playerAction==RUNLEFT)
				{
					fa_yan.paintf(g, 35,615, 0.5f, 0.5f, 1, 1, 0, -1);
					// The fast-run art is drawn 20 px further from the edge and higher, at y 490,
					// at unit scale instead of size.
					if(!Content.playRunFast)
						fa1.paintf(g, x, 550, 0.5f, 0.5f, size,size, 60, -1);
					else
						fa_runFast.paintf(g,20+x,490,0.5f, 0.5f, 1,1, 90, -1);
				}
				else if(playerAction==JUMPLEFT)
				{
					
					fa2.paintf(g,x, 550, 0.5f, 0.5f, size, size, 0, -1);
				}
				else if(playerAction==ROTATELEFT)
				{
					fa3.paintf(g, x, 550, 0.5f, 0.5f, size, size, angle1, -1);
				}		
					
			}
			else if(playerPosition==RIGHT)
			{
	             
				if(playerAction==RUNRIGHT)
				{
				fa_yan.paintf(g, 445,615, 0.5f, 0.5f, -1, 1, 0, -1);
				if(!Content.playRunFast)
					fa1.paintf(g, x, 550, 0.5f, 0.5f, size, -size, 120, -1);
				else
					fa_runFast.paintf(g,x-20,490, 0.5f, 0.5f,1,-1, 90, -1);

				}
				else if(playerAction==JUMPRIGHT)
				{
					
					fa2.paintf(g, x, 550, 0.5f, 0.5f, -size, size, 0,-1);
				}
				else if(playerAction==ROTATERIGHT)
				{
					fa3.paintf(g, x, 550, 0.5f, 0.5f, -size, size, angle2, -1);
				}
					
			}
			// Drawn after the player sprite, 40 px below its centre.
			if(Content.hadCreateCiTie)
				g.drawImagef(GameManage.image("btnCiTie"), x, 590, 0.5f, 0.5f, 0.7f, 0.7f, 0, -1);

		}
	
		
		
		
	}

	

}
/**
 * Hit checks run first so that hp reflects this frame's collisions before the death test.
 */
public void upDate()
{
	if(!Content.huoJian)
	{	
		Content.npcmng.hitChedk(this);
		if(Content.zhuazi!=null)
		Content.zhuazi.hitCheck(this);
		if(Content.bss!=null)
		Content.bss.hitCheck(this);	
		
		if(hp<=0)//判死
		{
			//显示复活界面
			if(!hadToRevive)
			{
				// Requested on every frame until hadToRevive is set.
				GameManage.sceneMgr.getScene("game").showScene("revive", false);
			}
			if(hadToRevive)
			{
				if (!hadPlayMusic)
				{
					hadPlayMusic=true;
					GameManage.gameAudio.playSfx("die");
				}
				// bgSpeedNormal takes the speed from before this frame's increase. With a lastTime
				// of 16, vOfDie rises by 0.04 and yOfDie by 1.6 per frame, so the fall from 550 to
				// 850 takes 300 / 0.1 = 3000 time units.
				Content.bgSpeedNormal=-vOfDie;
				vOfDie+=0.0025f*GameActivity.lastTime();
				yOfDie+=0.1f*GameActivity.lastTime();
				
				// The side is fixed once, because whichever flag is set first blocks the other.
				// The sprite then drifts 0.07 per unit toward the centre line at 240. At exactly
				// 240 neither flag is set, so there is no drift and no death sprite.
				if(x<240&&!dieRight)
					dieLeft=true;
				else if(x>240&&!dieLeft)
					dieRight=true;
				if(dieLeft)
					x+=GameActivity.lastTime()*0.07f;
				else if(dieRight)
					x-=GameActivity.lastTime()*0.07f;
				// Reaching 850 hides the game scene and saves Content.hightest under the key
				// "hightest".
				if(yOfDie>=850)
				{
					//show lose
					GameManage.sceneMgr.getScene("game").hide(true);
					GameActivity.date.fastPutFloat("hightest",Content.hightest);
				}
				fa_die.upDate();
			}
		}
		else//还活着
		{
			if(Content.hadProtect)
			{
				// The shield scale swings between about 0.9 and 1.1 at 0.0005 per unit. Starting
				// at 1, it reaches 1.1 after 200 units, then takes 400 units to fall to 0.9.
				if(statusOfsizeOfProtect==0)
				{
					sizeOfProtect+=GameActivity.lastTime()*0.0005f;
				
					if(sizeOfProtect>=1.1f)
					{
						statusOfsizeOfProtect=1;
					}
				}
				else if(statusOfsizeOfProtect==1)
				{
					sizeOfProtect-=GameActivity.lastTime()*0.0005f;
					if(sizeOfProtect<=0.9f)
					{
						statusOfsizeOfProtect=0;
					}
				}
				fa_protected.upDate();
			}
			hadPlayMusic=false;
			// Content.wuDi is false only while running with no speed-up time left. Any jump or
			// rotate frame sets it true.
			if(playerAction==RUNLEFT||playerAction==RUNRIGHT)
			{
				if(Game.timeOfSpeedUp<=0)
				{	
					Content.wuDi=false; 				
				}
				else
				{
					Content.wuDi=true;
				}
			}
			else
			{
				Content.wuDi=true;
			}
			if(playerPosition==LEFT)
			{
				if(playerAction==RUNLEFT)
				{
					// Clearing the touch flag here means one touch starts only one jump.
					if(Content.touchScreen)
					{
						playerAction=JUMPLEFT;
						Content.touchScreen=false;
						playJump();
					}		
				}
				else if(playerAction==JUMPLEFT)
				{
					x+=vx*3*GameActivity.lastTime();
				}
				else if(playerAction==ROTATELEFT)
				{
					x+=vx*3*GameActivity.lastTime();
					// Landing clamps x to the right edge, 480 - 65 = 415, and restarts the run
					// sequence.
					if(x>=480-positionX)
					{
						x=480-positionX;
						playerAction=RUNRIGHT;
						playerPosition=RIGHT;
						playRun();
					}
				}
			}
			// Not an else: a player that has just landed on the right is checked again in the same
			// frame, so a pending touch can start the return jump at once.
			if(playerPosition==RIGHT)
			{
				if(playerAction==RUNRIGHT)
				{
					if(Content.touchScreen)
					{
						
						Content.touchScreen=false;
						playJump();
						playerAction=JUMPRIGHT;
					}
				}
				else if(playerAction==JUMPRIGHT)
				{
					x-=vx*3*GameActivity.lastTime();				
				}
				else if(playerAction==ROTATERIGHT)
				{
					x-=vx*3*GameActivity.lastTime();
					// Landing clamps x back to 65 on the left edge.
					if(x<=positionX)
					{
						x=positionX;
						playerAction=RUNLEFT;
						playerPosition=LEFT;
						playRun();
					}
				}
			}

			// These animations advance only on the living path. While dead, only fa_die advances.
			fa1.upDate();
			fa2.upDate();
			fa3.upDate();
			fa_runFast.upDate();
			fa_yan.upDate();
		
		}
	}
}
/**
 * Restarts the normal run sequence on fa1 after each landing.
 */
public void playRun(){
	fa1.playFrameSequence(fs_run);
	
}
public void playJump()
{
	fa2.playFrameSequence(fs_jump);
	// r.nextInt() % 3 lies in -2..2, so the absolute value is 0, 1 or 2. For example, -7 % 3 = -1
	// gives 1, which plays jump_2.
	typeOfJumoSfx=Math.abs(r.nextInt()%3);
	if(typeOfJumoSfx==0)
		GameManage.gameAudio.playSfx("jump_1");
	else if(typeOfJumoSfx==1)
		GameManage.gameAudio.playSfx("jump_2");
	else if(typeOfJumoSfx==2)
		GameManage.gameAudio.playSfx("jump_3");
}
/**
 * Rebuilds the sequences for the skin chosen by Content.playerType (1, 2 or 3), then recreates
 * every animation the way the constructor does; position and action are left as they are. Type 3
 * keeps whatever fs_yan already holds. Any other type keeps all existing sequences but still
 * rebuilds the animations.
 */
public void init()
{
	if (Content.playerType==1)
	{
		playerrunFast =new Image[]{
				 GameManage.image("playerRun1"),
				 GameManage.image("playerRun2"),
				 GameManage.image("playerRun3"),
				 GameManage.image("playerRun4")};
		 playerDie=new Image[]{
				 GameManage.image("playerDie1"),
				 GameManage.image("playerDie2")};
		fs_run=new FrameSequence("playerRun",131,148);
		for(int i=0;i<4;i++)
		{
			fs_run.addFrame(GameManage.imgMgr
					.getImageset("playerRun").getImage(i+""), 0, 0, 150);
		}
		fs_runFast=new FrameSequence("playerRunFast",140,143);
		for(int i=0;i<4;i++)
		{
			fs_runFast.addFrame(playerrunFast[i], 0, 0, 50);
		}
		
		fs_die=new FrameSequence("playerDie",140,160);
		for(int i=0;i<2;i++)
		{
			fs_die.addFrame(playerDie[i], 0, 0,100);
		}
			
		fs_jump=new FrameSequence("playerJump",94,61);
		for(int i=0;i<2;i++)
		{
			fs_jump.addFrame(GameManage.imgMgr
					.getImageset("playerJump").getImage(i+""), 0, 0,150);
		}
		fs_rotate=new FrameSequence("playerJump",94,61);
		for(int i=0;i<2;i++)
		{
			fs_rotate.addFrame(GameManage.imgMgr
					.getImageset("playerJump").getImage(i+""), 0, 0,100);
		}
		///人物翅膀
		yan=new Image[]{
				 GameManage.image("yan1"),
				 GameManage.image("yan2"),
				 GameManage.image("yan3")
		};
		fs_yan=new FrameSequence("yan",22,70);
		for(int i=0;i<3;i++)
		{
			fs_yan.addFrame(yan[i], 0, 0, 100);
		}
	}
	else if(Content.playerType==2)
	{
		playerrunFast =new Image[]{
				 GameManage.image("playerRun12"),
				 GameManage.image("playerRun222"),
				 GameManage.image("playerRun32"),
				 GameManage.image("playerRun42")};
		 playerDie=new Image[]{
				 GameManage.image("playerDie12"),
				 GameManage.image("playerDie22")};
		fs_run=new FrameSequence("playerRun22",131,148);
		for(int i=0;i<4;i++)
		{
			fs_run.addFrame(GameManage.imgMgr
					.getImageset("playerRun22").getImage(i+""), 0, 0, 150);
		}
		fs_runFast=new FrameSequence("playerRunFast",140,143);
		for(int i=0;i<4;i++)
		{
			fs_runFast.addFrame(playerrunFast[i], 0, 0, 50);
		}
		
		fs_die=new FrameSequence("playerDie",140,160);
		for(int i=0;i<2;i++)
		{
			fs_die.addFrame(playerDie[i], 0, 0,100);
		}
			
		fs_jump=new FrameSequence("playerJump22",94,61);
		for(int i=0;i<2;i++)
		{
			fs_jump.addFrame(GameManage.imgMgr
					.getImageset("playerJump22").getImage(i+""), 0, 0,150);
		}
		fs_rotate=new FrameSequence("playerJump22",94,61);
		for(int i=0;i<2;i++)
		{
			fs_rotate.addFrame(GameManage.imgMgr
					.getImageset("playerJump22").getImage(i+""), 0, 0,100);
		}
		///人物翅膀
		yan=new Image[]{
				 GameManage.image("yan12"),
				 GameManage.image("yan22"),
				 GameManage.image("yan32")
		};
		fs_yan=new FrameSequence("yan",22,70);
		for(int i=0;i<3;i++)
		{
			fs_yan.addFrame(yan[i], 0, 0, 100);
		}
	}
	else if (Content.playerType==3)
	{
		playerrunFast =new Image[]{
				 GameManage.image("playerRun13"),
				 GameManage.image("playerRun23"),
				 GameManage.image("playerRun33"),
				 GameManage.image("playerRun43")};
		 playerDie=new Image[]{
				 GameManage.image("playerDie13"),
				 GameManage.image("playerDie23")};
		fs_run=new FrameSequence("playerRun333",131,148);
		for(int i=0;i<4;i++)
		{
			fs_run.addFrame(GameManage.imgMgr
					.getImageset("playerRun333").getImage(i+""), 0, 0, 150);
		}
		fs_runFast=new FrameSequence("playerRunFast",140,143);
		for(int i=0;i<4;i++)
		{
			fs_runFast.addFrame(playerrunFast[i], 0, 0, 50);
		}
		
		fs_die=new FrameSequence("playerDie",140,160);
		for(int i=0;i<2;i++)
		{
			fs_die.addFrame(playerDie[i], 0, 0,100);
		}
			
		fs_jump=new FrameSequence("playerJump3",94,61);
		for(int i=0;i<2;i++)
		{
			fs_jump.addFrame(GameManage.imgMgr
					.getImageset("playerJump3").getImage(i+""), 0, 0,150);
		}
		fs_rotate=new FrameSequence("playerJump3",94,61);
		for(int i=0;i<2;i++)
		{
			fs_rotate.addFrame(GameManage.imgMgr
					.getImageset("playerJump3").getImage(i+""), 0, 0,100);
		}
	}
	fa1=new FrameAnimation();
	fa1.setMode(3);
	fa1.playFrameSequence(fs_run);
	
	fa_yan=new FrameAnimation();
	fa_yan.setMode(3);
	fa_yan.playFrameSequence(fs_yan);
	fs_protected=Content.npcmng.fs_hudun;
	fa_protected=new FrameAnimation();
	fa_protected.setMode(3);
	fa_protected.playFrameSequence(fs_protected);
	sizeOfProtect=1;
	statusOfsizeOfProtect=0;
	
	// when the jump animation ends, switch to the rotate animation
	fa2=new FrameAnimation()
	{

		@Override
		public void playEnd(String anim) {
			fa3.playFrameSequence(fs_rotate);
			if(playerPosition==LEFT)
				playerAction=ROTATELEFT;
			else if(playerPosition==RIGHT)
				playerAction=ROTATERIGHT;
		}		
	};
	fa2.setMode(2);
	fa3=new FrameAnimation();
	fa3.setMode(3);
	fa_runFast=new FrameAnimation();
 	fa_runFast.setMode(3);
	fa_runFast.playFrameSequence(fs_runFast);
	fa_die=new FrameAnimation();
	fa_die.setMode(3);
	fa_die.playFrameSequence(fs_die);
	
}
/**
 * Always reports no hit, and onHit ignores results. Collision tests run from upDate instead, by
 * passing this player to Content.npcmng, zhuazi and bss.
 */
@Override
public boolean hitCheck(HitObject obj) {
	return false;
}
@Override
public void onHit(int result) {
	
}
}
