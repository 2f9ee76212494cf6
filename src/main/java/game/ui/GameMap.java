/*
 * Current map state: the same name array as TileMap rather than a copy, plus the map id, the
 * portal list and the special and compact flags.
 */
package game.ui;

public class GameMap {
	public static String[] mapNames = game.TileMap.mapNames;

	public static int mapId;

	public static ObjectList portals = new ObjectList();

	public static boolean special;

	public static boolean compact;

	public static boolean isSpecial() {
		return special;
	}

	public static boolean isCompact() {
		return compact;
	}
}
