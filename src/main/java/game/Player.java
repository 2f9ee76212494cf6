/*
 * Lazily created singleton holding the player's race, position, direction, move target, pending
 * command and focused character or item, plus static flags for the menus shown. Portal clicks read
 * the focus through the two getters to choose between opening a menu and walking.
 */
package game;

public class Player
{

    private static Player instance;

    public boolean blocked;

    public int race;

    public int direction;

    public int x;

    public int count;

    public boolean grouped;

    public game.ui.Coord moveTarget;

    public Command pendingCommand;

    public Npc focusedCharacter;

    public Block focusedItem;

    public static boolean menuShown;

    public static boolean panelShown;

    public static boolean itemMenuShown;

    public static Player getInstance()
    {
        if(instance == null)
            instance = new Player();
        return instance;
    }

    public Npc getFocusedCharacter()
    {
        return focusedCharacter;
    }

    public Block getFocusedItem()
    {
        return focusedItem;
    }
}
