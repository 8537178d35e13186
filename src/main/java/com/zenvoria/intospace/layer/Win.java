/*
 * Empty layer that just hands its position, size and anchor to Layer.
 */
package com.zenvoria.intospace.layer;

import zenvoria.game.engine.window.Layer;

public class Win extends Layer {

	public Win(float x, float y, float width, float height, float anchorX,
			float anchorY) {
		super(x, y, width, height, anchorX, anchorY);
	}

}
