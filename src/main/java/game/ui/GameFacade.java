/*
 * Static pass-throughs that read and change shared game state held by the GameScreen singleton and
 * by GameScreen's static fields, such as bonus, actionState, item arrays, object lists and the
 * chat flag. Callers need no GameScreen reference: every static method either returns one of these
 * values or forwards to a GameScreen method. Instances only hold plain data fields.
 */
package game.ui;

public class GameFacade {
	public int kind;

	private short code;

	private String title;

	private String text;

	private int index;

	public int level;

	public GameFacade() {
	}

	public static int getBonus() {
		return GameScreen.instance().bonus;
	}

	/**
	 * Takes one from the singleton's bonus counter. No lower bound is checked here.
	 */
	public static void consumeBonus() {
		GameScreen
				.instance().bonus--;
	}

	public static boolean isSelectionLocked() {
		return GameScreen.selectionLocked;
	}

	public static boolean isBusy() {
		return GameScreen.busy;
	}

	public static boolean isWaiting() {
		return GameScreen.waiting;
	}

	public static ObjectList getMainPanel() {
		return GameScreen.mainList;
	}

	public static void refreshState() {
		GameScreen.instance().refresh();
	}

	/**
	 * Writes zero to the same actionState that TravelPortal.handleAction clears before it moves
	 * the player.
	 */
	public static void resetAction() {
		GameScreen.instance().actionState = 0;
	}

	public static Item[] getBagItems() {
		return GameScreen.bagItems;
	}

	public static Item[] getBodyItems() {
		return GameScreen.bodyItems;
	}

	/**
	 * Only the item reaches GameScreen; flag is not passed on.
	 */
	public static void addItem(Item item, boolean flag) {
		GameScreen.instance().addItem(item);
	}

	public static void addEvent(GameEvent event) {
		GameScreen.instance().addEvent(event);
	}

	public static ObjectList getEffectList() {
		return GameScreen.effectList;
	}

	public static void showText(String txt) {
		GameScreen.infoBar.addText(txt, 0);
	}

	public static int getScreenWidth() {
		return GameScreen.screenWidth;
	}

	public static int getLevel() {
		return GameScreen.instance().character.level;
	}

	public static boolean canUseSkill() {
		return GameScreen.instance().character.skillReady;
	}

	public static ObjectList getNpcList() {
		return GameScreen.npcList;
	}

	public static boolean isChatEnabled() {
		return GameScreen.chatEnabled;
	}

	/**
	 * This is the same static field that TravelPortal.setServerChatMode sets from a stored mode.
	 */
	public static void setChatEnabled(boolean enabled) {
		GameScreen.chatEnabled = enabled;
	}

	public static void removeEffect(Effect effect) {
		GameScreen.effectList.removeElement(effect);
	}

	public static int getAction() {
		return GameScreen.instance().actionState;
	}

	public static ObjectList getPlayerList() {
		return GameScreen.playerList;
	}

	public static boolean canAct(Actor actor) {
		return GameScreen.canAct(actor);
	}

	public GameFacade(byte kind, short code, short level, String title, String text, byte index) {
		this.kind = kind;
	}

}
