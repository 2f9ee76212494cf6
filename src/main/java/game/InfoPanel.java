/*
 * Global visibility flag for the info panel, toggled by open and close.
 */
package game;

public class InfoPanel
{

    public static boolean visible;

    public static void open()
    {
        visible = true;
    }

    public static void close()
    {
        visible = false;
    }
}
