/*
 * Tests the portal and menu helpers through shared static game state. Each test sets some statics,
 * calls the helpers, then checks labels, screens, menus, packets or stored preferences. setUp
 * restores map id 1, clears the map and layout flags, and resets the player to race 0 at x 0 with
 * no focus. It also restores a 240 by 320 canvas with the game screen current, because every
 * static survives from one test to the next. place builds 40 by 40 portals, and each click goes
 * through the command on the portal's label. One test needs local port 8885 free, and one writes
 * to the user preferences store.
 */
package game;

import static game.ui.TravelPortalTest.assertCoord;
import static org.junit.Assert.*;

import game.main.GameCanvas;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.prefs.Preferences;
import org.junit.Before;
import org.junit.Test;

public class TeleporterTest
{

    private Player player = Player.getInstance();

    @Before
    public void setUp()
    {
        TileMap.mapId = 1;
        TileMap.special = TileMap.offset = MapData.alternateLayout = false;
        player.race = player.x = 0;
        player.focusedCharacter = null;
        player.focusedItem = null;
        GameCanvas.screenWidth = 240;
        GameCanvas.screenHeight = 320;
        // Several checks expect this screen to be current, and the screen loop in the teleport
        // test changes it.
        GameCanvas.currentScreen = GameScreen.getInstance();
    }

    private static Teleporter place(int left, int top, boolean skipPrompt, boolean isTarget)
    {
        // The portal spans left to left + 40, so for left 100 its horizontal midpoint is 120, the
        // x used by the centred labels and walk targets below.
        return new Teleporter((short)left, (short)top, (short)(left + 40), (short)(top + 40), skipPrompt, isTarget, "A");
    }

    private static void assertLabel(Teleporter t, int x, int y, int action)
    {
        // Joining x, y and action into one string makes a failure show all three at once. The
        // second check requires the label and the portal to both be registered.
        assertEquals(x + "," + y + "," + action, t.sprite.x + "," + t.sprite.y + "," + t.sprite.command.action);
        assertTrue(MapLabel.labels.contains(t.sprite) && TileMap.teleporters.contains(t));
    }

    @Test
    public void placesPortalLabels()
    {
        // A plain portal puts its label at the left edge, 24 above the top (200 - 24 = 176), with
        // action 1.
        assertLabel(place(100, 200, false, false), 100, 176, 1);
        // The skip-prompt flag centres the label at 120, moves it to y 184 and switches to action
        // 2.
        assertLabel(place(100, 200, true, false), 120, 184, 2);
        // A target portal at top 0 gets its label at y 32.
        assertLabel(place(100, 0, false, true), 120, 32, 2);
        TileMap.offset = true;
        // With the offset flag, a target portal keeps the left-edge x of 100 and uses y 184.
        assertLabel(place(100, 200, false, true), 100, 184, 2);
        TileMap.special = true;
        // On a special map with top 100, a skip-prompt portal gets y 92 and a plain one gets y
        // 116, while top 151 gets no label at all.
        assertLabel(place(100, 100, true, false), 120, 92, 1);
        assertLabel(place(120, 100, false, false), 140, 116, 1);
        assertNull(place(100, 151, false, false).sprite);
        TileMap.special = TileMap.offset = false;
        // Map 47 centres a plain portal's label at (120, 192).
        TileMap.mapId = 47;
        assertLabel(place(100, 200, false, false), 120, 192, 1);
        // On map 22, portals at left 0 or 24 get no label, while left 25 gets one at its edge.
        TileMap.mapId = 22;
        assertNull(place(0, 200, false, false).sprite);
        assertNull(place(24, 200, false, false).sprite);
        assertLabel(place(25, 200, false, false), 25, 176, 1);
        // On map 7, a target portal gets a label only once the player's race is 1.
        TileMap.mapId = 7;
        assertNull(place(100, 200, false, true).sprite);
        player.race = 1;
        assertLabel(place(100, 200, false, true), 120, 184, 2);
    }

    @Test
    public void clickingPortalWalksOrOpensFocusedMenu()
    {
        // Timer and panel are primed so the click can be seen resetting the timer to 0 and closing
        // the Hud menu.
        GameScreen.getInstance().timer = 5;
        Hud.getInstance().openPanel();
        player.x = 200;
        // From x 200 the player is right of the midpoint 120, and the expected direction is -1;
        // from x 0 it is 1.
        place(100, 200, false, false).sprite.command.perform();
        assertCoord(player.moveTarget, 120, 220);
        assertEquals(-1, player.direction);
        assertEquals(0, GameScreen.getInstance().timer);
        assertNull(Hud.getInstance().openMenu);
        player.x = 0;
        // A portal with bottom 210 gives walk target y 210 instead of 220.
        new Teleporter((short)100, (short)200, (short)140, (short)210, false, false, "B").sprite.command.perform();
        assertCoord(player.moveTarget, 120, 210);
        assertEquals(1, player.direction);

        // A skip-prompt door acts on the player's focus. A focused character opens the character
        // menu and the info panel. A focused item opens the item menu and closes the side panel
        // and menu. With nothing focused, the player walks to (120, 240) and the door is queued as
        // the pending command with action 2.
        Teleporter door = place(100, 200, true, false);
        player.focusedCharacter = new Npc(0, 0, 0, 0, 0, 0);
        // Closing the info panel first shows that the click reopens it.
        InfoPanel.close();
        door.sprite.command.perform();
        assertEquals("character", Hud.getInstance().openMenu);
        assertTrue(InfoPanel.visible && Player.menuShown);
        player.focusedCharacter = null;
        player.focusedItem = new Block();
        // A side panel and a visible menu are set up so the item branch can be seen clearing both.
        GameCanvas.sidePanel = new SidePanel();
        GameCanvas.menu.visible = true;
        InfoPanel.close();
        door.sprite.command.perform();
        assertEquals("item", Hud.getInstance().openMenu);
        assertTrue(InfoPanel.visible && Player.itemMenuShown && GameCanvas.sidePanel == null && !GameCanvas.menu.visible);
        player.focusedItem = null;
        door.sprite.command.perform();
        assertCoord(player.moveTarget, 120, 240);
        assertSame(door, player.pendingCommand.handler);
        assertEquals(2, player.pendingCommand.action);
    }

    @Test
    public void planetMenuLeadsToMapLists()
    {
        // Race 1 and a stale selection of 3 check that the planet menu lists eight planets and
        // resets the selection to 0.
        player.race = 1;
        GameCanvas.menu.selected = 3;
        Teleporter.openPlanetMenu();
        assertTrue(MapData.planetMenuOpen && GameCanvas.menu.visible && GameCanvas.menu.selected == 0);
        assertEquals(8, GameCanvas.menu.items.length);
        assertEquals("Fide", GameCanvas.menu.items[4]);
        // The first entry's value is 22 and the fifth's is -4. The value -4 selects
        // MapData.mapIds4 = {6, 7}, whose ids index TileMap.mapNames to give Fide 6 and Fide 7.
        // The value -1 falls to mapIdsDefault = {12, 13}.
        assertEquals(22, Teleporter.getEntryValue(0));
        assertEquals(-4, Teleporter.getEntryValue(4));
        Teleporter.openPlanetList(Teleporter.getEntryValue(4));
        assertArrayEquals(new String[] {"Fide 6", "Fide 7"}, GameCanvas.menu.items);
        // Once the map list is open, the second entry's value is its map id, 7.
        assertEquals(7, Teleporter.getEntryValue(1));
        Teleporter.openPlanetList(-1);
        assertArrayEquals(new String[] {"Cold 12", "Cold 13"}, GameCanvas.menu.items);
    }

    @Test
    public void teleportNeedsAFreePlayerOnTheGameScreen()
    {
        // With both flags off, the player on the game screen can teleport. Each block below sets
        // one blocker and clears it again, so only one differs at a time.
        InfoPanel.visible = Player.menuShown = false;
        assertTrue(Teleporter.canTeleport() && Teleporter.isInTown() && !Teleporter.isInSpecialZone());
        GameCanvas.busy = true;
        assertFalse(Teleporter.canTeleport());
        GameCanvas.busy = false;
        player.blocked = true;
        assertFalse(Teleporter.canTeleport());
        player.blocked = false;
        InfoPanel.visible = true;
        assertFalse(Teleporter.canTeleport());
        InfoPanel.visible = false;
        Player.menuShown = true;
        assertFalse(Teleporter.canTeleport());
        Player.menuShown = false;
        Player.panelShown = true;
        assertFalse(Teleporter.canTeleport());
        Player.panelShown = false;
        LoadingScreen.active = true;
        assertFalse(Teleporter.canTeleport());
        LoadingScreen.active = false;
        // Off the game screen, nothing can teleport and the town check fails. The special-zone
        // check holds for the special and dialog screens but not for the world map.
        for(game.main.Screen s : new game.main.Screen[] {GameCanvas.specialScreen, GameCanvas.dialogScreen, WorldMapScreen.getInstance()})
        {
            GameCanvas.currentScreen = s;
            assertFalse(Teleporter.canTeleport() || Teleporter.isInTown());
            assertEquals(s != WorldMapScreen.getInstance(), Teleporter.isInSpecialZone());
        }
    }

    @Test
    public void startDialogClosesWithItsButton()
    {
        // A side panel and a visible menu are set so that opening the dialog can be seen closing
        // both.
        GameCanvas.sidePanel = new SidePanel();
        GameCanvas.menu.visible = true;
        Teleporter.openStartDialog();
        assertTrue(GameCanvas.sidePanel == null && !GameCanvas.menu.visible);
        assertEquals(1139, NpcDialog.current.npc.avatarId);
        Command close = NpcDialog.current.command;
        // The close button's caption and its position (85, 285) are compared in one string.
        assertEquals(Strings.closeCaption + " 85,285", close.caption + " " + close.x + "," + close.y);
        // Performing the close command clears NpcDialog.current.
        close.perform();
        assertNull(NpcDialog.current);
    }

    @Test
    public void switchesScreens()
    {
        Teleporter.showDialog();
        assertSame(GameCanvas.dialogScreen, GameCanvas.currentScreen);
        // A cached resource and a true connection flag show that entering the main screen empties
        // the cache. Without a connection, the dialog screen is shown instead.
        ResourceCache.resources.put("tiles", "");
        GameState.connected = true;
        Teleporter.showMainScreen();
        assertSame(GameScreen.getInstance(), GameCanvas.currentScreen);
        assertTrue(ResourceCache.resources.isEmpty());
        GameState.connected = false;
        Teleporter.showMainScreen();
        assertSame(GameCanvas.dialogScreen, GameCanvas.currentScreen);
        // A stale selection of 3 checks that refreshMenu resets it to 0 and shows the menu.
        GameCanvas.menu.selected = 3;
        Teleporter.refreshMenu();
        assertTrue(GameCanvas.menu.selected == 0 && GameCanvas.menu.visible);
    }

    @Test
    public void sendsPacketsToTheServer() throws Exception
    {
        // The first connect runs before anything listens on the port, so it is expected to fail,
        // clear the flag set just above and store a notice.
        GameCanvas.notice = null;
        GameState.connected = true;
        Teleporter.connectToServer();
        assertFalse(GameState.connected);
        assertNotNull(GameCanvas.notice);
        // The helpers are expected to connect to this port, so it must be free locally;
        // try-with-resources closes the server socket.
        try(ServerSocket server = new ServerSocket(8885))
        {
            Teleporter.connectToServer();
            ObjectVector packet = new ObjectVector();
            packet.addElement("1");
            packet.addElement("Nam\u1ebfc");
            // The packet is sent before accept. The listen backlog has already completed the
            // connection, so readLine gets the tab-joined line.
            Teleporter.dispatchPacket(packet);
            BufferedReader in = new BufferedReader(new InputStreamReader(server.accept().getInputStream(), StandardCharsets.UTF_8));
            assertEquals("1\tNam\u1ebfc", in.readLine());
            assertTrue(GameState.connected);
            assertSame(GameCanvas.session, Teleporter.getSession());
            // Opening the info panel first shows that closeSession hides it as well as dropping
            // the session.
            InfoPanel.open();
            Teleporter.closeSession();
            assertTrue(Teleporter.getSession() == null && !InfoPanel.visible);
        }
    }

    @Test
    public void serverChatSettingIsStored()
    {
        // This is the node Settings writes to, and the stored values stay in the user store after
        // the test.
        Preferences prefs = Preferences.userNodeForPackage(Settings.class);
        // Mode 1 leaves server chat on and mode 2 turns it off; each mode is also stored under the
        // key serverchat.
        Teleporter.openServerChat(1);
        assertFalse(GameFacade.isServerChatOff());
        assertEquals(1, prefs.getInt("serverchat", -1));
        Teleporter.openServerChat(2);
        assertTrue(GameFacade.isServerChatOff());
        assertEquals(2, prefs.getInt("serverchat", -1));
    }

    @Test
    public void sidePanelOpensOnWideScreens()
    {
        // At the default width of 240, the sub menu builds a side panel on section 7 and shows it
        // with the menu; at width 200 no panel is built.
        Teleporter.openSubMenu();
        assertEquals(7, GameCanvas.sidePanel.section);
        assertTrue(GameCanvas.sidePanel.visible && GameCanvas.menu.visible);
        GameCanvas.sidePanel = null;
        GameCanvas.screenWidth = 200;
        Teleporter.openSubMenu();
        assertNull(GameCanvas.sidePanel);
        // At the narrow width, showPanel opens the Hud panel menu.
        Teleporter.showPanel();
        assertEquals("panel", Hud.getInstance().openMenu);
        // With the alternate layout, the sub menu leaves the hidden menu hidden. showPanel then
        // shows the menu without a panel at width 200 and builds the section 7 panel at 240.
        MapData.alternateLayout = true;
        GameCanvas.menu.visible = false;
        Teleporter.openSubMenu();
        assertFalse(GameCanvas.menu.visible);
        Teleporter.showPanel();
        assertTrue(GameCanvas.sidePanel == null && GameCanvas.menu.visible);
        GameCanvas.screenWidth = 240;
        Teleporter.showPanel();
        assertEquals(7, GameCanvas.sidePanel.section);
    }

    @Test
    public void gameScreenStateForCallers()
    {
        // A pending count of 2 is decremented to 1.
        GameScreen.getInstance().pendingCount = 2;
        GameFacade.decrementPendingCount();
        assertEquals(1, GameFacade.getPendingCount());
        // Tab slots are static, so they are emptied first. Both blocks go to the first free slot,
        // which puts the second at index 1.
        Arrays.fill(GameScreen.primaryTabs, null);
        Block block = new Block();
        GameFacade.addBlock(new Block(), true);
        GameFacade.addBlock(block, false);
        assertSame(block, GameFacade.getPrimaryTabs()[1]);
        Effect effect = new Effect();
        MonsterEntry entry = new MonsterEntry();
        Monster mob = new Monster();
        // The monster is found only after it is queued, and removeEntry takes out the entry alone,
        // leaving the effect.
        GameFacade.addEffect(effect);
        GameFacade.getMessageQueue().addElement(entry);
        assertFalse(GameFacade.hasEntry(mob));
        GameFacade.getMessageQueue().addElement(mob);
        GameFacade.removeEntry(entry);
        assertTrue(GameFacade.hasEntry(mob) && GameFacade.getMessageQueue().contains(effect) && !GameFacade.getMessageQueue().contains(entry));
        // A timer of 4 plus one update gives 5, and resetTimer sets it back to 0.
        GameScreen.getInstance().timer = 4;
        GameFacade.updateState();
        assertEquals(5, GameFacade.getTimer());
        GameFacade.resetTimer();
        assertEquals(0, GameFacade.getTimer());
        // The alert text is expected in GameScreen.alertBox.
        GameFacade.showAlert("Nam\u1ebfc");
        assertEquals("Nam\u1ebfc", GameScreen.alertBox.text);
    }
}
