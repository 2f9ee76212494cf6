/*
 * Lazily created singleton game screen with a bonus counter, an action counter, shared static
 * lists, item slots and an info bar. refresh adds one to actionState. addItem puts an item in the
 * first empty bag slot and drops it when all ten slots are full. addEvent appends to effectList,
 * and canAct reports whether an actor is in playerList. screenWidth copies the canvas width once,
 * when the class loads.
 */
package game.ui;

import game.main.GameCanvas;

public class GameScreen extends game.main.Screen {
	private static GameScreen instance;

	public int bonus;

	public int actionState;

	public Player character = Player.current();

	public static boolean selectionLocked;

	public static boolean busy;

	public static boolean waiting;

	public static boolean chatEnabled;

	public static ObjectList mainList = new ObjectList();

	public static ObjectList effectList = new ObjectList();

	public static ObjectList npcList = new ObjectList();

	public static ObjectList playerList = new ObjectList();

	public static Item[] bagItems = new Item[10];

	public static Item[] bodyItems = new Item[10];

	public static InfoBar infoBar = new InfoBar();

	public static int screenWidth = GameCanvas.screenWidth;

	public static GameScreen instance() {
		if (instance == null) {
			instance = new GameScreen();
		}
		return instance;
	}

	public void refresh() {
		actionState++;
	}

	public void addItem(Item item) {
		for (int i = 0; i < bagItems.length; i++) {
			if (bagItems[i] == null) {
				bagItems[i] = item;
				return;
			}
		}
	}

	public void addEvent(GameEvent event) {
		effectList.addElement(event);
	}

	public static boolean canAct(Actor actor) {
		return playerList.contains(actor);
	}
}
