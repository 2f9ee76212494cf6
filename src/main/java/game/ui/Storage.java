/*
 * Forwards integer settings to game.Settings, which writes them to user preferences.
 */
package game.ui;

public class Storage {
	public static void saveInt(String key, int value) {
		game.Settings.saveInt(key, value);
	}
}
