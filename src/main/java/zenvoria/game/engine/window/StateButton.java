/*
 * A button with a list of state images: setState picks the image shown, and a press calls
 * state_change with the current state.
 */
package zenvoria.game.engine.window;

import zenvoria.game.engine.opengl.Image;

/**
 * 状态按钮：中心在x,y，大小取第一张图，显示第state张图；单击时调用 state_change(state)。
 * 音效由 state_change 自己播放。
 */
public class StateButton extends Button {
	Image[] d_images;
	int d_state;

	public StateButton(float x, float y, Image[] states) {
		// The first image sets the button's size, so later states should match it.
		super(x, y, states[0]);
		d_images = states;
		setUpSfx("");
	}

	public StateButton(float x, float y, Image single) {
		this(x, y, new Image[] { single });
	}

	public void setState(int index) {
		d_state = index;
		// Swaps the inherited im field to the chosen image; the index must be within the array.
		im = d_images[index];
	}

	/**
	 * 单击时调用，由子类决定
	 */
	public void state_change(int state) {
	}

	@Override
	public void down(int handle) {
		// Runs on the press itself, not on release, and passes the state before any change the
		// subclass makes.
		state_change(d_state);
	}
}
