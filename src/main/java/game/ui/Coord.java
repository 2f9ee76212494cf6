/*
 * Mutable point with a public x and private y and third; the two-argument constructor leaves third
 * at zero.
 */
package game.ui;

public final class Coord {
	private int y;

	private int third;

	public int x;

	public Coord(int x, int y, int third) {
		this.x = x;
		this.y = y;
		this.third = third;
	}

	public Coord(int x, int y) {
		this.x = x;
		this.y = y;
	}

}
