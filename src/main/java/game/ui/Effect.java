/*
 * Empty marker type that the tests place on the effect list.
 */
package game.ui;

public class Effect {
}
