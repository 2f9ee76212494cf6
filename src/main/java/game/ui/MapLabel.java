/*
 * A text label at a map position that can carry a command. add appends it to one static list
 * shared by all labels.
 */
package game.ui;

public class MapLabel {
	public static ObjectList labels = new ObjectList();

	public String text;

	public int x;

	public int y;

	public Command command;

	public boolean active;

	public boolean selected;

	public MapLabel(String text, int x, int y) {
		this.text = text;
		this.x = x;
		this.y = y;
	}

	public static void add(MapLabel label) {
		labels.addElement(label);
	}
}
