/*
 * Appends each added text to texts in order and prints it.
 */
package game.ui;

public class InfoBar {
	public ObjectList texts = new ObjectList();

	public void addText(String text, int kind) {
		texts.addElement(text);
		System.out.println(text);
	}
}
