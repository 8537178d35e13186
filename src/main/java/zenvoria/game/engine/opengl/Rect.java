/*
 * A rectangle stored as its four edges, with width and height worked out from them.
 */
package zenvoria.game.engine.opengl;

/**
 * 矩形，以左、上、右、下四条边表示
 */
public class Rect {
	public float d_left;
	public float d_top;
	public float d_right;
	public float d_bottom;

	public Rect() {
	}

	public Rect(float left, float top, float right, float bottom) {
		d_left = left;
		d_top = top;
		d_right = right;
		d_bottom = bottom;
	}

	public float getWidth() {
		// Nothing orders the edges, so right less than left gives a negative width.
		return d_right - d_left;
	}

	public float getHeight() {
		return d_bottom - d_top;
	}
}
