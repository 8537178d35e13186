/*
 * A 2D affine transform with a rotation and scale part (a, b, c, d) and a translation (tx, ty).
 * set builds a window's local-to-screen matrix from position, angle, scale and anchor, joined to
 * its parent's matrix, and Inverse maps a screen point back to local coordinates.
 */
package zenvoria.game.engine.opengl;

/**
 * 二维仿射变换矩阵：x' = a*x + c*y + tx，y' = b*x + d*y + ty
 */
public class Matrix3 {
	public float d_a = 1, d_b, d_c, d_d = 1, d_tx, d_ty;

	/**
	 * out = m * in，in 与 out 可以是同一个向量
	 */
	public void Multiply(Matrix3 m, Vector2 in, Vector2 out) {
		// The input is copied to locals first so that out may be the same object as in.
		float x = in.d_x, y = in.d_y;
		out.d_x = m.d_a * x + m.d_c * y + m.d_tx;
		out.d_y = m.d_b * x + m.d_d * y + m.d_ty;
	}

	/**
	 * 逆变换：屏幕坐标转为本地坐标，in 与 out 可以是同一个向量
	 */
	public void Inverse(Vector2 in, Vector2 out) {
		float det = d_a * d_d - d_b * d_c;
		float x = in.d_x - d_tx, y = in.d_y - d_ty;
		// Removes the translation, then applies the inverse of the 2x2 part over its determinant.
		// For example, with a pure scale of 2 and tx 10, screen x 30 maps back to local x 10.
		out.d_x = (d_d * x - d_c * y) / det;
		out.d_y = (d_a * y - d_b * x) / det;
	}

	/**
	 * 本矩阵 = 父矩阵 * 平移(x,y) * 旋转(angle度) * 缩放(sx,sy) * 平移(-ax,-ay)
	 */
	public void set(Matrix3 father, float x, float y, float angle, float sx, float sy, float ax, float ay) {
		float cos = (float) Math.cos(Math.toRadians(angle));
		float sin = (float) Math.sin(Math.toRadians(angle));
		// 本地部分
		float a = cos * sx, b = sin * sx, c = -sin * sy, d = cos * sy;
		// The translation puts the anchor at (x,y): a*ax + c*ay + tx equals x. For example, with
		// no rotation and scale 1, position (100,50) and anchor (16,16) give tx 84 and ty 34.
		float tx = x - a * ax - c * ay, ty = y - b * ax - d * ay;
		if (father == null) {
			d_a = a; d_b = b; d_c = c; d_d = d; d_tx = tx; d_ty = ty;
			return;
		}
		// Parent times local: the parent's 2x2 part is applied to the local columns and to the
		// local translation, and then the parent's own translation is added.
		d_a = father.d_a * a + father.d_c * b;
		d_b = father.d_b * a + father.d_d * b;
		d_c = father.d_a * c + father.d_c * d;
		d_d = father.d_b * c + father.d_d * d;
		d_tx = father.d_a * tx + father.d_c * ty + father.d_tx;
		d_ty = father.d_b * tx + father.d_d * ty + father.d_ty;
	}
}
