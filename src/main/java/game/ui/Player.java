/*
 * Lazily created singleton holding the player's movement, target, queued command and focused npc
 * or item, plus static locked, talking and pickingUp flags. InputHandler.pickUpItem reads the
 * focused item through its getter.
 */
package game.ui;

public class Player {
	private static Player instance;

	public boolean busy;

	public int race;

	public int direction;

	public int x;

	public int level;

	public boolean skillReady;

	public Coord target;

	public Command nextCommand;

	public Npc focusedNpc;

	public Item focusedItem;

	public static boolean locked;

	public static boolean talking;

	public static boolean pickingUp;

	public static Player current() {
		if (instance == null) {
			instance = new Player();
		}
		return instance;
	}

	public Npc getFocusedNpc() {
		return focusedNpc;
	}

	public Item getFocusedItem() {
		return focusedItem;
	}
}
