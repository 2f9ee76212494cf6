/*
 * Empty marker type that GameScreen.contains looks up in the message queue.
 */
package game;

public class Monster
{
}
