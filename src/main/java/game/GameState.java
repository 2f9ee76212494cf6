/*
 * Global connection flag: GameCanvas.connect sets it on success and clears it on failure.
 */
package game;

public class GameState
{

    public static boolean connected;
}
