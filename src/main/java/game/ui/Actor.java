/*
 * Empty marker type that GameScreen.canAct looks for in the player list.
 */
package game.ui;

public class Actor {
}
