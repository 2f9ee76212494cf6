/*
 * Builds tappable teleport labels on the current map from a rectangle and turns taps on them into
 * player movement, next to static helpers that read or drive the global canvas, menu and session.
 * The constructor uses the map id, the player's race and the rectangle to decide whether to create
 * a MapLabel at all. Every teleporter that gets a label is also appended to TileMap.teleporters,
 * and its label carries a Command back to this object with action 1 or 2. perform handles action 1
 * by walking to the rectangle. For action 2 it opens a focused character or item menu, or else
 * walks to the bottom edge and queues another action 2 on the player. The planet helpers fill the
 * shared menu's parallel labels and values arrays, then call buildItems and show.
 */
package game;

public class Teleporter implements ActionHandler
{
    /**
     * These are the teleport rectangle's bounds in map coordinates. perform walks to the midpoint
     * of left and right.
     */
    public short left;

    public short top;

    public short right;

    public short bottom;

    /**
     * Together with isTarget, this picks the action 2 label placed relative to top instead of the
     * plain action 1 label, except on special maps and map 47.
     */
    public boolean skipPrompt;

    /**
     * On maps 0, 7 and 14, this also hides the teleporter unless the player's race is 0, 1 or 2
     * respectively.
     */
    public boolean isTarget;

    /**
     * Stays null whenever the constructor returns early, so nothing is drawn or tapped for that
     * teleporter.
     */
    public MapLabel sprite;

    public Teleporter()
    {
    }

    /**
     * Shifts each character down by 556 plus its index modulo 9, so the offset cycles from 556 to
     * 564 every nine characters. For example, index 10 subtracts 557.
     */
    public static String decodeString(String s)
    {
        String s1 = "";
        for(int i = 0; i < s.length(); i++)
            s1 = s1 + (char)(s.charAt(i) - 556 - i % 9);

        return new String(s1);
    }

    public static boolean isFlagged()
    {
        return game.main.GameCanvas.flagged;
    }

    public static int getWidth()
    {
        return game.main.GameCanvas.width;
    }

    /**
     * True only when the canvas is not busy, the player is not blocked, the info panel, menu,
     * panel and loading screen are all down, and the current screen is neither the special screen,
     * the dialog screen nor the world map.
     */
    public static boolean canTeleport()
    {
        return !game.main.GameCanvas.busy && !Player.getInstance().blocked && !InfoPanel.visible && !Player.menuShown && !Player.panelShown && !LoadingScreen.active && !isInSpecialZone() && game.main.GameCanvas.currentScreen != WorldMapScreen.getInstance();
    }

    private static boolean isBusy()
    {
        return game.main.GameCanvas.busy;
    }

    public static boolean isInSpecialZone()
    {
        return game.main.GameCanvas.currentScreen == game.main.GameCanvas.specialScreen || game.main.GameCanvas.currentScreen == game.main.GameCanvas.dialogScreen;
    }

    public static boolean isInTown()
    {
        return game.main.GameCanvas.currentScreen == GameScreen.getInstance();
    }

    private static boolean isAtDefaultZone()
    {
        return game.main.GameCanvas.currentScreen == WorldMapScreen.getInstance();
    }

    public static void refreshMenu()
    {
        game.main.GameCanvas.menu.reset();
        game.main.GameCanvas.menu.show();
    }

    public static void dispatchPacket(ObjectVector packet)
    {
        game.main.GameCanvas.dispatcher.dispatch(packet);
    }

    public static void showNotice(String message)
    {
        game.main.GameCanvas.showNotice(message);
    }

    public static void openPlanetMenu()
    {
        // The arrays are replaced rather than reused, so no entries from a previous menu survive.
        MapData.planetMenuOpen = true;
        game.main.GameCanvas.menu.labels = new String[8];
        game.main.GameCanvas.menu.values = new String[8];
        game.main.GameCanvas.menu.labels[0] = "";
        // Every value is stored as a string and parsed back by getEntryValue. Race 2, for example,
        // stores "23" and yields 23.
        game.main.GameCanvas.menu.values[0] = String.valueOf(Player.getInstance().race + 21);
        game.main.GameCanvas.menu.labels[1] = "";
        game.main.GameCanvas.menu.values[1] = "";
        game.main.GameCanvas.menu.labels[2] = "Nam\u1ebfc";
        game.main.GameCanvas.menu.values[2] = "Ch\u1ecdn \u0111\u1ecba \u0111i\u1ec3m t\u1edbi Nam\u1ebfc";
        game.main.GameCanvas.menu.labels[3] = "";
        game.main.GameCanvas.menu.values[3] = "";
        game.main.GameCanvas.menu.labels[4] = "Fide";
        game.main.GameCanvas.menu.values[4] = "Ch\u1ecdn \u0111\u1ecba \u0111i\u1ec3m t\u1edbi h\u00e0nh tinh Fide";
        game.main.GameCanvas.menu.labels[5] = "Yardrat";
        game.main.GameCanvas.menu.values[5] = "Ch\u1ecdn \u0111\u1ecba \u0111i\u1ec3m t\u1edbi h\u00e0nh tinh Yardrat";
        game.main.GameCanvas.menu.labels[6] = "";
        game.main.GameCanvas.menu.values[6] = "";
        game.main.GameCanvas.menu.labels[7] = "Cold";
        game.main.GameCanvas.menu.values[7] = "Ch\u1ecdn \u0111\u1ecba \u0111i\u1ec3m t\u1edbi h\u00e0nh tinh Cold";
        game.main.GameCanvas.menu.buildItems();
        game.main.GameCanvas.menu.show();
    }

    /**
     * Picks one of the MapData id arrays by code, where -7 through -2 each have their own array
     * and any other code falls back to mapIdsDefault. The same chain runs twice, first for the
     * length and then for the array itself. The rows written here are map ids, so getEntryValue
     * returns them directly.
     */
    public static void openPlanetList(int i)
    {
        int size;
        if(i == -7)
            size = MapData.mapIds7.length;
        else
        if(i == -6)
            size = MapData.mapIds6.length;
        else
        if(i == -5)
            size = MapData.mapIds5.length;
        else
        if(i == -4)
            size = MapData.mapIds4.length;
        else
        if(i == -3)
            size = MapData.mapIds3.length;
        else
        if(i == -2)
            size = MapData.mapIds2.length;
        else
            size = MapData.mapIdsDefault.length;
        int ids[];
        if(i == -7)
            ids = MapData.mapIds7;
        else
        if(i == -6)
            ids = MapData.mapIds6;
        else
        if(i == -5)
            ids = MapData.mapIds5;
        else
        if(i == -4)
            ids = MapData.mapIds4;
        else
        if(i == -3)
            ids = MapData.mapIds3;
        else
        if(i == -2)
            ids = MapData.mapIds2;
        else
            ids = MapData.mapIdsDefault;
        game.main.GameCanvas.menu.labels = new String[size];
        game.main.GameCanvas.menu.values = new String[size];
        // Labels and values stay index-aligned, so row k shows the name of ids[k] and stores that
        // id as its value.
        for(int k = 0; k < size; k++)
        {
            game.main.GameCanvas.menu.labels[k] = TileMap.mapNames[ids[k]];
            game.main.GameCanvas.menu.values[k] = String.valueOf(ids[k]);
        }

        game.main.GameCanvas.menu.buildItems();
        game.main.GameCanvas.menu.show();
    }

    public static int getEntryValue(int index)
    {
        try
        {
            return Integer.parseInt(game.main.GameCanvas.menu.values[index]);
        }
        catch(NumberFormatException e)
        {
            // Blank or text values end up here and become the row index minus 8. For the planet
            // menu, slot 1 gives -7, slot 2 gives -6, slot 3 gives -5, and so on down to slot 7,
            // which gives -1. Codes -7 to -2 select their own list in openPlanetList, and -1
            // selects the default one.
            return index - 8;
        }
    }

    public static void showDialog()
    {
        game.main.GameCanvas.dialogScreen.perform(3, null);
    }

    public static void showMainScreen()
    {
        // The resource cache is cleared before either screen switch. GameState.connected then
        // picks the game screen or the login screen.
        ResourceCache.clear();
        if(GameState.connected)
            game.main.GameCanvas.dialogScreen.switchToGame();
        else
            game.main.GameCanvas.dialogScreen.switchToLogin();
    }

    public static void openStartDialog()
    {
        game.main.GameCanvas.prepareDialog();
        Npc npc = new Npc(-1, 0, 0, 0, 0, 0);
        npc.avatarId = 1139;
        NpcDialog.show(decodeString(""), npc);
        // The close command carries id 1001 and targets the dialog that NpcDialog.show has just
        // made current.
        NpcDialog.current.command = new Command(Strings.closeCaption, NpcDialog.current, 1001, null);
        // Offsets the close button 35 pixels left of the horizontal centre and places it 35 pixels
        // above the bottom edge.
        NpcDialog.current.command.x = game.main.GameCanvas.screenWidth / 2 - 35;
        NpcDialog.current.command.y = game.main.GameCanvas.screenHeight - 35;
    }

    public static void openServerChat(int mode)
    {
        // Saves the mode under the serverchat key and then mirrors it in GameScreen. Only mode 1
        // turns server chat on, so 0 and 2 both switch it off.
        Settings.saveInt("serverchat", mode);
        GameScreen.serverChatOff = mode != 1;
        game.main.GameCanvas.menu.update();
    }

    public static void connectToServer()
    {
        game.main.GameCanvas.connect(Strings.serverHost, 8885);
    }

    public static Session getSession()
    {
        return game.main.GameCanvas.session;
    }

    public static void closeSession()
    {
        // The info panel is closed before the session reference is dropped, and getSession returns
        // null afterwards.
        InfoPanel.close();
        game.main.GameCanvas.session = null;
    }

    public static void refreshGame()
    {
        game.main.GameCanvas.refresh();
    }

    public static void openSubMenu()
    {
        // Acts only in the default layout. When the screen is wider than two side panels, a fresh
        // SidePanel is built with section 7 holding one blank row before init and show. The menu
        // is prepared and shown at any width.
        if(!MapData.alternateLayout)
        {
            if(game.main.GameCanvas.screenWidth > 2 * SidePanel.panelWidth)
            {
                game.main.GameCanvas.sidePanel = new SidePanel();
                game.main.GameCanvas.sidePanel.sections[7] = (new String[][] {
                    new String[] {
                        ""
                    }
                });
                game.main.GameCanvas.sidePanel.init();
                game.main.GameCanvas.sidePanel.show();
            }
            game.main.GameCanvas.menu.prepare();
            game.main.GameCanvas.menu.show();
        }
    }

    public static void showPanel()
    {
        // Reverses openSubMenu's layout check. The default layout opens the HUD panel, and the
        // alternate layout runs the same side panel and menu steps as openSubMenu.
        if(!MapData.alternateLayout)
        {
            Hud.getInstance().openPanel();
        } else
        {
            if(game.main.GameCanvas.screenWidth > 2 * SidePanel.panelWidth)
            {
                game.main.GameCanvas.sidePanel = new SidePanel();
                game.main.GameCanvas.sidePanel.sections[7] = (new String[][] {
                    new String[] {
                        ""
                    }
                });
                game.main.GameCanvas.sidePanel.init();
                game.main.GameCanvas.sidePanel.show();
            }
            game.main.GameCanvas.menu.prepare();
            game.main.GameCanvas.menu.show();
        }
    }

    public Teleporter(short left, short top, short right, short bottom, boolean skipPrompt, boolean isTarget, 
               String name)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // The fields are assigned before the filters below, so a rejected teleporter still holds
        // its rectangle and flags but has no sprite and is not registered.
        String msg = TextUtil.convert(name);
        this.skipPrompt = skipPrompt;
        this.isTarget = isTarget;
        // On maps 21, 22 and 23, a teleporter survives only when left is negative or above 24. For
        // example, left 10 returns here with no label.
        if((TileMap.mapId == 21 || TileMap.mapId == 22 || TileMap.mapId == 23) && !(left < 0 || left > 24))
            return;
        // Target teleporters on maps 0, 7 and 14 are dropped unless the race matches 0, 1 or 2.
        // Non-target ones pass regardless of race.
        if((TileMap.mapId == 0 && Player.getInstance().race != 0 || TileMap.mapId == 7 && Player.getInstance().race != 1 || TileMap.mapId == 14 && Player.getInstance().race != 2) && isTarget)
            return;
        // On special maps, a top greater than 150 skips the teleporter, but map 47 has no such
        // check. The label sits at the horizontal centre, 24 pixels above bottom when left is over
        // 100 and 48 otherwise. For example, left 40, right 120 and bottom 300 give a label at
        // (80, 252).
        if(TileMap.isSpecialMap() || TileMap.mapId == 47)
        {
            if(top > 150 && TileMap.isSpecialMap())
                return;
            sprite = new MapLabel(msg, left + (right - left) / 2, bottom - (left > 100 ? 24 : 48));
            sprite.command = new Command(null, this, 1, this);
            sprite.clickable = true;
            sprite.highlighted = false;
            MapLabel.add(sprite);
            TileMap.teleporters.addElement(this);
            return;
        }
        if(skipPrompt || isTarget)
        {
            // Offset maps anchor the label at left, 16 pixels above top. Other maps centre it and
            // place it 16 above top, except that a top of 0 puts it at y 32.
            if(TileMap.isOffsetMap())
                sprite = new MapLabel(msg, left, top - 16);
            else
                sprite = new MapLabel(msg, left + (right - left) / 2, top - (top != 0 ? 16 : -32));
            sprite.command = new Command(null, this, 2, this);
            sprite.clickable = true;
            sprite.highlighted = false;
            MapLabel.add(sprite);
        } else
        {
            // Plain teleporters anchor the label at left, 24 pixels above top, and walk on tap
            // through action 1.
            sprite = new MapLabel(msg, left, top - 24);
            sprite.command = new Command(null, this, 1, this);
            sprite.clickable = true;
            sprite.highlighted = false;
            MapLabel.add(sprite);
        }
        TileMap.teleporters.addElement(this);
    }

    public void perform(int action, Object obj)
    {

        switch(action)
        {
        // The walk target's y is bottom, unless the rectangle is more than 24 tall, in which case
        // it is the vertical middle. For example, left 100, right 140, top 50 and bottom 130 give
        // a target of (120, 90).
        case 1:
            int centerX = (left + right) / 2;
            int targetY = bottom;
            if(bottom > top + 24)
                targetY = (top + bottom) / 2;
            GameScreen.getInstance().timer = 0;
            Player.getInstance().moveTarget = new game.ui.Coord(centerX, targetY);
            // Direction is -1 when the player is right of the target and 1 otherwise, including
            // when the two x values are equal.
            Player.getInstance().direction = Player.getInstance().x - Player.getInstance().moveTarget.x > 0 ? -1 : 1;
            Hud.getInstance().closeMenus();
            break;

        case 2:
            GameScreen.getInstance().timer = 0;
            // A focused character or item takes priority over walking. The matching menu opens and
            // the method returns without moving the player.
            if(Player.getInstance().getFocusedCharacter() != null)
            {
                Hud.getInstance().closeMenus();
                InfoPanel.open();
                Hud.getInstance().openCharacterMenu();
                Player.menuShown = true;
                return;
            }
            if(Player.getInstance().getFocusedItem() != null)
            {
                Hud.getInstance().closeMenus();
                Hud.getInstance().openItemMenu();
                Player.itemMenuShown = true;
                Player.menuShown = true;
                game.main.GameCanvas.closePopups();
                game.main.GameCanvas.clearSelection();
                InfoPanel.open();
                return;
            }
            int destX = (left + right) / 2;
            int destY = this.bottom;
            Player.getInstance().moveTarget = new game.ui.Coord(destX, destY);
            Player.getInstance().direction = Player.getInstance().x - Player.getInstance().moveTarget.x > 0 ? -1 : 1;
            // This queues action 2 again with a null argument, after the move target has been set.
            Player.getInstance().pendingCommand = new Command(null, this, 2, null);
            break;
        }
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
        // count is static, so this resets a single value shared by all Teleporter instances.
        count = 0;
    }

    public static int count;

    /**
     * Runs once when the class is first initialised. It registers the class under 64 and then
     * calls cinitclone.
     */
    static 
    {
        Static.regClass(64);
        cinitclone();
    }
}
