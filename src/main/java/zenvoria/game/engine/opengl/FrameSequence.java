package zenvoria.game.engine.opengl;

import java.util.ArrayList;

/**
 * 帧序列：一组贴图和每帧的持续时间（毫秒），可被多个帧动画共享
 */
public class FrameSequence {
	String d_name;
	ArrayList<Image> d_frames = new ArrayList<Image>();
	ArrayList<Vector2> d_offsets = new ArrayList<Vector2>();
	ArrayList<Integer> d_durations = new ArrayList<Integer>();

	/**
	 * @param name 帧序列名字，播放结束时传给 FrameAnimation.playEnd
	 * @param w 帧宽（绘制时用帧图自己的大小）
	 * @param h 帧高
	 */
	public FrameSequence(String name, float w, float h) {
		d_name = name;
	}

	/**
	 * 添加一帧，im 可以为null（该帧不绘制）
	 */
	public void addFrame(Image im, float x, float y, int duration) {
		d_frames.add(im);
		d_offsets.add(new Vector2(x, y));
		d_durations.add(duration);
	}
}
