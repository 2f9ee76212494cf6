/*
 * Global flag marking whether a loading screen is active.
 */
package game;

public class LoadingScreen
{

    public static boolean active;
}
