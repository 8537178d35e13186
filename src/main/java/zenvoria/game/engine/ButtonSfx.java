/*
 * Two global, mutable sound names, read when a button goes down and when it comes back up.
 */
package zenvoria.game.engine;

public class ButtonSfx {
	static public String downSfx = "";
	static public String upSfx = "button";
}
