/*
 * Small angle and distance helpers in degrees for the y-down screen.
 */
package zenvoria.game.engine.opengl;

/**
 * 数学工具
 */
public class T3Math {
	public static float DegToRad(float deg) {
		return (float) Math.toRadians(deg);
	}

	/**
	 * 从(x1,y1)指向(x2,y2)的角度（度），屏幕y轴向下，所以按 cos 与 -sin 移动即可靠近目标
	 */
	public static float getAngle(float x1, float y1, float x2, float y2) {
		// The y difference is reversed because screen y points down. For example, from (0,0) to
		// (0,10), straight down on screen, gives -90 degrees.
		return (float) Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
	}

	/**
	 * 两点距离
	 */
	public static float getLength(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}
}
