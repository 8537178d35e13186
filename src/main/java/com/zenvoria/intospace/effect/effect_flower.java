/*
 * A burst of twelve star images that fly outward in straight lines while they spin and swell, then
 * shrink away. The constructor gives each particle a direction, and upDate moves every particle by
 * its fixed velocity. Size goes through two phases: it grows until it reaches 1.5, then shrinks
 * until it is 0 or less, and at that point hp becomes 0.
 */
package com.zenvoria.intospace.effect;

import com.zenvoria.intospace.GameManage;
import com.zenvoria.intospace.activity.GameActivity;

import java.util.Random;

import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.opengl.T3Math;
import zenvoria.game.engine.window.Graphics;

public class effect_flower extends effectBase{
	float size = 1.0f ;
	//切片1-5
	Image im1 ;
	Image im2 ;
	Image im3 ;
	Image im4 ;
	Image im5 ;
	
	Random r;
	float[] angle;  
	float[] vx ;
	float[] vy ;
	/**
	 * Particle positions; these arrays hide the inherited x and y, which this class leaves unused.
	 */
	float[] x ;
	float[] y ;
	//状态
	int status;
	//旋转
	float rotation ;
	float aa;
	/**
	 * 构造函数
	 * @param _x x轴
	 * @param _y y轴
	 */
	public effect_flower(float _x , float _y){
		hp = 1;
		im1 = GameManage.image("starr1") ;
		im2 = GameManage.image("starr2") ;
		im3 = GameManage.image("starr3") ;
		im4 = GameManage.image("starr4") ;
		im5 = GameManage.image("starr5") ;
		r = new Random();
		angle = new float[12];  
		vx = new float[12];
		vy = new float[12];
		x = new float[12];
		y = new float[12];
		status = 0;
		for (int i = 0; i < 12; i++) {
				//初始化各个点的坐标
				x[i] = _x;
				y[i] = _y;
				//绘图的角度的计算  
				aa = Math.abs(r.nextInt()%10)+25;
				angle[i] = aa*i;
				//分解纵坐标运动的速度的坐标轴矢量
				//vx x轴
				//vy y轴
				vx[i] = (float) Math.cos(T3Math.DegToRad(angle[i]))*6;
				vy[i] = (float) Math.sin(T3Math.DegToRad(angle[i]))*6;
		}
		rotation = 0;
	}

	@Override
	public void paint(Graphics g) {
		//切片的绘制
		g.drawImagef(im1, x[0], y[0], 0.5f, 0.5f, size, size, rotation , -1);
		// Twelve particles cycle through the five slice images; all share one size and rotation.
		g.drawImagef(im2, x[1], y[1], 0.5f, 0.5f, size, size,rotation , -1);
		g.drawImagef(im3, x[2], y[2], 0.5f, 0.5f, size, size,rotation , -1);
		g.drawImagef(im4, x[3], y[3], 0.5f, 0.5f, size, size,rotation , -1);
		g.drawImagef(im5, x[4], y[4], 0.5f, 0.5f, size, size,rotation , -1);
		g.drawImagef(im1, x[5], y[5], 0.5f, 0.5f, size, size,rotation , -1);
		g.drawImagef(im1, x[6], y[6], 0.5f, 0.5f, size, size,rotation , -1);
		g.drawImagef(im2, x[7], y[7], 0.5f, 0.5f, size, size,rotation , -1);
		g.drawImagef(im3, x[8], y[8], 0.5f, 0.5f, size, size,rotation , -1);
		g.drawImagef(im4, x[9], y[9], 0.5f, 0.5f, size, size,rotation , -1);
		g.drawImagef(im5, x[10], y[10], 0.5f, 0.5f, size, size,rotation , -1);
		g.drawImagef(im1, x[11], y[11], 0.5f, 0.5f, size, size,rotation , -1);
		
	}

	@Override
	public void upDate() {
		
		// Movement is per call and is not scaled by lastTime, unlike size and rotation.
		for(int i = 0; i < 12; i++){
				x[i] += vx[i];
				y[i] += vy[i];
		}
		
		if(status == 0) {
			// Growth is scaled by GameActivity.lastTime(); the switch happens on the first update
			// where size is 1.5 or more.
			size += 0.01f*GameActivity.lastTime();
			if(size >= 1.5){
				status = 1;
			}
		}else if(status == 1) {
			// Shrinking runs at 0.0015 per unit of lastTime against 0.01 for growth, so the fade
			// lasts longer than the swell.
			size -= 0.0015f*GameActivity.lastTime();
			if(size <= 0){
				hp = 0;
			}
		}
		rotation -= 0.6f*GameActivity.lastTime();
	}

}
