/*
 * Tests the travel portal helpers through shared static ui and canvas state, and provides
 * assertCoord, which the game package tests also call. setUp restores map id 1 and clears the map
 * and list flags. It also resets the player's race, position and focus, restores a 240 by 320
 * canvas and makes the game screen current, since statics carry over between tests. place builds
 * portals as 40 by 40 boxes, and each click goes through the command on the portal's label.
 */
package game.ui;

import static org.junit.Assert.*;

import game.main.GameCanvas;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.prefs.Preferences;
import org.junit.Before;
import org.junit.Test;

public class TravelPortalTest {
	private Player player = Player.current();

	public static void assertCoord(Coord coord, int x, int y) {
		try {
			// Reads y through reflection with access checks lifted, then compares x and y as one
			// string so both appear in a failure.
			Field yField = Coord.class.getDeclaredField("y");
			yField.setAccessible(true);
			assertEquals(x + "," + y, coord.x + "," + yField.get(coord));
		} catch (ReflectiveOperationException e) {
			// Turns reflection failures into assertion failures.
			throw new AssertionError(e);
		}
	}

	@Before
	public void setUp() {
		GameMap.mapId = 1;
		GameMap.special = GameMap.compact = MapLists.compactMode = false;
		player.race = player.x = 0;
		player.focusedNpc = null;
		player.focusedItem = null;
		GameCanvas.screenWidth = 240;
		GameCanvas.screenHeight = 320;
		GameCanvas.currentScreen = GameScreen.instance();
	}

	private static TravelPortal place(int left, int top, boolean solo, boolean grouped) {
		// For left 100 the box runs from 100 to 140, so its midpoint 120 is the x of centred
		// labels and walk targets.
		return new TravelPortal((short) left, (short) top, (short) (left + 40), (short) (top + 40), solo, grouped, "A");
	}

	private static void assertLabel(TravelPortal portal, int x, int y, int action) {
		// One string for x, y and action shows all three on failure; the portal and its label must
		// also be registered in the shared lists.
		assertEquals(x + "," + y + "," + action, portal.label.x + "," + portal.label.y + "," + portal.label.command.action);
		assertTrue(MapLabel.labels.contains(portal.label) && GameMap.portals.contains(portal));
	}

	@Test
	public void placesPortalLabels() {
		// A plain portal's label sits at the left edge, 24 above the top (200 - 24 = 176), with
		// action 1. The solo flag centres it at 120, moves it to y 184 and uses action 2.
		assertLabel(place(100, 200, false, false), 100, 176, 1);
		assertLabel(place(100, 200, true, false), 120, 184, 2);
		// A grouped portal at top 0 gets its label at y 32.
		assertLabel(place(100, 0, false, true), 120, 32, 2);
		GameMap.compact = true;
		// On compact maps, a grouped portal keeps the left-edge x and uses y 184.
		assertLabel(place(100, 200, false, true), 100, 184, 2);
		GameMap.special = true;
		// On special maps with top 100, a solo portal gets y 92 and a plain one gets y 116; top
		// 151 gets no label.
		assertLabel(place(100, 100, true, false), 120, 92, 1);
		assertLabel(place(120, 100, false, false), 140, 116, 1);
		assertNull(place(100, 151, false, false).label);
		GameMap.special = GameMap.compact = false;
		// Map 47 centres a plain portal's label at (120, 192).
		GameMap.mapId = 47;
		assertLabel(place(100, 200, false, false), 120, 192, 1);
		// On map 21, left 0 and left 24 get no label, yet left -1 gets one at x -1.
		GameMap.mapId = 21;
		assertNull(place(0, 200, false, false).label);
		assertNull(place(24, 200, false, false).label);
		assertLabel(place(-1, 200, false, false), -1, 176, 1);
		// On map 14, a grouped portal gets a label only for race 2.
		GameMap.mapId = 14;
		assertNull(place(100, 200, false, true).label);
		player.race = 2;
		assertLabel(place(100, 200, false, true), 120, 184, 2);
	}

	@Test
	public void clickingPortalWalksOrActsOnFocus() {
		// Primed so the click can be seen resetting actionState to 0 and clearing the open menu.
		// From x 200 the walk direction is -1, and from x 0 it is 1.
		GameScreen.instance().actionState = 5;
		InputHandler.instance().openMainMenu();
		player.x = 200;
		place(100, 200, false, false).label.command.perform();
		assertCoord(player.target, 120, 220);
		assertEquals(-1, player.direction);
		assertEquals(0, GameScreen.instance().actionState);
		assertNull(InputHandler.instance().openMenu);
		player.x = 0;
		// A bottom of 210 instead of 240 moves the walk target y from 220 to 210.
		new TravelPortal((short) 100, (short) 200, (short) 140, (short) 210, false, false, "B").label.command.perform();
		assertCoord(player.target, 120, 210);
		assertEquals(1, player.direction);

		// A solo door acts on the player's focus. A focused npc opens the npc menu, shows the
		// loading indicator and sets Player.locked. A focused item goes into the first bag slot,
		// sets pickingUp and closes the side panel and menu. With no focus, the player walks to
		// (120, 240) and the door is queued as the next command with action 2.
		TravelPortal door = place(100, 200, true, false);
		player.focusedNpc = new Npc(0, 0, 0, 0, 0, 0);
		LoadingIndicator.hide();
		Player.locked = false;
		door.label.command.perform();
		assertEquals("npc", InputHandler.instance().openMenu);
		assertTrue(LoadingIndicator.visible && Player.locked);
		player.focusedNpc = null;
		player.focusedItem = new Item();
		// Bag slots are static, so they are emptied for the item to land at index 0.
		Arrays.fill(GameScreen.bagItems, null);
		GameCanvas.sidePanel = new SidePanel();
		GameCanvas.menu.visible = true;
		door.label.command.perform();
		assertSame(player.focusedItem, GameScreen.bagItems[0]);
		assertTrue(Player.pickingUp && GameCanvas.sidePanel == null && !GameCanvas.menu.visible);
		player.focusedItem = null;
		door.label.command.perform();
		assertCoord(player.target, 120, 240);
		assertSame(door, player.nextCommand.handler);
		assertEquals(2, player.nextCommand.action);
	}

	@Test
	public void planetListLeadsToMapLists() {
		// Race 2 lists eight planets with Yardrat at index 5, and the stale selection of 3 is
		// reset to 0.
		player.race = 2;
		GameCanvas.menu.selected = 3;
		TravelPortal.setupPlanetList();
		assertTrue(MapLists.planetListShown && GameCanvas.menu.visible && GameCanvas.menu.selected == 0);
		assertEquals(8, GameCanvas.menu.items.length);
		assertEquals("Yardrat", GameCanvas.menu.items[5]);
		// The first entry's value is 23 and the third's is -6. The value -6 picks
		// MapLists.groupSixMaps = {2, 3}, which gives the names at those indexes of
		// TileMap.mapNames.
		assertEquals(23, TravelPortal.parseListValue(0));
		assertEquals(-6, TravelPortal.parseListValue(2));
		TravelPortal.setupListFromIds(TravelPortal.parseListValue(2));
		assertArrayEquals(new String[] {"Nam\u1ebfc 2", "Nam\u1ebfc 3"}, GameCanvas.menu.items);
		// In the map list, the second entry's value is map id 3. Passing 0 selects the default
		// group {12, 13}.
		assertEquals(3, TravelPortal.parseListValue(1));
		TravelPortal.setupListFromIds(0);
		assertArrayEquals(new String[] {"Cold 12", "Cold 13"}, GameCanvas.menu.items);
	}

	@Test
	public void idleNeedsAFreePlayerOnTheGameScreen() {
		// With both flags off, the player is idle on the main view. Each block sets one blocker
		// and clears it again.
		LoadingIndicator.visible = Player.locked = false;
		assertTrue(TravelPortal.isIdle() && TravelPortal.isInMainView() && !TravelPortal.isOnPlanetView());
		GameCanvas.paused = true;
		assertFalse(TravelPortal.isIdle());
		GameCanvas.paused = false;
		player.busy = true;
		assertFalse(TravelPortal.isIdle());
		player.busy = false;
		LoadingIndicator.visible = true;
		assertFalse(TravelPortal.isIdle());
		LoadingIndicator.visible = false;
		Player.locked = true;
		assertFalse(TravelPortal.isIdle());
		Player.locked = false;
		Player.talking = true;
		assertFalse(TravelPortal.isIdle());
		Player.talking = false;
		ChatBox.active = true;
		assertFalse(TravelPortal.isIdle());
		ChatBox.active = false;
		// On the map, select and home screens the player is neither idle nor on the main view;
		// only the home screen is not a planet view.
		for (game.main.Screen screen : new game.main.Screen[] {GameCanvas.mapScreen, GameCanvas.selectScreen, HomeScreen.instance()}) {
			GameCanvas.currentScreen = screen;
			assertFalse(TravelPortal.isIdle() || TravelPortal.isInMainView());
			assertEquals(screen != HomeScreen.instance(), TravelPortal.isOnPlanetView());
		}
	}

	@Test
	public void startDialogClosesWithItsButton() {
		// A side panel and menu are set so opening the dialog can be seen closing them. The close
		// button at (85, 285) then clears Dialog.instance.
		GameCanvas.sidePanel = new SidePanel();
		GameCanvas.menu.visible = true;
		TravelPortal.showDialog();
		assertTrue(GameCanvas.sidePanel == null && !GameCanvas.menu.visible);
		assertEquals(1139, Dialog.instance.npc.avatar);
		Command close = Dialog.instance.button;
		assertEquals(Strings.closeLabel + " 85,285", close.caption + " " + close.x + "," + close.y);
		close.perform();
		assertNull(Dialog.instance);
	}

	@Test
	public void switchesScreens() {
		// The select screen becomes current. toggleScreen takes the touch layout from
		// Device.touchScreen and releases held key 3.
		TravelPortal.openSelectScreen();
		assertSame(GameCanvas.selectScreen, GameCanvas.currentScreen);
		InputState.keysHeld[3] = true;
		Device.touchScreen = true;
		TravelPortal.toggleScreen();
		assertTrue(GameCanvas.selectScreen.touchLayout && !InputState.keysHeld[3]);
		Device.touchScreen = false;
		TravelPortal.toggleScreen();
		assertFalse(GameCanvas.selectScreen.touchLayout);
		// A stale selection of 3 is reset to 0 and the menu is shown.
		GameCanvas.menu.selected = 3;
		TravelPortal.refreshList();
		assertTrue(GameCanvas.menu.selected == 0 && GameCanvas.menu.visible);
	}

	@Test
	public void serverConnectionAndPanels() {
		// The connect is expected to fail here, clearing the preset connected flag and storing a
		// notice.
		GameCanvas.notice = null;
		game.GameState.connected = true;
		TravelPortal.connectServer();
		assertFalse(game.GameState.connected);
		assertNotNull(GameCanvas.notice);
		// addPanel adds to GameCanvas.panelHost. getOverlay returns the canvas overlay, and
		// clearOverlay drops it and hides the loading indicator.
		ObjectList panel = new ObjectList();
		TravelPortal.addPanel(panel);
		assertTrue(GameCanvas.panelHost.contains(panel));
		GameCanvas.overlay = new Overlay();
		LoadingIndicator.show();
		assertSame(GameCanvas.overlay, TravelPortal.getOverlay());
		TravelPortal.clearOverlay();
		assertTrue(TravelPortal.getOverlay() == null && !LoadingIndicator.visible);
	}

	@Test
	public void serverChatSettingIsStored() {
		// Uses the same preferences node and serverchat key that game.Settings writes. Mode 1
		// disables chat, mode 3 enables it, and each mode is stored.
		Preferences prefs = Preferences.userNodeForPackage(game.Settings.class);
		TravelPortal.setServerChatMode(1);
		assertFalse(GameFacade.isChatEnabled());
		assertEquals(1, prefs.getInt("serverchat", -1));
		TravelPortal.setServerChatMode(3);
		assertTrue(GameFacade.isChatEnabled());
		assertEquals(3, prefs.getInt("serverchat", -1));
	}

	@Test
	public void sidePanelOpensOnWideScreens() {
		// At width 240, a section 7 side panel is built and shown along with the menu. At 200 none
		// is built, and showStartScreen opens the main menu instead.
		TravelPortal.openPanelIfWide();
		assertEquals(7, GameCanvas.sidePanel.section);
		assertTrue(GameCanvas.sidePanel.visible && GameCanvas.menu.visible);
		GameCanvas.sidePanel = null;
		GameCanvas.screenWidth = 200;
		TravelPortal.openPanelIfWide();
		assertNull(GameCanvas.sidePanel);
		TravelPortal.showStartScreen();
		assertEquals("main", InputHandler.instance().openMenu);
		// Compact mode keeps the hidden menu hidden. showStartScreen then shows the menu without a
		// panel at width 200 and builds the section 7 panel at 240.
		MapLists.compactMode = true;
		GameCanvas.menu.visible = false;
		TravelPortal.openPanelIfWide();
		assertFalse(GameCanvas.menu.visible);
		TravelPortal.showStartScreen();
		assertTrue(GameCanvas.sidePanel == null && GameCanvas.menu.visible);
		GameCanvas.screenWidth = 240;
		TravelPortal.showStartScreen();
		assertEquals(7, GameCanvas.sidePanel.section);
	}

	@Test
	public void gameScreenStateForCallers() {
		// A bonus of 2 is consumed down to 1.
		GameScreen.instance().bonus = 2;
		GameFacade.consumeBonus();
		assertEquals(1, GameFacade.getBonus());
		// The static bag is emptied so both items take the first free slot, which puts the second
		// at index 1.
		Arrays.fill(GameScreen.bagItems, null);
		Item item = new Item();
		GameFacade.addItem(new Item(), true);
		GameFacade.addItem(item, false);
		assertSame(item, GameFacade.getBagItems()[1]);
		GameEvent event = new GameEvent();
		Effect effect = new Effect();
		Actor actor = new Actor();
		// The actor counts only after joining the player list. removeEffect removes the effect but
		// leaves the event.
		GameFacade.addEvent(event);
		GameFacade.getEffectList().addElement(effect);
		assertFalse(GameFacade.canAct(actor));
		GameFacade.getPlayerList().addElement(actor);
		GameFacade.removeEffect(effect);
		assertTrue(GameFacade.canAct(actor) && GameFacade.getEffectList().contains(event) && !GameFacade.getEffectList().contains(effect));
		// An actionState of 4 is refreshed to 5, then reset to 0.
		GameScreen.instance().actionState = 4;
		GameFacade.refreshState();
		assertEquals(5, GameFacade.getAction());
		GameFacade.resetAction();
		assertEquals(0, GameFacade.getAction());
		// showText is expected to append to the info bar's texts.
		GameFacade.showText("Nam\u1ebfc");
		assertEquals("Nam\u1ebfc", GameScreen.infoBar.texts.lastElement());
	}
}
