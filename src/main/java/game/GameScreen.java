/*
 * Lazily created singleton game screen holding a timer and a pending counter, plus static lists,
 * tab arrays and an alert box that every caller shares. getInstance builds the instance on first
 * use and keeps it. updateState adds one to timer on each call. addBlock puts a block in the first
 * empty primary tab slot and silently drops it when all ten slots are full. addEffect appends to
 * messageQueue, and contains searches that same queue.
 */
package game;

public class GameScreen extends game.main.Screen
{

    private static GameScreen instance;

    public int pendingCount;

    public int timer;

    public Player info = Player.getInstance();

    public static boolean dialogOpen;

    public static boolean groupOpen;

    public static boolean partyOpen;

    public static boolean serverChatOff;

    public static ObjectVector messageBox = new ObjectVector();

    public static ObjectVector messageQueue = new ObjectVector();

    public static ObjectVector popupList = new ObjectVector();

    public static ObjectVector pendingItems = new ObjectVector();

    public static Block primaryTabs[] = new Block[10];

    public static Block secondaryTabs[] = new Block[10];

    public static AlertBox alertBox = new AlertBox();

    /**
     * Copied once when the class loads, so later changes to GameCanvas.screenWidth do not show up
     * here.
     */
    public static int screenWidth = game.main.GameCanvas.screenWidth;

    public static GameScreen getInstance()
    {
        if(instance == null)
            instance = new GameScreen();
        return instance;
    }

    public void updateState()
    {
        timer++;
    }

    public void addBlock(Block b)
    {
        for(int i = 0; i < primaryTabs.length; i++)
            if(primaryTabs[i] == null)
            {
                primaryTabs[i] = b;
                return;
            }
    }

    public void addEffect(Effect e)
    {
        messageQueue.addElement(e);
    }

    public static boolean contains(Monster mob)
    {
        return messageQueue.contains(mob);
    }
}
