/*
 * Empty marker type that GameScreen.addEffect appends to the shared message queue.
 */
package game;

public class Effect
{
}
