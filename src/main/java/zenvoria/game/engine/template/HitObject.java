/*
 * Subclasses define hit tests between objects and a reaction per type.
 */
package zenvoria.game.engine.template;

public abstract class HitObject {
	// 碰撞对象类型
	public int type;

	public abstract boolean hitCheck(HitObject hit_object);

	public abstract void onHit(int type);
}
