/*
 * Global visibility flag for the loading indicator, set by show and hide.
 */
package game.ui;

public class LoadingIndicator {
	public static boolean visible;

	public static void show() {
		visible = true;
	}

	public static void hide() {
		visible = false;
	}
}
