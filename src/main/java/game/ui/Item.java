/*
 * Empty marker type held in bag and body slots and in the player's focus.
 */
package game.ui;

public class Item {
}
