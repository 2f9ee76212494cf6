/*
 * Exposes parts of the single GameScreen through static methods, so callers can read or change its
 * counters, open-state flags, shared vectors and tab arrays without holding a reference to it.
 * Per-instance values go through GameScreen.getInstance(), while flags, lists and tabs come from
 * GameScreen's static fields. Each getter reads the field when it is called. The instance fields
 * describe one entry, and the shown constructor sets only kind.
 */
package game;

public class GameFacade
{

    public int kind;

    public int count;

    private short id;

    private String name;

    private String description;

    private int value;

    public GameFacade()
    {
    }

    public static int getPendingCount()
    {
        return GameScreen.getInstance().pendingCount;
    }

    public static void decrementPendingCount()
    {
        // There is no lower bound here, so calling this when the count is already zero makes it
        // negative.
        GameScreen.getInstance().pendingCount--;
    }

    public static boolean isDialogOpen()
    {
        return GameScreen.dialogOpen;
    }

    public static boolean isGroupOpen()
    {
        return GameScreen.groupOpen;
    }

    public static boolean isPartyOpen()
    {
        return GameScreen.partyOpen;
    }

    public static ObjectVector getMessageBox()
    {
        return GameScreen.messageBox;
    }

    public static void updateState()
    {
        GameScreen.getInstance().updateState();
    }

    public static void resetTimer()
    {
        // Teleporter.perform also zeroes this same timer before it acts on a tap.
        GameScreen.getInstance().timer = 0;
    }

    public static Block[] getPrimaryTabs()
    {
        return GameScreen.primaryTabs;
    }

    public static Block[] getSecondaryTabs()
    {
        return GameScreen.secondaryTabs;
    }

    public static void addBlock(Block block, boolean flag)
    {
        GameScreen.getInstance().addBlock(block);
    }

    public static void addEffect(Effect effect)
    {
        GameScreen.getInstance().addEffect(effect);
    }

    public static ObjectVector getMessageQueue()
    {
        return GameScreen.messageQueue;
    }

    public static void showAlert(String s)
    {
        GameScreen.alertBox.show(s, 0);
    }

    public static int getScreenWidth()
    {
        return GameScreen.screenWidth;
    }

    public static int getCount()
    {
        return GameScreen.getInstance().info.count;
    }

    public static boolean isGrouped()
    {
        return GameScreen.getInstance().info.grouped;
    }

    public static ObjectVector getPopupList()
    {
        return GameScreen.popupList;
    }

    public static boolean isServerChatOff()
    {
        return GameScreen.serverChatOff;
    }

    /**
     * This only writes the flag. Teleporter.openServerChat also saves the mode in Settings before
     * setting this same field.
     */
    public static void setServerChatOff(boolean off)
    {
        GameScreen.serverChatOff = off;
    }

    /**
     * Removes from the vector that getMessageQueue returns, not from the popup or pending lists.
     */
    public static void removeEntry(MonsterEntry mob)
    {
        GameScreen.messageQueue.removeElement(mob);
    }

    public static int getTimer()
    {
        return GameScreen.getInstance().timer;
    }

    public static ObjectVector getPendingItems()
    {
        return GameScreen.pendingItems;
    }

    public static boolean hasEntry(Monster mob)
    {
        return GameScreen.contains(mob);
    }

    /**
     * Only kind is stored, so id, name, description, value and count keep their default zero or
     * null after this constructor.
     */
    public GameFacade(byte kind, short id, short code, String name, String description, byte flag)
    {
        this.kind = kind;
    }
}
