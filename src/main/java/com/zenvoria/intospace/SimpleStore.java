/*
 * Wraps one Android SharedPreferences file, chosen by prefKey, and keeps a single Editor for it.
 * get opens the file through GameActivity.d_activity, which must already be set, and returns a new
 * wrapper on every call. The put, clear and remove methods only stage changes until commit is
 * called, and getters do not see staged changes. The fastPut and fastRemove methods stage one
 * change and commit it at once, returning commit's result.
 */
package com.zenvoria.intospace;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zenvoria.intospace.activity.GameActivity;

/**
 * 保存和读取简单数据对象
 */
public class SimpleStore
{
	SharedPreferences d_settings;
	SharedPreferences.Editor d_editor;
	/**
	 * Each call makes a separate wrapper with its own editor, so changes staged through one
	 * wrapper are not committed by another wrapper's commit.
	 */
	static public SimpleStore get(String prefKey){
		return new SimpleStore(prefKey);
	}
	private SimpleStore(String prefKey){
		d_settings = GameActivity.d_activity.getSharedPreferences(prefKey, 
				Activity.MODE_PRIVATE);
		d_editor = d_settings.edit();	
	}
	public void putString (String pName, String pVal ) {
		d_editor.putString(pName, pVal);
	}
	public void putInt (String pName, int pVal) {
		d_editor.putInt(pName, pVal);
	}
	/**
	 * The Long is unboxed when it is passed to the editor, so a null value throws a
	 * NullPointerException.
	 */
	public void putLong (String pName, Long pVal) {
		d_editor.putLong(pName, pVal);
	}
	public void putFloat (String pName, float pVal) {
		d_editor.putFloat(pName, pVal);
	}
	public void putBoolean (String pName, boolean pVal) {
		d_editor.putBoolean(pName, pVal);
	}
	/**
	 * Writes all staged changes to storage synchronously and returns false if the write fails.
	 */
	public boolean commit (){
		return d_editor.commit();
	}
	/**
	 * When commit runs, a staged clear is applied before the other staged puts, whatever order the
	 * calls were made in, so those puts still survive.
	 */
	public void clear (){
		d_editor.clear();
	}
	public void remove (String pName){
		d_editor.remove(pName);
	}
	
	public boolean fastPutString (String pName, String pVal){
		d_editor.putString(pName, pVal);
		return d_editor.commit();
	}
	
	public boolean fastPutInt (String pName, int pVal) {	
		d_editor.putInt(pName, pVal);
		return d_editor.commit();
	}
	public boolean fastPutLong (String pName, Long pVal) {
		d_editor.putLong(pName, pVal);
		return d_editor.commit();
	}
	public boolean fastPutFloat (String pName, float pVal){
			d_editor.putFloat(pName, pVal);
			return d_editor.commit();
	}
	public boolean fastPutBoolean (String pName, boolean pVal){
		d_editor.putBoolean(pName, pVal);
		return d_editor.commit();
	}
	public boolean fastRemove (String pName){
		d_editor.remove(pName);
		return d_editor.commit();
	}	
	public String getString (String pName, String defVal){
		return d_settings.getString(pName, defVal);
	}
	public int getInt (String pName, int pVal){	
		return d_settings.getInt(pName, pVal);
	}
	/**
	 * The default is unboxed before the read, so a null default throws a NullPointerException,
	 * even when the key exists.
	 */
	public Long getLong (String pName, Long pVal){
		return d_settings.getLong(pName, pVal);
	}
	public float getFloat (String pName, float pVal){
		return d_settings.getFloat(pName, pVal);
	}
	public boolean getBoolean (String pName, boolean pVal){
		return d_settings.getBoolean(pName, pVal);
	}
}
