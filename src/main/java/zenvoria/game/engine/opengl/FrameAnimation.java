/*
 * Plays a shared FrameSequence. Each update adds the last frame's time and steps forward while
 * that time covers the current frame's duration, and paintf draws the current frame shifted by its
 * offset. In mode 3 it wraps to frame 0; in any other mode it stops, calls playEnd with the
 * sequence name, and draws nothing more until playFrameSequence is called again.
 */
package zenvoria.game.engine.opengl;

import com.zenvoria.intospace.activity.GameActivity;

import zenvoria.game.engine.window.Graphics;

/**
 * 帧动画：播放一个帧序列；模式3循环，其他模式播放一次，结束时调用 playEnd 并不再绘制
 */
public class FrameAnimation {
	FrameSequence d_fs;
	int d_mode;
	int d_frame;
	/**
	 * 当前帧已经播放的毫秒数
	 */
	int d_time;
	boolean d_playing;

	public void setMode(int mode) {
		d_mode = mode;
	}

	/**
	 * 从第一帧开始播放，fs 可以为null（不播放）
	 */
	public void playFrameSequence(FrameSequence fs) {
		d_fs = fs;
		d_frame = 0;
		d_time = 0;
		// An empty or null sequence never starts, so upDate and paintf return at once and never
		// index into the lists.
		d_playing = fs != null && !fs.d_frames.isEmpty();
	}

	/**
	 * 按上一帧用去的时间推进
	 */
	public void upDate() {
		if (!d_playing) {
			return;
		}
		d_time += GameActivity.lastTime();
		// One update can pass several frames when a long frame time covers them. For example, with
		// durations 100 and 100, 250 ms in mode 3 passes frame 0 and frame 1, wraps, and stops on
		// frame 0 with 50 ms carried over.
		while (d_time >= d_fs.d_durations.get(d_frame)) {
			d_time -= d_fs.d_durations.get(d_frame);
			d_frame++;
			if (d_frame >= d_fs.d_frames.size()) {
				if (d_mode == 3) {
					d_frame = 0;
				} else {
					d_playing = false;
					playEnd(d_fs.d_name);
					return;
				}
			}
		}
	}

	/**
	 * 与 Graphics.drawImagef 相同，锚点为帧图大小的比例
	 */
	public void paintf(Graphics g, float x, float y, float anchorX, float anchorY, float scaleX, float scaleY, float rotate, int argb) {
		if (!d_playing) {
			return;
		}
		Vector2 offset = d_fs.d_offsets.get(d_frame);
		// The frame's own offset from addFrame is added to the caller's position before the call.
		g.drawImagef(d_fs.d_frames.get(d_frame), x + offset.d_x, y + offset.d_y, anchorX, anchorY, scaleX, scaleY, rotate, argb);
	}

	/**
	 * 播放一次的动画结束时调用，由子类决定
	 */
	public void playEnd(String name) {
	}
}
