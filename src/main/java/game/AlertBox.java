/*
 * Keeps the most recent alert's text and kind, and echoes the text to standard output.
 */
package game;

public class AlertBox
{

    public String text;

    public int kind;

    public void show(String text, int kind)
    {
        this.text = text;
        this.kind = kind;
        System.out.println(text);
    }
}
