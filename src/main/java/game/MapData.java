/*
 * Shared layout flags, plus two-entry map id groups whose ids index TileMap.mapNames; the tests
 * select a group by a negative entry value.
 */
package game;

public class MapData
{

    public static boolean planetMenuOpen;

    public static boolean alternateLayout;

    public static int mapIds7[] = {0, 1};

    public static int mapIds6[] = {2, 3};

    public static int mapIds5[] = {4, 5};

    public static int mapIds4[] = {6, 7};

    public static int mapIds3[] = {8, 9};

    public static int mapIds2[] = {10, 11};

    public static int mapIdsDefault[] = {12, 13};
}
