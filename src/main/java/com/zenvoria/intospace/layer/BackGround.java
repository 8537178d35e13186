/*
 * Draws and scrolls the game backdrop: a full-screen image, four stars, a moon and a cloud, then
 * hands painting and updating to the shared background manager in Content.bg. upDate moves each
 * decoration down by its own rate times GameActivity.lastTime(), so speed follows frame time. Once
 * a star or the moon passes y 900, it returns above the top at a random x. The backdrop swaps to
 * bg2 when pass.time reaches 6000 and the static bg2True flag, which UI sets, is on.
 */
package com.zenvoria.intospace.layer;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;
import com.zenvoria.intospace.background.bkgmng;
import com.zenvoria.intospace.game.pass;

import java.util.Random;

import zenvoria.game.engine.opengl.FrameAnimation;
import zenvoria.game.engine.opengl.FrameSequence;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Layer;

public class BackGround extends Layer{

	FrameSequence frameSequence;
	float x;
	float y;
	
	Image[] images;
	
	
	float xOfBg;
	float xOfMoon;
	float xOfStar1;
	float xOfStar2;
	float xOfStar3;
	float xOfStar4;
	
	float yOfMoom;
	float yOfStar1;
	float yOfStar2;
	float yOfStar3;
	float yOfStar4;
	
	float yOfBolll;
	
	/**
	 * Shared with UI, which switches it on once its cloud passes y 400; nothing here clears it.
	 */
	public static boolean bg2True;
	
	float yOfCloud;
	FrameAnimation frameAnimation;
	Random random;
	public BackGround(float x, float y, float width, float height, float anchorX, float anchorY) {
		super(x, y, width, height, anchorX, anchorY);
		//背景更新
		Content.bg = new bkgmng();
		xOfBg = 0;
		xOfMoon = 300;
		xOfStar1 = 450;
		xOfStar2 = 200;
		xOfStar3 = 300;
		xOfStar4 = 200;
		yOfMoom = 200;
		yOfStar1 = 100;
		yOfStar2 = 400;
		yOfStar3 = 600;
		yOfStar4 = -100;
		yOfBolll = 610;
		yOfCloud = -300;
		
		frameAnimation = new FrameAnimation();
        frameAnimation.setMode(3);
        random = new Random();
	}

	@Override
	public void paint(Graphics g) {
		if(pass.time >= 6000 && bg2True)
			g.drawImagef(GameManage.image("bg2"),240,400,0.5f,0.5f,1.0f,1.0f,0f, -1);
		else
            g.drawImagef(GameManage.image("backGround"),240,400,0.5f,0.5f,1.0f,1.0f,0f, -1);
		
		g.drawImagef(GameManage.image("star3"),xOfStar3,yOfStar3,0.5f,0.5f,1.0f,1.0f,0f, -1);
		g.drawImagef(GameManage.image("star2"),xOfStar2,yOfStar2,0.5f,0.5f,1.0f,1.0f,0f, -1);
		g.drawImagef(GameManage.image("star1"),xOfStar1,yOfStar1,0.5f,0.5f,1.0f,1.0f,0f, -1);
		g.drawImagef(GameManage.image("star4"),xOfStar4,yOfStar4,0.5f,0.5f,1.0f,1.0f,0f, -1);
		g.drawImagef(GameManage.image("moon"),xOfMoon,yOfMoom,0.5f,0.5f,1.0f,1.0f,0f, -1);
		g.drawImagef(GameManage.image("cloud"),240,yOfCloud,0.5f,0.5f,1.0f,1.0f,0f, -1);

		// Drawn last so the manager's content sits above the sky decorations.
		Content.bg.paint(g);
	}

	@Override
	public void upDate() {

		Content.bg.upDate();
		
		yOfMoom += 0.08f * GameActivity.lastTime();
		if (yOfMoom > 900) {
			yOfMoom = -100;
			// Java % keeps the sign of nextInt(), so abs gives 0 to 479; for example -1000 % 480
			// is -40, giving x 40.
			xOfMoon = Math.abs(random.nextInt() % 480);
		}
		yOfStar1 += 0.004f * GameActivity.lastTime();
		if (yOfStar1 > 900) {
			yOfStar1 = -100;
			xOfStar1 = Math.abs(random.nextInt() % 480);
		}
		yOfStar2 += 0.002f * GameActivity.lastTime();
		if (yOfStar2 > 900) {
			xOfStar2 = Math.abs(random.nextInt() % 480);
			yOfStar2 = -100;
		}
		yOfStar3 += 0.001f * GameActivity.lastTime();
		if (yOfStar3 > 900) {
			yOfStar3 = -100;
			xOfStar3 = Math.abs(random.nextInt() % 480);
		}
		yOfStar4 += 0.006f * GameActivity.lastTime();
		if (yOfStar4 > 900) {
			yOfStar4 = -100;
			xOfStar4 = Math.abs(random.nextInt() % 480);
		}
		yOfBolll += 0.01f * GameActivity.lastTime();
		
		yOfCloud += 1 * GameActivity.lastTime();
		
		if (yOfCloud >= 20000.0f) {
			yOfCloud = -500;
		}
	}
	
}
