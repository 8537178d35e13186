/*
 * Holds the whole image in slot 0 and the slices made by createImage in later slots, each also
 * found by a name made of a prefix and its index. All slices are made from the whole image and
 * share its bitmap and texture.
 */
package zenvoria.game.engine.opengl;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片集：0号为整张图片，切出来的图按切的顺序放在1号以后，并以 前缀+序号 命名
 */
public class Imageset {
	ArrayList<Image> d_images;
	HashMap<String, Image> d_names;

	Imageset(Bitmap bitmap) {
		d_images = new ArrayList<Image>();
		d_names = new HashMap<String, Image>();
		d_images.add(new Image(bitmap, this));
	}

	/**
	 * 没有该号时返回null
	 */
	public Image getImage(int slot) {
		// An out-of-range slot, negative included, gives null rather than throwing.
		return slot >= 0 && slot < d_images.size() ? d_images.get(slot) : null;
	}

	/**
	 * 没有该名字时返回null
	 */
	public Image getImage(String name) {
		return d_names.get(name);
	}

	/**
	 * 把整张图切成 rows 行 cols 列等大的图，按行从0开始编号，命名为 prefix+序号
	 */
	public void createImage(String prefix, int rows, int cols) {
		Image whole = d_images.get(0);
		// Float division keeps the slices exact. For example, a 100-pixel width cut into 3 gives
		// slices about 33.33 pixels wide.
		float w = whole.width() / cols;
		float h = whole.height() / rows;
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				Image im = new Image(whole, new Rect(c * w, r * h, (c + 1) * w, (r + 1) * h), this);
				d_images.add(im);
				// The name index starts at 0 while the slot starts at 1, so slice "p0" is slot 1;
				// calling again with the same prefix replaces the names but keeps adding slots.
				d_names.put(prefix + (r * cols + c), im);
			}
		}
	}
}
