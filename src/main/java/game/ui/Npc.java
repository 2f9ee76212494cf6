/*
 * A character shown in a dialog, holding its avatar number.
 */
package game.ui;

public class Npc {
	public int avatar;

	public Npc(int id, int a, int b, int c, int d, int e) {
	}
}
