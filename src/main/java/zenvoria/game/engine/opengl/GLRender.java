/*
 * Draws textured quads, lines, filled quads and circle outlines through the GL10 stored in gl, in
 * a buffer coordinate space that Changed maps onto the screen with a y-down orthographic
 * projection. Each draw fills the shared d_vertex array (and d_coord for images), copies it into a
 * direct float buffer and calls glDrawArrays with a premultiplied colour. bindTexture uploads
 * textures when first needed and tags each one with the context number that glCreated raises, so
 * after the GL context is rebuilt every image is uploaded again on its next use. Every method that
 * touches GL needs gl to be set first.
 */
package zenvoria.game.engine.opengl;

import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import zenvoria.game.engine.window.Graphics;

/**
 * 渲染器：通过 GameActivity 在 onSurfaceCreated 交给它的 GL10 绘制，之前不调用任何GL函数。
 * 缓冲区坐标原点在左上角，y轴向下。
 */
public class GLRender {
	/**
	 * Created the first time getSingleton is called and shared from then on.
	 */
	static GLRender d_singleton;
	public GL10 gl;
	int d_width, d_height, d_bufWidth, d_bufHeight;
	/**
	 * GL环境的编号，每次 glCreated 加一
	 */
	int d_context;
	/**
	 * 128 floats hold 64 two-float vertices; drawCircle clamps its segment count to this.
	 */
	float[] d_vertex = new float[128];
	float[] d_coord = new float[8];
	FloatBuffer d_vertexBuffer;
	FloatBuffer d_coordBuffer;
	int[] d_id = new int[1];

	GLRender() {
		// GL pointer calls read these buffers, so they are direct, 4 bytes per float, and in
		// native byte order.
		d_vertexBuffer = ByteBuffer.allocateDirect(d_vertex.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		d_coordBuffer = ByteBuffer.allocateDirect(d_coord.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public static GLRender getSingleton() {
		if (d_singleton == null) {
			d_singleton = new GLRender();
		}
		return d_singleton;
	}

	/**
	 * 设置新GL环境的状态；已加载的贴图在下次绘制时上传到新环境
	 */
	public void glCreated() {
		// Raising the number makes every Image tagged with an older context look stale, so
		// bindTexture uploads it again instead of binding an id from the lost context.
		d_context++;
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_DITHER);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glShadeModel(GL10.GL_SMOOTH);
		setBlend(Graphics.BM_NORMAL);
	}

	/**
	 * 把 bufW x bufH 的缓冲区铺满 w x h 的屏幕
	 */
	public void Changed(int w, int h, int bufW, int bufH) {
		d_width = w;
		d_height = h;
		d_bufWidth = bufW;
		d_bufHeight = bufH;
		// The viewport covers the whole screen, while the projection below spans the buffer size,
		// so one buffer unit is scaled to the screen. For example, a 480x800 buffer on a 960x1600
		// screen draws each unit as 2x2 pixels.
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Putting bufH at the bottom and 0 at the top flips y, so y grows downwards as the rest of
		// the engine expects.
		gl.glOrthof(0, bufW, bufH, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public void drawImage(Image im, float x, float y, float anchorX, float anchorY, float scaleX, float scaleY, float rotate, int argb) {
		drawImage(im, null, x, y, anchorX, anchorY, scaleX, scaleY, rotate, argb);
	}

	/**
	 * 绘制贴图中的 src 区域（相对于贴图，null为整张），锚点单位为像素，旋转为角度，缩放为负时镜像
	 */
	public void drawImage(Image im, Rect src, float x, float y, float anchorX, float anchorY, float scaleX, float scaleY, float rotate, int argb) {
		if (im == null) {
			return;
		}
		// Without src the whole region of im within its root bitmap is drawn; with src the region
		// is offset inside it and takes src's size.
		float left = im.d_rect.d_left, top = im.d_rect.d_top, w = im.width(), h = im.height();
		if (src != null) {
			left += src.d_left;
			top += src.d_top;
			w = src.getWidth();
			h = src.getHeight();
		}
		bindTexture(im.d_root);
		float cos = (float) Math.cos(Math.toRadians(rotate));
		float sin = (float) Math.sin(Math.toRadians(rotate));
		// 四个角：左上、右上、左下、右下（三角形带）
		for (int i = 0; i < 4; i++) {
			// Corner i uses bit 0 for the x side and bit 1 for the y side, giving (0,0), (w,0),
			// (0,h) and (w,h). For example, w=32, anchorX=16 and scale 1 give local x -16 and 16,
			// so the image is centred on x. A negative scale flips the corners and so mirrors the
			// image.
			float lx = ((i & 1) * w - anchorX) * scaleX;
			float ly = ((i >> 1) * h - anchorY) * scaleY;
			// Rotates the local corner by the angle and then moves it to (x,y), so the anchor
			// point stays at (x,y).
			d_vertex[i * 2] = x + lx * cos - ly * sin;
			d_vertex[i * 2 + 1] = y + lx * sin + ly * cos;
			// Texture coordinates divide by the full bitmap size, because a sliced image shares
			// its root's texture.
			d_coord[i * 2] = (left + (i & 1) * w) / im.d_bitmap.getWidth();
			d_coord[i * 2 + 1] = (top + (i >> 1) * h) / im.d_bitmap.getHeight();
		}
		// The buffer is cleared and set back to position 0 so that GL reads the new data from the
		// start.
		d_coordBuffer.clear();
		d_coordBuffer.put(d_coord).position(0);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, d_coordBuffer);
		draw(GL10.GL_TRIANGLE_STRIP, 4, argb);
	}

	public void drawLine(float x1, float y1, float x2, float y2, float width, int argb) {
		d_vertex[0] = x1;
		d_vertex[1] = y1;
		d_vertex[2] = x2;
		d_vertex[3] = y2;
		gl.glLineWidth(width);
		drawShape(GL10.GL_LINES, 2, argb);
	}

	/**
	 * 四个顶点按逆时针顺序
	 */
	public void drawRect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, int argb) {
		float[] v = { x1, y1, x2, y2, x3, y3, x4, y4 };
		System.arraycopy(v, 0, d_vertex, 0, 8);
		// A triangle fan over the four given points fills the quad.
		drawShape(GL10.GL_TRIANGLE_FAN, 4, argb);
	}

	/**
	 * 圆环，sections 段
	 */
	public void drawCircle(float x, float y, float radius, int sections, float width, int argb) {
		// The clamp keeps the vertex array within its 64 vertices.
		sections = Math.min(sections, d_vertex.length / 2);
		for (int i = 0; i < sections; i++) {
			double a = Math.PI * 2 * i / sections;
			d_vertex[i * 2] = x + (float) Math.cos(a) * radius;
			// Subtracting the sine puts angle 0 on the right and, with y pointing down, moves the
			// points upwards as the angle grows.
			d_vertex[i * 2 + 1] = y - (float) Math.sin(a) * radius;
		}
		gl.glLineWidth(width);
		drawShape(GL10.GL_LINE_LOOP, sections, argb);
	}

	/**
	 * 裁剪区域为缓冲区坐标（左上角原点），转为屏幕像素（左下角原点）
	 */
	public void Scissor(int x, int y, int w, int h) {
		// Scale from buffer units to screen pixels. For example, a 480x800 buffer on a 720x1200
		// screen gives 1.5, so a box with y=0 and h=100 becomes glScissor y (800-0-100)*1.5 = 1050
		// and height 150.
		float sx = d_width / (float) d_bufWidth, sy = d_height / (float) d_bufHeight;
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		gl.glScissor((int) (x * sx), (int) ((d_bufHeight - y - h) * sy), (int) (w * sx), (int) (h * sy));
	}

	public void DisableScissor() {
		gl.glDisable(GL10.GL_SCISSOR_TEST);
	}

	/**
	 * Graphics.BM_NONE 不混合，BM_NORMAL 透明混合，BM_PARTICLE 叠加，BM_COPY 直接覆盖
	 */
	public void setBlend(int mode) {
		if (mode == Graphics.BM_NONE) {
			gl.glDisable(GL10.GL_BLEND);
			return;
		}
		// Every mode other than BM_NONE turns blending on before choosing the factors.
		gl.glEnable(GL10.GL_BLEND);
		if (mode == Graphics.BM_PARTICLE) {
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		} else if (mode == Graphics.BM_COPY) {
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ZERO);
		} else {
			// 位图的颜色已预乘透明度
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	/**
	 * 释放整图的纹理
	 */
	void deleteTexture(Image im) {
		// Only a texture made in the current context is deleted, since an id from a lost context
		// does not belong to this one.
		if (im.d_texture != 0 && im.d_context == d_context) {
			d_id[0] = im.d_texture;
			gl.glDeleteTextures(1, d_id, 0);
		}
		// Setting the id to 0 in every case makes the next bindTexture upload the bitmap again.
		im.d_texture = 0;
	}

	// 贴图还没有上传到当前GL环境时上传
	void bindTexture(Image root) {
		// A zero id, or one tagged with an older context, means this context has no texture for
		// the image yet.
		if (root.d_texture == 0 || root.d_context != d_context) {
			gl.glGenTextures(1, d_id, 0);
			root.d_texture = d_id[0];
			root.d_context = d_context;
			gl.glBindTexture(GL10.GL_TEXTURE_2D, root.d_texture);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
			// Uploads the whole bitmap once per context; all sliced images then use this texture.
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, root.d_bitmap, 0);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, root.d_texture);
		}
	}

	// 不带贴图的图形
	void drawShape(int mode, int count, int argb) {
		// Untextured shapes need texturing and the coordinate array turned off while they draw;
		// both are turned back on after, because textured drawing expects them on.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		draw(mode, count, argb);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}

	// 以预乘透明度的颜色画 d_vertex 中的 count 个顶点
	void draw(int mode, int count, int argb) {
		float a = ((argb >>> 24) & 0xff) / 255.0f;
		// The channels are multiplied by alpha to suit the ONE, ONE_MINUS_SRC_ALPHA blend. For
		// example, 0x80FF0000 becomes colour (0.502, 0, 0, 0.502).
		gl.glColor4f(((argb >>> 16) & 0xff) / 255.0f * a, ((argb >>> 8) & 0xff) / 255.0f * a, (argb & 0xff) / 255.0f * a, a);
		d_vertexBuffer.clear();
		// Copies only count vertices, so values left over from an earlier, larger draw are not
		// sent.
		d_vertexBuffer.put(d_vertex, 0, count * 2).position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, d_vertexBuffer);
		gl.glDrawArrays(mode, 0, count);
	}
}
