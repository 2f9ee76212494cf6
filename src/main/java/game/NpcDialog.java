/*
 * Keeps a single current dialog in a static field. show replaces it and prints the text, and
 * action 1001 passed to perform clears it, whichever instance receives the action.
 */
package game;

public class NpcDialog implements ActionHandler
{

    public static NpcDialog current;

    public String text;

    public Npc npc;

    public Command command;

    public static void show(String text, Npc npc)
    {
        current = new NpcDialog();
        current.text = text;
        current.npc = npc;
        System.out.println(text);
    }

    public void perform(int i, Object obj)
    {
        if(i == 1001)
            current = null;
    }
}
