/*
 * Lazily created singleton that records the open menu as a single string. Each open method
 * overwrites the previous value, and closeMenus clears it to null.
 */
package game;

public class Hud
{

    private static Hud instance;

    public String openMenu;

    public static Hud getInstance()
    {
        if(instance == null)
            instance = new Hud();
        return instance;
    }

    public void openPanel()
    {
        openMenu = "panel";
    }

    public void openCharacterMenu()
    {
        openMenu = "character";
    }

    public void openItemMenu()
    {
        openMenu = "item";
    }

    public void closeMenus()
    {
        openMenu = null;
    }
}
