/*
 * Shared state for the current map: a table of fourteen names indexed by map id, the current id,
 * the registered teleporters, and the special and offset layout flags that the two getters report.
 */
package game;

public class TileMap
{

    public static String mapNames[] = {
        "B\u1ea3n \u0111\u1ed3 0", "B\u1ea3n \u0111\u1ed3 1", "Nam\u1ebfc 2", "Nam\u1ebfc 3", "B\u1ea3n \u0111\u1ed3 4", "B\u1ea3n \u0111\u1ed3 5", "Fide 6",
        "Fide 7", "Yardrat 8", "Yardrat 9", "B\u1ea3n \u0111\u1ed3 10", "B\u1ea3n \u0111\u1ed3 11", "Cold 12", "Cold 13"
    };

    public static int mapId;

    public static ObjectVector teleporters = new ObjectVector();

    public static boolean special;

    public static boolean offset;

    public static boolean isSpecialMap()
    {
        return special;
    }

    public static boolean isOffsetMap()
    {
        return offset;
    }
}
