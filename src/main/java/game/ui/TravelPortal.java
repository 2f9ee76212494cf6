/*
 * Map portals and a set of static UI helpers. The constructor filters a portal by map id, player
 * race and position. If it passes, the constructor builds a clickable MapLabel whose Command calls
 * back into handleAction with action 1 or 2, and adds the portal to GameMap.portals. handleAction
 * then sets the player's walking target at the portal; for action 2 it first defers to a focused
 * NPC or item. The static helpers read GameCanvas and Player state for idle and view checks, fill
 * the shared menu with map lists whose values parseListValue turns back into numbers, and set chat
 * mode, dialogs and side panels.
 */
package game.ui;

import game.main.GameCanvas;

public class TravelPortal implements ActionHandler {
	public static int counter;
	static {
		Static.regClass(64);
		cinitclone();
	}

	public short left;

	public short top;

	public short right;

	public short bottom;

	public boolean solo;

	public boolean grouped;

	public MapLabel label;

	public TravelPortal() {
	}

	// Shifts each character back by 556 plus its position modulo 9.
	public static String decodeText(String encoded) {
		// The result is rebuilt on each step. For example, the character at index 10 is lowered by
		// 556 + 1 = 557.
		String text = "";
		for (int i = 0;
				i < encoded.length(); i++) {
			text = new StringBuffer(String.valueOf(text)).append(
					(char) (encoded.charAt(i) - 556 - i % 9))
					.toString();
		}
		return new String(text);
	}

	public static boolean isRunning() {
		return GameCanvas.running;
	}

	public static int getWindowWidth() {
		return GameCanvas.windowWidth;
	}

	public static boolean isIdle() {
		// True only when every condition holds: the game is not paused, the player is not busy,
		// locked or talking, no loading indicator or chat box is up, and the screen is neither the
		// map or select screen nor the home screen.
		return !GameCanvas.paused && !Player.current().busy && !LoadingIndicator.visible
				&& !Player.locked && !Player.talking
				&& !ChatBox.active
				&& !isOnPlanetView()
				&& GameCanvas.currentScreen != HomeScreen
				.instance();
	}

	private static boolean isPaused() {
		return GameCanvas.paused;
	}

	public static boolean isOnPlanetView() {
		return GameCanvas.currentScreen == GameCanvas.mapScreen
				|| GameCanvas.currentScreen == GameCanvas.selectScreen;
	}

	public static boolean isInMainView() {
		return GameCanvas.currentScreen == GameScreen
				.instance();
	}

	private static boolean isInHomeView() {
		return GameCanvas.currentScreen == HomeScreen.instance();
	}

	public static void refreshList() {
		GameCanvas.menu.rebuild();
		GameCanvas.menu.show();
	}

	public static void addPanel(ObjectList panel) {
		GameCanvas.panelHost.add(panel);
	}

	public static void showMessage(String message) {
		GameCanvas.showMessage(message);
	}

	public static void setupPlanetList() {
		MapLists.planetListShown = true;
		GameCanvas.menu.titles =
				new String[8];
		GameCanvas.menu.values =
				new String[8];
		GameCanvas.menu.titles[0] = "";
		// Entry 0 carries a number, so parseListValue returns it directly. For example, race 1
		// gives the value "22".
		GameCanvas.menu.values[0] =
				String.valueOf(Player.current().race + 21);
		GameCanvas.menu.titles[1] = "";
		GameCanvas.menu.values[1] = "";
		GameCanvas.menu.titles[2] = "Nam\u1ebfc";
		GameCanvas.menu.values[2] = "Ch\u1ecdn \u0111\u1ecba \u0111i\u1ec3m t\u1edbi Nam\u1ebfc";
		GameCanvas.menu.titles[3] = "";
		GameCanvas.menu.values[3] = "";
		GameCanvas.menu.titles[4] = "Fide";
		GameCanvas.menu.values[4] = "Ch\u1ecdn \u0111\u1ecba \u0111i\u1ec3m t\u1edbi h\u00e0nh tinh Fide";
		GameCanvas.menu.titles[5] = "Yardrat";
		GameCanvas.menu.values[5] = "Ch\u1ecdn \u0111\u1ecba \u0111i\u1ec3m t\u1edbi h\u00e0nh tinh Yardrat";
		GameCanvas.menu.titles[6] = "";
		GameCanvas.menu.values[6] = "";
		GameCanvas.menu.titles[7] = "Cold";
		GameCanvas.menu.values[7] = "Ch\u1ecdn \u0111\u1ecba \u0111i\u1ec3m t\u1edbi h\u00e0nh tinh Cold";
		GameCanvas.menu.applyItems();
		GameCanvas.menu.show();
	}

	public static void setupListFromIds(int arrayId) {
		// Ids -7 to -2 each pick a group list; any other id, -1 included, falls through to
		// defaultMaps. Both ternary chains must choose the same array, so that length matches
		// mapIds.
		int length = arrayId == -7 ?
				MapLists.groupSevenMaps.length : (
				arrayId == -6 ? MapLists.groupSixMaps.length
						: (arrayId == -5 ? MapLists.groupFiveMaps.length
						: (arrayId == -4 ? MapLists.groupFourMaps.length
						: (arrayId == -3 ? MapLists.groupThreeMaps.length
						: (arrayId == -2 ? MapLists.groupTwoMaps.length
						: MapLists.defaultMaps.length)))));
		int[] mapIds = arrayId == -7 ?
				MapLists.groupSevenMaps : (
				arrayId == -6 ? MapLists.groupSixMaps
						: (arrayId == -5 ? MapLists.groupFiveMaps
						: (arrayId == -4 ? MapLists.groupFourMaps
						: (arrayId == -3 ? MapLists.groupThreeMaps
						: (arrayId == -2 ? MapLists.groupTwoMaps
						: MapLists.defaultMaps)))));
		GameCanvas.menu.titles =
				new String[length];
		GameCanvas.menu.values =
				new String[length];
		for (int i = 0;
				i < length; i++) {
			// Each title is looked up by map id, and the value stores that id as text so
			// parseListValue can later return it.
			GameCanvas.menu.titles[i] = GameMap.mapNames[mapIds[i]];
			GameCanvas.menu.values[i] = String.valueOf(mapIds[i]);
		}
		GameCanvas.menu.applyItems();
		GameCanvas.menu.show();
	}

	public static int parseListValue(int index) {
		try {
			return Integer.parseInt(GameCanvas.menu.values[index]);
		} catch (NumberFormatException e) {
			// A value that is not a number maps to its index minus 8. For example, entry 5 from
			// setupPlanetList has text, so it gives 5 - 8 = -3, which setupListFromIds takes to
			// groupThreeMaps.
			return index - 8;
		}
	}

	public static void openSelectScreen() {
		GameCanvas.selectScreen.handleAction(3, null);
	}

	public static void toggleScreen() {
		InputState.clear();
		if (Device.touchScreen) {
			GameCanvas.selectScreen.showForTouch();
		} else {
			GameCanvas.selectScreen.showForKeys();
		}
	}

	public static void showDialog() {
		// The placeholder Npc only supplies avatar 1139 to the dialog.
		GameCanvas.hideDialogs();
		Npc npc =
				new Npc(-1, 0, 0, 0, 0,
						0);
		npc.avatar = 1139;
		Dialog.open(decodeText(""),
				npc);
		Dialog.instance.button = new Command(
				Strings.closeLabel, Dialog.instance, 1001, null);
		// Centres the close button horizontally and sets it 35 pixels above the bottom. For
		// example, a width of 240 gives x = 85.
		Dialog.instance.button.x = GameCanvas.screenWidth / 2 - 35;
		Dialog.instance.button.y = GameCanvas.screenHeight - 35;
	}

	public static void setServerChatMode(int mode) {
		// The mode is stored before the flag is set. Mode 1 turns chat off and any other value
		// turns it on.
		Storage.saveInt("serverchat",
				mode);
		GameScreen.chatEnabled =
				mode != 1;
		GameCanvas.menu.update();
	}

	public static void connectServer() {
		GameCanvas.connect(Strings.serverHost, 8885);
	}

	public static Overlay getOverlay() {
		return GameCanvas.overlay;
	}

	public static void clearOverlay() {
		LoadingIndicator.hide();
		GameCanvas.overlay = null;
	}

	public static void resetGame() {
		GameCanvas.reset();
	}

	public static void openPanelIfWide() {
		// Does nothing in compact mode. The side panel is only built when the screen is wider than
		// twice its width; for example, a width of 400 with panels of 200 gets no panel, but the
		// menu is still shown.
		if (!MapLists.compactMode) {
			if (GameCanvas.screenWidth > 2 * SidePanel.panelWidth) {
				GameCanvas.sidePanel = new SidePanel();
				GameCanvas.sidePanel.tabs[7] =
						new String[][]{{""}};
				GameCanvas.sidePanel.build();
				GameCanvas.sidePanel.show();
			}
			GameCanvas.menu.prepare();
			GameCanvas.menu.show();
		}
	}

	public static void showStartScreen() {
		// This is the reverse of openPanelIfWide: the compact mode path builds the panel and menu,
		// and the other path opens the main menu.
		if (!MapLists.compactMode) {
			InputHandler.instance().openMainMenu();
		} else {
			if (GameCanvas.screenWidth > 2 * SidePanel.panelWidth) {
				GameCanvas.sidePanel = new SidePanel();
				GameCanvas.sidePanel.tabs[7] =
						new String[][]{{""}};
				GameCanvas.sidePanel.build();
				GameCanvas.sidePanel.show();
			}
			GameCanvas.menu.prepare();
			GameCanvas.menu.show();
		}
	}

	public TravelPortal(short left, short top, short right, short bottom, boolean solo, boolean grouped, String name) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		// The caption is decoded before any early return, but the returns below leave label null
		// and the portal out of GameMap.portals.
		String caption = TextCodec.decode(name);
		this.solo = solo;
		this.grouped = grouped;
		// On maps 21 to 23 only portals left of 0 or beyond 24 are shown.
		if (GameMap.mapId == 21 || GameMap.mapId == 22
				|| GameMap.mapId == 23) {
			// Covers portals with left from 0 to 24 inclusive.
			if (this.left >= 0 && this.left <= 24) {
				return;
			}
		}
		// Because && binds tighter than ||, this pairs map 0 with race 0, map 7 with race 1 and
		// map 14 with race 2. For example, on map 7 with race 0, a grouped portal is skipped.
		if (GameMap.mapId == 0
				&& Player.current().race != 0 || GameMap.mapId == 7
				&& Player.current().race != 1 || GameMap.mapId == 14
				&& Player.current().race != 2) {
			if (grouped) {
				return;
			}
		}
		if (!GameMap.isSpecial() && GameMap.mapId != 47
				) {
			// Solo or grouped portals get action 2, and all others get action 1.
			if (solo || grouped) {
				if (GameMap.isCompact()) {
					label = new MapLabel(caption, left, top - 16);
				} else {
					// The centre is taken between the edges. For example, left 100 and right 140
					// give 120. When top is 0 the label goes 32 below instead of 16 above.
					int centerX =
							left + (right - left) / 2;
					label = new MapLabel(caption, centerX,
							top - (top != 0 ? 16 : -32));
				}
				label.command = new Command(null, this, 2,
						this);
				label.active = true;
				label.selected = false;
				MapLabel.add(label);
			} else {
				label = new MapLabel(caption, left,
						top - 24);
				label.command = new Command(null, this, 1,
						this);
				label.active = true;
				label.selected = false;
				MapLabel.add(label);
			}
			GameMap.portals.addElement(this);
		} else {
			// On special maps, portals lower than 150 are dropped; map 47 is not special, so its
			// portals always stay.
			if (top > 150 && GameMap.isSpecial()) {
				return;
			}
			// The label sits 24 above the bottom when left is past 100, and 48 above it otherwise.
			label = new MapLabel(caption, left + (right - left) / 2,
					bottom - (left > 100 ? 24 : 48));
			label.command = new Command(null, this, 1,
					this);
			label.active = true;
			label.selected = false;
			MapLabel.add(label);
			GameMap.portals.addElement(this);
		}
	}

	public void handleAction(int action, Object obj) {
		switch (action) {
			case 1: {
				// The player walks to the bottom centre, or to the vertical middle when the portal
				// is taller than 24. For example, top 100 and bottom 160 give 130.
				int centerX =
						(left + right) / 2;
				int targetY = bottom;
				if (bottom > top + 24) {
					targetY = (top + bottom) / 2;
				}
				GameScreen.instance().actionState = 0;
				Player.current().target =
						new Coord(centerX,
								targetY);
				// Faces -1 when the player is right of the target, and 1 otherwise, including when
				// the two are equal.
				Player.current().direction = Player.current().x
						- Player.current().target.x > 0 ? -1
						: 1;
				InputHandler.instance().clearFocus();
				return;
			}
			case 2: {
				GameScreen.instance().actionState = 0;
				// A focused NPC takes priority, then a focused item; only with neither does the
				// player walk to the portal.
				if (Player.current().getFocusedNpc() != null) {
					InputHandler.instance().clearFocus();
					LoadingIndicator.show();
					InputHandler.instance().openNpcMenu();
					Player.locked = true;
					return;
				}
				if (Player.current().getFocusedItem() != null) {
					InputHandler.instance().clearFocus();
					InputHandler.instance().pickUpItem();
					Player.pickingUp = true;
					Player.locked = true;
					GameCanvas.hidePanels();
					GameCanvas.hideMenus();
					LoadingIndicator.show();
					return;
				}
				int centerX =
						(left + right) / 2;
				short targetY = bottom;
				Player.current().target =
						new Coord(centerX,
								targetY);
				Player.current().direction = Player.current().x
						- Player.current().target.x > 0 ? -1
						: 1;
				// After walking starts, a Command for this portal with action 2 is stored as the
				// player's next command.
				Player.current().nextCommand = new Command(
						null, this, 2, null);
				return;
			}
		}
	}

	public static void cinitclone() {
	}

	public static void clears() {
		// Resets the static counter that the class never updates itself.
		counter = 0;
	}
}
