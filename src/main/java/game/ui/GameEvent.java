/*
 * Empty marker type that GameScreen.addEvent appends to the effect list.
 */
package game.ui;

public class GameEvent {
}
