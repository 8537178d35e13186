/*
 * A mutable 2D point or vector with public float coordinates.
 */
package zenvoria.game.engine.opengl;

/**
 * 二维向量
 */
public class Vector2 {
	public float d_x;
	public float d_y;

	/**
	 * (0,0)
	 */
	public Vector2() {
	}

	public Vector2(float x, float y) {
		d_x = x;
		d_y = y;
	}

	public float getX() {
		return d_x;
	}

	public float getY() {
		return d_y;
	}

	public void setXY(float x, float y) {
		d_x = x;
		d_y = y;
	}
}
