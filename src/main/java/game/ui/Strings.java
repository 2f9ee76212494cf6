/*
 * Copies the game.Strings references once at class load, so later reassignments there are not seen
 * here.
 */
package game.ui;

public class Strings {
	public static String closeLabel = game.Strings.closeCaption;

	public static String serverHost = game.Strings.serverHost;
}
