/*
 * Checks drawing math with a fake GL that records each quad's first four points and texture
 * coordinates: how images are cut and named, how numbers become digit draws, where anchor, scale
 * and rotation put corners, how colours pack, how frame animations advance and end, and angle and
 * length on screen axes.
 */
package zenvoria.game.engine.opengl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.zenvoria.intospace.activity.GameActivity;

import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.PhoneGL;

import zenvoria.game.engine.window.Graphics;
import zenvoria.game.engine.window.Layer;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {
	/**
	 * First four points of each quad and the texture coordinates it was drawn with.
	 */
	List<float[]> verts = new ArrayList<float[]>();
	List<float[]> coords = new ArrayList<float[]>();
	Graphics g;

	@Before
	public void setUp() {
		// Each vertex or texture pointer is copied as 8 floats (four 2D points) from a duplicate,
		// so the renderer's buffer position is not moved.
		GLRender.getSingleton().gl = new PhoneGL() {
			@Override
			protected void called(String name, Object[] args) {
				if (name.equals("glVertexPointer") || name.equals("glTexCoordPointer")) {
					float[] f = new float[8];
					((FloatBuffer) args[3]).duplicate().get(f);
					(name.equals("glVertexPointer") ? verts : coords).add(f);
				}
			}
		}.gl();
		g = new Graphics(new Layer(0, 0, 800, 480, 0, 0));
	}

	/**
	 * Builds an image set over a blank ARGB bitmap of the given size.
	 */
	static Imageset set(int w, int h) {
		return new Imageset(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
	}

	// Digit cell (0-9) of a 10-cell strip that the given draw sampled.
	int cell(int draw) {
		// Cell n starts at u = n/10, so a first corner at u 0.3 gives cell 3.
		return Math.round(coords.get(draw)[0] * 10);
	}

	@Test
	public void cutImagesAreNamedAndSlottedInRowOrder() {
		Imageset s = set(400, 100);
		// Cuts one row of four 100-pixel cells named "0" to "3"; slot 0 holds the whole image, so
		// the cells fill slots 1 to 4.
		s.createImage("", 1, 4);
		for (int i = 0; i < 4; i++) {
			Image im = s.getImage("" + i);
			assertSame(s.getImage(i + 1), im);
			assertEquals(100 * i, im.d_rect.d_left, 0);
			assertEquals(100, im.width(), 0);
			assertEquals(100, im.height(), 0);
		}
		// Neither a fifth name nor a slot past the cut exists.
		assertNull(s.getImage("4"));
		assertNull(s.getImage(5));
		// A second cut continues the slots: r0 to r3 take slots 5 to 8 in row order, so r2 is row
		// 1, column 0, at left 0 and top 50.
		s.createImage("r", 2, 2);
		Image r2 = s.getImage("r2");
		assertSame(s.getImage(7), r2);
		assertEquals(0, r2.d_rect.d_left, 0);
		assertEquals(50, r2.d_rect.d_top, 0);
	}

	@Test
	public void numberDrawsItsDigitsFromHighestDown() {
		Imageset s = set(200, 28);
		s.createImage("", 1, 10);
		// 305 is drawn as 3, 0, 5 from the highest digit; each digit steps 22 along x, which is
		// the 20-pixel cell (200/10) plus the 2 passed after the number.
		g.drawNumber(s.getImage(0), 10, 5, 0, 0, 1, 1, 0, 305, 2, -1);
		assertEquals(3, coords.size());
		assertEquals(List.of(3, 0, 5), List.of(cell(0), cell(1), cell(2)));
		for (int i = 0; i < 3; i++) {
			assertEquals(10 + 22 * i, verts.get(i)[0], 0.01f);
			assertEquals(5, verts.get(i)[1], 0.01f);
		}
		coords.clear();
		// Zero still draws one digit, 0.
		g.drawNumber(s.getImage(0), 0, 0, 0, 0, 1, 1, 0, 0, 0, -1);
		assertEquals(List.of(0), List.of(cell(0)));
	}

	@Test
	public void imageBecomesAnchoredScaledRotatedQuad() {
		// Slot 0 of an uncut set is the whole 40x20 image.
		Image im = set(40, 20).getImage(0);
		GLRender r = GLRender.getSingleton();
		// With scale 1 the anchor 10,5 lands on 100,50, so the corners run from 90,45 to 130,65.
		r.drawImage(im, 100, 50, 10, 5, 1, 1, 0, -1);
		// Scale -1,2 mirrors x and doubles height: left is 100 + 10 = 110, right is 110 - 40 = 70,
		// top is 50 - 10 = 40 and bottom is 80.
		r.drawImage(im, 100, 50, 10, 5, -1, 2, 0, -1);
		// Turning by 90 maps each corner's offset dx,dy from 100,50 to -dy,dx; the top left offset
		// -10,-5 becomes 5,-10, which gives 105,40.
		r.drawImage(im, 100, 50, 10, 5, 1, 1, 90, -1);
		// Corners: top left, top right, bottom left, bottom right.
		assertArrayEquals(new float[] { 90, 45, 130, 45, 90, 65, 130, 65 }, verts.get(0), 0.01f);
		assertArrayEquals(new float[] { 110, 40, 70, 40, 110, 80, 70, 80 }, verts.get(1), 0.01f);
		assertArrayEquals(new float[] { 105, 40, 105, 80, 85, 40, 85, 80 }, verts.get(2), 0.01f);
		// The whole image samples the texture from 0 to 1 on both axes.
		assertArrayEquals(new float[] { 0, 0, 1, 0, 0, 1, 1, 1 }, coords.get(2), 0.001f);
	}

	@Test
	public void colourPacksAndUnpacksChannels() {
		// The default colour is opaque white.
		assertEquals(0xffffffff, new Colour().d_argb);
		assertEquals(0xffffffff, new Colour(255, 255, 255, 255).d_argb);
		// Channels unpack to the range 0 to 1, so alpha 0x80 is about 0.5.
		Colour c = new Colour(0x80ff0000);
		assertEquals(0.5f, c.d_alpha, 0.01f);
		assertEquals(1f, c.d_red, 0);
		assertEquals(0f, c.d_green, 0);
		c.setAlpha(1f);
		// setAlpha repacks the integer.
		assertEquals(0xffff0000, c.d_argb);
		c.setARGB(0x4000ff00);
		assertEquals(1f, c.d_green, 0);
		assertEquals(0.25f, c.d_alpha, 0.01f);
		// Out-of-range floats clamp (2 to 0xff, -1 to 0), and green 0.5 packs as 0x80.
		c.setARGB(2f, -1f, 0.5f, 1f);
		assertEquals(0xff0080ff, c.d_argb);
	}

	@Test
	public void oneShotAnimationEndsOnceAndLoopingNever() throws Exception {
		Field runtime = GameActivity.class.getDeclaredField("runtime");
		runtime.setAccessible(true);
		// The animation reads this private static field; set to 100, the same as each frame's
		// time, it makes each upDate step one frame, as the cells 0, 1, 2 below show.
		runtime.setInt(null, 100);
		Imageset s = set(200, 28);
		s.createImage("", 1, 10);
		FrameSequence fs = new FrameSequence("boom", 20, 28);
		for (int i = 1; i <= 3; i++) {
			// Slots 1 to 3 are cells 0 to 2.
			fs.addFrame(s.getImage(i), 0, 0, 100);
		}
		List<String> ends = new ArrayList<String>();
		FrameAnimation fa = new FrameAnimation() {
			@Override
			public void playEnd(String name) {
				ends.add(name);
			}
		};
		fa.playFrameSequence(fs);
		for (int i = 0; i < 5; i++) {
			fa.paintf(g, 0, 0, 0, 0, 1, 1, 0, -1);
			fa.upDate();
		}
		// Five paints draw only three frames: after the one-shot ends nothing more is drawn, and
		// playEnd fires once with the sequence name.
		assertEquals(3, coords.size());
		assertEquals(List.of(0, 1, 2), List.of(cell(0), cell(1), cell(2)));
		assertEquals(List.of("boom"), ends);
		fa.setMode(3);
		fa.playFrameSequence(fs);
		for (int i = 0; i < 5; i++) {
			fa.upDate();
		}
		fa.paintf(g, 0, 0, 0, 0, 1, 1, 0, -1);
		// Five updates in mode 3 leave cell 2 showing, and no further playEnd is reported.
		assertEquals(2, cell(3));
		assertEquals(1, ends.size());
		// With no sequence, update and paint run without drawing, so the count stays at 4.
		fa.playFrameSequence(null);
		fa.upDate();
		fa.paintf(g, 0, 0, 0, 0, 1, 1, 0, -1);
		assertEquals(4, coords.size());
	}

	@Test
	public void angleAndLengthUseScreenAxes() {
		// Screen y grows downward, so a point straight up is at 90 degrees and a point straight
		// down is at -90.
		assertEquals(90, T3Math.getAngle(0, 0, 0, -10), 0.01f);
		assertEquals(-90, T3Math.getAngle(0, 0, 0, 10), 0.01f);
		assertEquals(180, T3Math.getAngle(5, 5, -5, 5), 0.01f);
		// A 3-4-5 triangle.
		assertEquals(5, T3Math.getLength(1, 1, 4, 5), 0.01f);
	}
}
