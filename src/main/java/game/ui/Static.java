/*
 * Forwards class id registration to game.Static's shared list.
 */
package game.ui;

public class Static {
	public static void regClass(int id) {
		game.Static.regClass(id);
	}
}
