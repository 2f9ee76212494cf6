/*
 * Lazily created singleton screen; showing it makes it GameCanvas's current screen.
 */
package game;

public class WorldMapScreen extends game.main.Screen
{

    private static WorldMapScreen instance;

    public static WorldMapScreen getInstance()
    {
        if(instance == null)
            instance = new WorldMapScreen();
        return instance;
    }
}
