/*
 * Map id groups for the planet list. Each field shares the matching MapData array rather than
 * copying it, so a change made through either side is seen through both. Two shared flags sit
 * alongside the groups.
 */
package game.ui;

import game.MapData;

public class MapLists {
	public static boolean planetListShown;

	public static boolean compactMode;

	public static int[] groupSevenMaps = MapData.mapIds7;

	public static int[] groupSixMaps = MapData.mapIds6;

	public static int[] groupFiveMaps = MapData.mapIds5;

	public static int[] groupFourMaps = MapData.mapIds4;

	public static int[] groupThreeMaps = MapData.mapIds3;

	public static int[] groupTwoMaps = MapData.mapIds2;

	public static int[] defaultMaps = MapData.mapIdsDefault;
}
