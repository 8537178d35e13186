/*
 * Gathers the engine's managers into static fields shared by the whole game, together with short
 * helpers for images, messages and rectangles. The scene manager is created and added to the
 * window manager in a single initializer. mainGame, textMgr and gameAudio start as null and must
 * be assigned before any code uses them, for example before loading stage 10 calls gameAudio.
 */
package com.zenvoria.intospace;

import com.zenvoria.intospace.activity.GameActivity;

import zenvoria.game.engine.MsgHandler;
import zenvoria.game.engine.action.ComboActionMgr;
import zenvoria.game.engine.opengl.FrameMgr;
import zenvoria.game.engine.opengl.GameAudio;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.opengl.ImageMgr;
import zenvoria.game.engine.opengl.Rect;
import zenvoria.game.engine.opengl.TextMgr;
import zenvoria.game.engine.opengl.TimerMgr;
import zenvoria.game.engine.window.SceneMgr;
import zenvoria.game.engine.window.WindowMgr;

/**
 * 游戏控制
 */
public class GameManage 
{
	
	
	static public FrameMgr frameMgr = new FrameMgr();  // 帧频管理
	static public ImageMgr imgMgr = new ImageMgr();    // 图片管理
	static public TimerMgr timerMgr = new TimerMgr();  // 计时器管理
	static public WindowMgr winMgr = new WindowMgr();  // 窗口管理
	/**
	 * The value returned by addWindow is passed straight to getWindow, and the result is cast back
	 * to SceneMgr, so the scene manager is also one of the windows.
	 */
	static public SceneMgr sceneMgr =(SceneMgr) winMgr.getWindow(winMgr.addWindow(new SceneMgr())); // 场景管理
	static public ComboActionMgr cactMgr = new ComboActionMgr();  // 动作组合管理
	static public GameActivity mainGame = null;
	static public TextMgr textMgr = null;
	static public GameAudio gameAudio = null;
		
	static public Image image(String name){
		return imgMgr.getImage(name);
	}
	static public void message(String msg){
		handler.sendMessage(msg);
	}
	/**
	 * Converts a position and size into edges; for example, rect(10, 20, 30, 40) gives left 10,
	 * top 20, right 40 and bottom 60.
	 */
	static public Rect rect(float left,float top,float width,float height){
		return new Rect(left, top, left+width, top+height);
	}
	/**
	 * Gives the cell at column x and row y in a grid of width by height cells; for example, width
	 * 32, height 32, x 2 and y 1 give (64, 32, 96, 64).
	 */
	static public Rect imRect(Image im,float width,float height,float x,float y){
		return new Rect(x*width,y*height,(x+1)*width,(y+1)*height);
	}
	static MsgHandler handler=new MsgHandler(); 
}
