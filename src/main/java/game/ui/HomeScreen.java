/*
 * Lazily created singleton screen; showing it makes it GameCanvas's current screen.
 */
package game.ui;

public class HomeScreen extends game.main.Screen {
	private static HomeScreen instance;

	public static HomeScreen instance() {
		if (instance == null) {
			instance = new HomeScreen();
		}
		return instance;
	}
}
