/*
 * Keeps ComboActions by integer ID, where the ID is the index in a list. Released IDs are queued
 * and handed out again, first in first out, before the counter issues new ones.
 */
package zenvoria.game.engine.action;

import java.util.ArrayList;
import java.util.LinkedList;

import zenvoria.game.engine.opengl.log;

/**
 * 
 * <b>组合动作管理器</b>
 * 
 */
public class ComboActionMgr {
	ArrayList<ComboAction> d_array;
	LinkedList<Integer> d_releaseList;
	int d_allocation;
	
	public ComboActionMgr() {
		d_array = new ArrayList<ComboAction>(2000);
		d_releaseList = new LinkedList<Integer>();
	}
	
	public ComboAction create(boolean once) {

		// With once false the combo gets ID -1 and is not stored.
		ComboAction ca;
		if (!once)
			ca = ComboAction.create().setID(-1);
		else {
			int allocation = allocation();
			add(allocation, ComboAction.create().setID(allocation));
			ca = getComobAction(allocation);
		}
		return ca;
	}
	
	/**
	 * allocation() never returns an ID beyond the current size. A larger ID would make
	 * ArrayList.add throw.
	 */
	public void add(int ID, ComboAction ac) {
		// 已释放的位置直接复用，保持其他ID对应的下标不变
		if (ID < d_array.size())
			d_array.set(ID, ac);
		else
			d_array.add(ID, ac);
	}
	
	public int allocation() {
		int allocation;
		if (!d_releaseList.isEmpty()) {
			allocation = d_releaseList.getFirst();
			d_releaseList.removeFirst();
		} else
			allocation = d_allocation++;

		return allocation;

	}
	
	public ComboAction getComobAction(int ID) {
		// An ID that was never issued throws from ArrayList.get. A removed slot holds null, which
		// gives DEFAULT.
		ComboAction ca = d_array.get(ID);
		if (null == ca) {
			log.v("ComoActionMgr [index: " + ID + "] = Null.");
			ca = ComboAction.DEFAULT;
		}
		return ca;
	}
	
	public boolean contain(int ID) {
		return ComboAction.DEFAULT == getComobAction(ID) ? false : true;
	}
	
	public void remove(int ID) {
		ComboAction ca = getComobAction(ID);
		// A second remove of the same ID finds DEFAULT, so the ID is never queued twice.
		if (ComboAction.DEFAULT != ca) {
			d_releaseList.add(ID);
			// 置空而不删除，避免后面的动作下标前移
			d_array.set(ID, null);
		}
	}
	
	public void clearAll() {
		d_array.clear();
		d_releaseList.clear();
		d_allocation = 0;
	}
}
