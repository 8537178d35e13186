package zenvoria.game.engine.opengl;

/**
 * 触摸点信息，state 0 按下，1 移动，3 抬起或空闲
 */
public class TouchInfo {
	public int id;
	public int state;
	public float x, y;
	public float move_x, move_y;
	public float size;
}
