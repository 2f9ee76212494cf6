/*
 * Empty marker type, held in the player's focused item and in GameScreen's tab slots.
 */
package game;

public class Block
{
}
