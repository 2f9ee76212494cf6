/*
 * Decodes text by delegating to game.TextUtil.convert.
 */
package game.ui;

public class TextCodec {
	public static String decode(String text) {
		return game.TextUtil.convert(text);
	}
}
