/*
 * Untyped Vector subclass used for the shared ui lists.
 */
package game.ui;

import java.util.Vector;

public class ObjectList extends Vector<Object> {
}
