/*
 * Loads bitmaps from assets into Imagesets keyed by base file name. A name ending in N is also cut
 * into ten images across. getImage returns slot 0 of a set, the whole picture, and deleteImageset
 * removes a set and frees that image's texture through GLRender.
 */
package zenvoria.game.engine.opengl;

import android.graphics.BitmapFactory;

import com.zenvoria.intospace.activity.GameActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 图片管理：每张图片是一个图片集，以不带扩展名的文件名为名字
 */
public class ImageMgr {
	HashMap<String, Imageset> d_sets = new HashMap<String, Imageset>();

	/**
	 * 加载assets中一个目录下的全部图片（不含子目录）
	 */
	public void loadImageForDir(String assetDir) {
		try {
			for (String name : GameActivity.d_activity.getAssets().list(assetDir)) {
				// 子目录没有扩展名
				if (name.indexOf('.') > 0) {
					// Each file becomes its own set, keyed by its base name.
					loadImage(assetDir + "/" + name);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载一张图片；名字以N结尾的是0到9的数字条，横向切成10块
	 */
	public Image loadImage(String assetPath) {
		try {
			InputStream in = GameActivity.d_activity.getAssets().open(assetPath);
			Imageset set = new Imageset(BitmapFactory.decodeStream(in));
			in.close();
			String name = baseName(assetPath);
			// For example, a 200-pixel-wide strip named "numN" gets ten 20-pixel images in slots 1
			// to 10, named "0" to "9".
			if (name.endsWith("N")) {
				set.createImage("", 1, 10);
			}
			// A later image with the same base name replaces the earlier set.
			d_sets.put(name, set);
			// Returns the whole image, not a slice, even for a number strip.
			return set.getImage(0);
		} catch (IOException e) {
			e.printStackTrace();
			// On an IOException nothing is stored and null is returned.
			return null;
		}
	}

	/**
	 * 整张图片，没有时返回null
	 */
	public Image getImage(String name) {
		Imageset set = d_sets.get(name);
		return set == null ? null : set.getImage(0);
	}

	public Imageset getImageset(String name) {
		return d_sets.get(name);
	}

	/**
	 * 名字可带扩展名；同时释放纹理
	 */
	public void deleteImageset(String name) {
		Imageset set = d_sets.remove(baseName(name));
		if (set != null) {
			// Only the whole image's texture needs freeing, because slices use the root's texture.
			GLRender.getSingleton().deleteTexture(set.getImage(0));
		}
	}

	// 去掉目录和扩展名
	static String baseName(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		// A dot at index 0 is kept, so ".bgm" stays ".bgm"; "img/ui/btn.png" gives "btn".
		return dot > 0 ? name.substring(0, dot) : name;
	}
}
