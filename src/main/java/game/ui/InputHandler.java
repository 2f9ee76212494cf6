/*
 * Lazily created singleton that records the open menu as one string. Each open method overwrites
 * it and clearFocus sets it to null. pickUpItem stores the player's focused item in the first free
 * bag slot.
 */
package game.ui;

public class InputHandler {
	private static InputHandler instance;

	public String openMenu;

	public static InputHandler instance() {
		if (instance == null) {
			instance = new InputHandler();
		}
		return instance;
	}

	public void openMainMenu() {
		openMenu = "main";
	}

	public void openNpcMenu() {
		openMenu = "npc";
	}

	public void clearFocus() {
		openMenu = null;
	}

	public void pickUpItem() {
		GameScreen.instance().addItem(Player.current().getFocusedItem());
	}
}
