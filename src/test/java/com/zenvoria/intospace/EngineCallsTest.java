/*
 * Checks two engine calls: a message comes up as a toast, and with touch display on, a press is
 * drawn as two GL lines crossing at the touch point.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import phone.PhoneGL;

@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {
	@Test
	public void messageShowsTextAndShowTouchDrawsCrosshairs() {
		List<float[]> lines = new ArrayList<float[]>();
		Phone phone = new Phone(new PhoneGL() {
			float[] vertices;

			@Override
			protected void called(String name, Object[] args) {
				if (name.equals("glVertexPointer")) {
					// Reading from a duplicate leaves the caller's buffer position where the
					// renderer set it.
					FloatBuffer b = ((FloatBuffer) args[3]).duplicate();
					vertices = new float[b.remaining()];
					b.get(vertices);
				} else if (name.equals("glDrawArrays") && (Integer) args[0] == GL10.GL_LINES) {
					// The vertex pointer set last before a line draw is taken as that line's
					// points.
					lines.add(vertices);
				}
			}
		}.gl());
		phone.toTitle();
		GameManage.message("hello player");
		phone.idle();
		assertEquals("hello player", phone.newToast());
		GameManage.mainGame.showTouch(true);
		phone.touch(MotionEvent.ACTION_DOWN, 100, 200);
		// Clearing here means only the lines drawn in the next frame are counted.
		lines.clear();
		phone.frame();
		assertEquals(2, lines.size());
		// The points are read as x0,y0,x1,y1: the first line keeps x at 100 and the second keeps y
		// at 200.
		assertTrue(lines.get(0)[0] == 100 && lines.get(0)[2] == 100);
		assertTrue(lines.get(1)[1] == 200 && lines.get(1)[3] == 200);
	}
}
