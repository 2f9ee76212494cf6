/*
 * Untyped Vector subclass used for shared game lists and outgoing packets.
 */
package game;

import java.util.Vector;

public class ObjectVector extends Vector<Object>
{
}
