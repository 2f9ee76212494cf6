package game.ui;

public final class Coord {
	private int second;

	private int third;

	public int first;

	public Coord(int first, int second, int third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public Coord(int first, int second) {
		this.first = first;
		this.second = second;
	}

}
