/*
 * An image is either a whole bitmap or a rectangle of one; both kinds point to a root image that
 * owns the single GL texture for that bitmap.
 */
package zenvoria.game.engine.opengl;

import android.graphics.Bitmap;

/**
 * 贴图：整张图片或其中的一块区域（切图共享整图的位图和纹理）
 */
public class Image {
	/**
	 * 整张图片的位图
	 */
	Bitmap d_bitmap;
	/**
	 * 在整张图片中的区域（像素）
	 */
	Rect d_rect;
	/**
	 * 所属的图片集
	 */
	Imageset d_set;
	/**
	 * 持有纹理的整图，整图为自身
	 */
	Image d_root;
	/**
	 * 纹理id和它所属的GL环境（GLRender.d_context），环境重建后要重新上传
	 */
	int d_texture;
	/**
	 * Compared with GLRender's context number to decide whether the texture must be uploaded
	 * again.
	 */
	int d_context;

	Image(Bitmap bitmap, Imageset set) {
		d_bitmap = bitmap;
		d_rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		d_set = set;
		// A whole image is its own root, so its texture fields are the ones GLRender binds.
		d_root = this;
	}

	Image(Image root, Rect rect, Imageset set) {
		// A slice shares the root's bitmap and root image, so drawing it binds the root's texture
		// rather than making a new one.
		d_bitmap = root.d_bitmap;
		d_rect = rect;
		d_set = set;
		d_root = root;
	}

	public float width() {
		return d_rect.getWidth();
	}

	public float height() {
		return d_rect.getHeight();
	}

	public float getHeight() {
		return height();
	}

	public Imageset getIamgeset() {
		return d_set;
	}
}
