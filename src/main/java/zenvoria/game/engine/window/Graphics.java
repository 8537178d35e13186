package zenvoria.game.engine.window;

import zenvoria.game.engine.opengl.Colour;
import zenvoria.game.engine.opengl.GLRender;
import zenvoria.game.engine.opengl.Image;
import zenvoria.game.engine.opengl.Imageset;
import zenvoria.game.engine.opengl.Rect;
import zenvoria.game.engine.opengl.T3Math;
import zenvoria.game.engine.opengl.Vector2;

/**
 * 绘图类
 */
public class Graphics {
	/**
	 * 窗口
	 */
	Window d_win;
	/**
	 * 临时顶点变量
	 */
	Vector2 temp;
	/**
	 * 最终缩放
	 */
	Vector2 d_scale;
	/**
	 * 最终颜色
	 */
	Colour d_colour;
	/**
	 * 要绘制数字的各位，由低位到高位
	 */
	int num_table[];
	/**
	 * 面板改动后Rect
	 */
	Rect d_rec;
	/**
	 * 每个数字的宽度
	 */
	float num_width;
	/**
	 * 数字总数
	 */
	int num_cnt;
	/**
	 * 构造一个绘图类
	 */
	public Graphics(Window win)
	{
		// Every draw maps points through the window's matrix and combines them with the window's
		// current scale, colour and angle.
		d_win=win;
		// These scratch objects are overwritten by every draw call.
		temp=new Vector2();
		d_scale=new Vector2();
		d_colour=new Colour();
		// Ten slots cover the ten decimal digits of a non-negative int.
		num_table=new int[10];
		d_rec=new Rect();
		num_width=0.0f;
		num_cnt=0;
	}
	/**
	 * 描述：绘制图片<br>
	 * 参数：<br>
	 * @param im 绘制的贴图<br>
	 * @param x 绘制的点的位置X<br>
	 * @param y 绘制的点的位置Y<br>
	 * @param anchor_x 点的位置相对于图片的坐标X，单位为像素<br>
	 * @param anchor_y 点的位置相对于图片的坐标Y，单位为像素<br>
	 * @param scale_x 绘制的图片在X轴的缩放<br>
	 * @param scale_y 绘制的图片在Y轴的缩放<br>
	 * @param rotate 绘制图片的旋转角度<br>
	 * @param colour 绘制图片的颜色ARGB格式
	 */
	public void drawImage(Image im, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y, float rotate, int colour)
	{
		// A null image draws nothing.
		if(im==null)return;
		temp.setXY(x, y);
		// Transforms x,y into screen space in place.
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = d_win.d_realityDate.scale.d_x * scale_x;
		d_scale.d_y = d_win.d_realityDate.scale.d_y * scale_y;
		Colour c=d_win.d_realityDate.colour;
		d_colour.setARGB(colour);
		// Tints the image by multiplying each channel with the window's current colour.
		d_colour.setARGB(d_colour.d_alpha*c.d_alpha, d_colour.d_red*c.d_red, d_colour.d_green*c.d_green, d_colour.d_blue*c.d_blue);
		// Window rotation is added to the image's own rotation.
		GLRender.getSingleton().drawImage(im, temp.d_x, temp.d_y, anchor_x, anchor_y, d_scale.d_x, d_scale.d_y, rotate+d_win.d_realityDate.angle, d_colour.d_argb);
	}
	/**
	 * 画图片fix anchor(传入的 anchor 必须在 0-1 之间)
	 * @param anchor_x 锚点位置X  isfix
	 * @param anchor_y 锚点位置Y  isfix
	 */
	public void drawImagef(Image im, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y, float rotate, int colour)
	{
		// The anchor here is a fraction of the image size, unlike the pixel anchor of drawImage.
		// For example, 0.5 on a 64-pixel wide image gives 32.
		if(im==null)return;
		temp.setXY(x, y);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = d_win.d_realityDate.scale.d_x * scale_x;
		d_scale.d_y = d_win.d_realityDate.scale.d_y * scale_y;
		Colour c=d_win.d_realityDate.colour;
		d_colour.setARGB(colour);
		d_colour.setARGB(d_colour.d_alpha*c.d_alpha, d_colour.d_red*c.d_red, d_colour.d_green*c.d_green, d_colour.d_blue*c.d_blue);
		GLRender.getSingleton().drawImage(im, temp.d_x, temp.d_y, anchor_x*im.width(), anchor_y*im.height(), d_scale.d_x, d_scale.d_y, rotate+d_win.d_realityDate.angle, d_colour.d_argb);
	}
	/**
	 * 指定了rect
	 */
	public void drawImage(Image im,Rect rec, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y, float rotate, int colour)
	{
		if(im==null)return;
		temp.setXY(x, y);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = d_win.d_realityDate.scale.d_x * scale_x;
		d_scale.d_y = d_win.d_realityDate.scale.d_y * scale_y;
		Colour c=d_win.d_realityDate.colour;
		d_colour.setARGB(colour);
		d_colour.setARGB(d_colour.d_alpha*c.d_alpha, d_colour.d_red*c.d_red, d_colour.d_green*c.d_green, d_colour.d_blue*c.d_blue);
		GLRender.getSingleton().drawImage(im, rec, temp.d_x, temp.d_y, anchor_x, anchor_y, d_scale.d_x, d_scale.d_y, rotate+d_win.d_realityDate.angle, d_colour.d_argb);
	}
	public void drawImagef(Image im,Rect rec, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y, float rotate, int colour)
	{
		if(im==null)return;
		temp.setXY(x, y);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = d_win.d_realityDate.scale.d_x * scale_x;
		d_scale.d_y = d_win.d_realityDate.scale.d_y * scale_y;
		Colour c=d_win.d_realityDate.colour;
		d_colour.setARGB(colour);
		d_colour.setARGB(d_colour.d_alpha*c.d_alpha, d_colour.d_red*c.d_red, d_colour.d_green*c.d_green, d_colour.d_blue*c.d_blue);
		// The fraction is taken of the rect's size, not the whole image.
		GLRender.getSingleton().drawImage(im, rec, temp.d_x, temp.d_y, anchor_x*rec.getWidth(), anchor_y*rec.getHeight(), d_scale.d_x, d_scale.d_y, rotate+d_win.d_realityDate.angle, d_colour.d_argb);
	}
	/**
	 * 描述：绘制图片<br>
	 * 参数：<br>
	 * @param im 绘制的贴图；@param x 绘制的点的位置X；@param y 绘制的点的位置Y
	 */
	public void drawImage(Image im, float x, float y)
	{
		// Top-left anchor, scale 1, no rotation, and opaque white, so there is no tint.
		drawImage(im, x, y, 0, 0, 1.0f, 1.0f, 0, 0xffffffff);
	}
	/**
	 * 
	 * 绘制图片到目标座标
	 * @param im 图片
	 * @param vec 目标vector
	 * @param anchor 锚点
	 * @param scale 缩放 
	 * @param colour 颜色ARGB，设置本体的颜色
	 */
	public void drawImage(Image im,Vector2 vec, Vector2 anchor,Vector2 scale,float rotate, Colour colour)
	{
		if(im==null)return;
		// vec is only read. The transformed point goes into temp.
		d_win.d_matrix.Multiply(d_win.d_matrix,vec,temp);
		d_scale.d_x=scale.d_x*d_win.d_realityDate.scale.d_x;
		d_scale.d_y=scale.d_y*d_win.d_realityDate.scale.d_y;
		Colour c=d_win.d_realityDate.colour;
		d_colour.setARGB(colour.d_alpha*c.d_alpha, colour.d_red*c.d_red, colour.d_green*c.d_green, colour.d_blue*c.d_blue);
		GLRender.getSingleton().drawImage(im, temp.d_x, temp.d_y, anchor.d_x, anchor.d_y, d_scale.d_x, d_scale.d_y,rotate+d_win.d_realityDate.angle,d_colour.d_argb);
	}
	public void drawImage(Image im,Rect rect,Vector2 vec, Vector2 anchor,Vector2 scale,float rotate, Colour colour)
	{
		if(im==null)return;
		d_win.d_matrix.Multiply(d_win.d_matrix,vec,temp);
		d_scale.d_x=scale.d_x*d_win.d_realityDate.scale.d_x;
		d_scale.d_y=scale.d_y*d_win.d_realityDate.scale.d_y;
		Colour c=d_win.d_realityDate.colour;
		d_colour.setARGB(colour.d_alpha*c.d_alpha, colour.d_red*c.d_red, colour.d_green*c.d_green, colour.d_blue*c.d_blue);
		GLRender.getSingleton().drawImage(im, rect, temp.d_x, temp.d_y, anchor.d_x, anchor.d_y, d_scale.d_x, d_scale.d_y,rotate+d_win.d_realityDate.angle,d_colour.d_argb);
	}
	/**
	 * 描述：绘制直线<br>
	 * 参数：<br>
	 * @param x1 线一个顶点X坐标<br>
	 * @param y1 线一个顶点Y坐标<br>
	 * @param x2 线另一个顶点X坐标<br>
	 * @param y2 线另一个顶点Y坐标<br>
	 * @param width 线的宽度<br>
	 * @param colour 线的颜色
	 */
	public void drawLine(float x1, float y1, float x2, float y2, float width, Colour colour)
	{
		// The line width is not scaled by the window, only the end points are transformed.
		Vector2 temp1=new Vector2(x1,y1);
		Vector2 temp2=new Vector2(x2,y2);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp1, temp1);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp2, temp2);
		Colour c=d_win.d_realityDate.colour;
		d_colour.setARGB(colour.d_alpha*c.d_alpha,colour.d_red*c.d_red,colour.d_green*c.d_green,colour.d_blue*c.d_blue);
		GLRender.getSingleton().drawLine(temp1.d_x, temp1.d_y, temp2.d_x, temp2.d_y, width, d_colour.d_argb);
	}
	/**
	 * 描述：画一个矩形出来
	 * 参数：<br>
	 * @param x1 按逆时针顺序 第1个顶点X坐标<br>
	 * @param y1 按逆时针顺序 第1个顶点Y坐标<br>
	 * @param x2 按逆时针顺序 第2个顶点X坐标<br>
	 * @param y2 按逆时针顺序 第2个顶点Y坐标<br>
	 * @param x3 按逆时针顺序 第3个顶点X坐标<br>
	 * @param y3 按逆时针顺序 第3个顶点Y坐标<br>
	 * @param x4 按逆时针顺序 第4个顶点X坐标<br>
	 * @param y4 按逆时针顺序 第4个顶点Y坐标<br>
	 * @param colour 颜色ARGB
	 */
	public void drawRect(float x1,float y1,
					float x2,float y2,
					float x3,float y3,
					float x4,float y4,
					int colour)
	{
		// Each corner is transformed separately, so the window's rotation and scale reshape the
		// quad.
		Vector2 temp1=new Vector2(x1,y1);
		Vector2 temp2=new Vector2(x2,y2);
		Vector2 temp3=new Vector2(x3,y3);
		Vector2 temp4=new Vector2(x4,y4);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp1, temp1);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp2, temp2);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp3, temp3);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp4, temp4);
		Colour c=d_win.d_realityDate.colour;
		d_colour.setARGB(colour);
		d_colour.setARGB(d_colour.d_alpha*c.d_alpha,d_colour.d_red*c.d_red, d_colour.d_green*c.d_green, d_colour.d_blue*c.d_blue);
		GLRender.getSingleton().drawRect(temp1.d_x, temp1.d_y, temp2.d_x, temp2.d_y, temp3.d_x, temp3.d_y, temp4.d_x, temp4.d_y, d_colour.d_argb);
	}
	/**
	 * 描述：绘制数字<br>
	 * 参数：<br>
	 * @param im 绘制的数字图片，其Imageset按0到9存放数字；@param x 绘制的点的位置X；@param y 绘制的点的位置Y<br>
	 * @param anchor_x 点的位置相对于图片的坐标X，范围0-1之间<br>
	 * @param anchor_y 点的位置相对于图片的坐标Y，范围0-1之间<br>
	 * @param scale_x 绘制的图片在X轴的缩放<br>
	 * @param scale_y 绘制的图片在Y轴的缩放<br>
	 * @param rotate 绘制图片的旋转角度<br>
	 * @param number 要绘制的数字<br>
	 * @param interval 每个数字的间距<br>
	 * @param colour 绘制的颜色ARGB格式
	 */
	public void drawNumber(Image im, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y, float rotate, int number, float interval, int colour)
	{
		if(im==null)return;
		Imageset imset = im.getIamgeset();
	    /* 单个数字的宽度 */
	    this.num_width=im.width()/10.0f;
	    /* 数字的总数量 */
	    this.num_cnt=0;
	    // The do-while ensures 0 still yields one digit. Digits are stored lowest first, so 305
	    // gives 5,0,3.
	    do {
	        this.num_table[this.num_cnt] = number % 10;
	        number /= 10;
	        this.num_cnt++;
	    } while (number != 0);
	    temp.setXY(x, y);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = d_win.d_realityDate.scale.d_x * scale_x;
		d_scale.d_y = d_win.d_realityDate.scale.d_y * scale_y;
		Colour c=d_win.d_realityDate.colour;
		d_colour.setARGB(colour);
		d_colour.setARGB(d_colour.d_alpha*c.d_alpha, d_colour.d_red*c.d_red, d_colour.d_green*c.d_green, d_colour.d_blue*c.d_blue);
	    // Draws from the highest digit down. Digit d is taken from imageset slot d+1.
	    for (int i = 0; i < this.num_cnt; i++) {
	    	// Every digit uses the same point and moves only its anchor. The total width is
	    	// cnt*(w+interval)-interval. For 3 digits with w 20, interval 2 and anchor 0.5, the
	    	// total is 64 and the anchors are 32, 10, -12.
	    	GLRender.getSingleton().drawImage(imset.getImage(this.num_table[this.num_cnt-1-i]+1), temp.d_x, temp.d_y, (this.num_cnt*(num_width+interval)-interval)*anchor_x-i*(num_width+interval), im.height()*anchor_y, d_scale.d_x, d_scale.d_y, d_win.d_realityDate.angle+rotate, d_colour.d_argb);
	    }
	}
	/**
	 * 环形
	 * @param x 位置x
	 * @param y 位置y
	 * @param radius 半径
	 * @param section 切割数量
	 * @param width 线宽
	 * @param colour 颜色
	 */
	public void drawCircle(float x,float y,float radius,int section,float width,int colour)
	{
		// Unlike the other methods, x, y and radius skip the window matrix and scale. Only the
		// colour is combined.
		Colour c = d_win.d_realityDate.colour;
		d_colour.setARGB(colour);
		d_colour.setARGB(d_colour.d_alpha * c.d_alpha, d_colour.d_red * c.d_red, d_colour.d_green * c.d_green, d_colour.d_blue * c.d_blue);

		float angle=0;
		// Draws section chords of 360/section degrees each, so 4 gives a square and section <= 0
		// draws nothing. Sine is negated, which flips the direction the angle advances along y.
		for(int i=0;i<section;i++)
		{
			// 第三个参数先把angle推进到下一段的终点
			GLRender.getSingleton().drawLine((float)Math.cos(T3Math.DegToRad(angle))*radius+x,
											 (float)-Math.sin(T3Math.DegToRad(angle))*radius+y,
											 (float)Math.cos(T3Math.DegToRad(angle+=360.0f/section))*radius+x,
											 (float)-Math.sin(T3Math.DegToRad(angle))*radius+y,
											 width, d_colour.d_argb);
		}
	}
    /**
     * 描述：设置裁减区域<br>
     * 参数：<br>
     * @param x 裁剪区域左上角X坐标；@param y 裁剪区域左上角Y坐标<br>
     * @param w 裁剪区域宽度；@param h 裁剪区域高度
     */
	public void Scissor(int x, int y, int w, int h) {
		// Only the corner goes through the matrix. Width and height only take the scale, so
		// rotation does not affect the clip box. Casts truncate.
		temp.setXY(x, y);
		d_win.d_matrix.Multiply(d_win.d_matrix, temp, temp);
		d_scale.d_x = w * d_win.d_realityDate.scale.d_x;
		d_scale.d_y = h * d_win.d_realityDate.scale.d_y;
		GLRender.getSingleton().Scissor((int) temp.d_x, (int) temp.d_y, (int) d_scale.d_x, (int) d_scale.d_y);
	}
	/**
	 * 描述：取消裁剪设置<br>
	 */
	public void DisableScissor() {
		GLRender.getSingleton().DisableScissor();
	}
	/**
	 * These values are passed straight to GLRender.setBlend.
	 */
	public static final int BM_NONE = 0;
	public static final int BM_NORMAL = 1;
	public static final int BM_PARTICLE = 2;
	public static final int BM_COPY = 3;

	/**
	 * 设置混合模式（画布BM_NORMAL,粒子BM_PARTICLE）
	 * @param mode BM_NORMAL 正常模式 BM_PARTICLE 粒子模式
	 */
	public void setBlend(int mode) {
		GLRender.getSingleton().setBlend(mode);
	}
}
