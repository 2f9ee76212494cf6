/*
 * Holds one open dialog in a static field: open replaces it and prints the text, and action 1001
 * clears it.
 */
package game.ui;

public class Dialog implements ActionHandler {
	public static Dialog instance;

	public String text;

	public Npc npc;

	public Command button;

	public static void open(String text, Npc npc) {
		instance = new Dialog();
		instance.text = text;
		instance.npc = npc;
		System.out.println(text);
	}

	public void handleAction(int action, Object obj) {
		if (action == 1001) {
			instance = null;
		}
	}
}
