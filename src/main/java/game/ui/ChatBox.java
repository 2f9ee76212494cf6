/*
 * Global flag for whether the chat box is active.
 */
package game.ui;

public class ChatBox {
	public static boolean active;
}
