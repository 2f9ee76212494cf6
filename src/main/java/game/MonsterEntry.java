/*
 * Empty marker type; the tests add it to the message queue and remove it again.
 */
package game;

public class MonsterEntry
{
}
