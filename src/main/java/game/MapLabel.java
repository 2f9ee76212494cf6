/*
 * A text label at a map position that can carry a command. add appends it to one static labels
 * list shared by the whole game.
 */
package game;

public class MapLabel
{

    public static ObjectVector labels = new ObjectVector();

    public String text;

    public int x;

    public int y;

    public Command command;

    public boolean clickable;

    public boolean highlighted;

    public MapLabel(String text, int x, int y)
    {
        this.text = text;
        this.x = x;
        this.y = y;
    }

    public static void add(MapLabel label)
    {
        labels.addElement(label);
    }
}
