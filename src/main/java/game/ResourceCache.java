/*
 * Global string-keyed resource table; clear empties it at once for every reader.
 */
package game;

import java.util.Hashtable;

public class ResourceCache
{

    public static Hashtable<String, Object> resources = new Hashtable<String, Object>();

    public static void clear()
    {
        resources.clear();
    }
}
