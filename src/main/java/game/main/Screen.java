/*
 * Base screen: show makes this instance GameCanvas.currentScreen and prints its class name.
 */
package game.main;

public class Screen
{

    public void show()
    {
        GameCanvas.currentScreen = this;
        System.out.println(getClass().getName());
    }
}
