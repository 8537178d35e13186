/*
 * Holds a colour both as four float channels and as a packed 0xAARRGGBB int. Every setter writes
 * both forms, so the float view and the int view are set together.
 */
package zenvoria.game.engine.opengl;

/**
 * 颜色：A,R,G,B 四个通道为 0-1 的浮点数，d_argb 为打包后的 0xAARRGGBB，每次设置后两者同步
 */
public class Colour {
	public float d_alpha;
	public float d_red;
	public float d_green;
	public float d_blue;
	public int d_argb;

	/**
	 * 不透明白色
	 */
	public Colour() {
		setARGB(1.0f, 1.0f, 1.0f, 1.0f);
	}

	public Colour(int argb) {
		setARGB(argb);
	}

	public Colour(float a, float r, float g, float b) {
		setARGB(a, r, g, b);
	}

	/**
	 * 0-255 的整数通道
	 */
	public Colour(int a, int r, int g, int b) {
		setARGB(a / 255.0f, r / 255.0f, g / 255.0f, b / 255.0f);
	}

	public void setARGB(int argb) {
		d_argb = argb;
		// An unsigned shift and a mask pull out each byte. For example, 0x80FF0000 gives alpha
		// 128/255, about 0.502, red 1.0, and green and blue 0.
		d_alpha = ((argb >>> 24) & 0xff) / 255.0f;
		d_red = ((argb >>> 16) & 0xff) / 255.0f;
		d_green = ((argb >>> 8) & 0xff) / 255.0f;
		d_blue = (argb & 0xff) / 255.0f;
	}

	public void setARGB(float a, float r, float g, float b) {
		d_alpha = a;
		d_red = r;
		d_green = g;
		d_blue = b;
		// The floats are stored as given, but the packed int holds the clamped and rounded bytes,
		// so floats outside 0..1 differ from d_argb.
		d_argb = (pack(a) << 24) | (pack(r) << 16) | (pack(g) << 8) | pack(b);
	}

	public void setAlpha(float a) {
		setARGB(a, d_red, d_green, d_blue);
	}

	public float getAlpha() {
		return d_alpha;
	}

	public float getRed() {
		return d_red;
	}

	public float getGreen() {
		return d_green;
	}

	public float getBlue() {
		return d_blue;
	}

	// 通道限制在 0-1 之间再转成 0-255
	static int pack(float c) {
		// A channel is clamped to 0..1 before scaling, so 1.5 packs as 255, -0.2 as 0, and 0.5
		// rounds up to 128.
		return Math.round(Math.max(0.0f, Math.min(1.0f, c)) * 255.0f);
	}
}
