/*
 * Twenty held-key flags that clear resets to false all at once.
 */
package game.ui;

import java.util.Arrays;

public class InputState {
	public static boolean[] keysHeld = new boolean[20];

	public static void clear() {
		Arrays.fill(keysHeld, false);
	}
}
