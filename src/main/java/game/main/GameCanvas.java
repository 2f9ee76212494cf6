/*
 * Global canvas state kept in static fields: screen size, the current screen, the shared menu, the
 * side panel, the session and a notice. main sets running, then asks Teleporter to connect and
 * show the first screen. connect opens one Session and stores it as both session and dispatcher.
 * If that fails, the IOException clears GameState.connected and its text becomes the notice. The
 * close, hide, clear and prepare helpers each null the side panel, hide the menu, or do both.
 * refresh and reset show currentScreen again.
 */
package game.main;

import java.io.IOException;
import java.util.Vector;

public class GameCanvas
{

    public static boolean flagged;

    public static boolean running;

    public static boolean busy;

    public static boolean paused;

    public static int screenWidth = 240;

    public static int screenHeight = 320;

    /**
     * width and windowWidth copy screenWidth once when the class loads and do not follow later
     * changes.
     */
    public static int width = screenWidth;

    public static int windowWidth = screenWidth;

    public static Menu menu = new Menu();

    public static game.SidePanel sidePanel;

    public static Screen specialScreen = new Screen();

    public static Screen mapScreen = new Screen();

    public static game.DialogScreen dialogScreen = new game.DialogScreen();

    public static game.ui.SelectScreen selectScreen = new game.ui.SelectScreen();

    /**
     * Starts as the dialog screen; every Screen.show call replaces it.
     */
    public static Screen currentScreen = dialogScreen;

    public static game.Session session;

    public static game.Session dispatcher;

    public static game.ui.Overlay overlay;

    public static Vector<Object> panelHost = new Vector<Object>();

    public static String notice;

    public static void connect(String host, int port)
    {
        try
        {
            session = new game.Session(host, port);
            // Both fields point at one connection.
            dispatcher = session;
            game.GameState.connected = true;
        }
        catch(IOException e)
        {
            game.GameState.connected = false;
            showNotice(e.toString());
        }
    }

    public static void showNotice(String s)
    {
        notice = s;
        System.out.println(s);
    }

    public static void showMessage(String s)
    {
        showNotice(s);
    }

    public static void closePopups()
    {
        sidePanel = null;
    }

    public static void hidePanels()
    {
        closePopups();
    }

    public static void clearSelection()
    {
        menu.visible = false;
    }

    public static void hideMenus()
    {
        clearSelection();
    }

    public static void prepareDialog()
    {
        closePopups();
        clearSelection();
    }

    public static void hideDialogs()
    {
        prepareDialog();
    }

    public static void refresh()
    {
        currentScreen.show();
    }

    public static void reset()
    {
        refresh();
    }

    public static void main(String args[])
    {
        running = true;
        game.Teleporter.connectToServer();
        game.Teleporter.showMainScreen();
    }
}
