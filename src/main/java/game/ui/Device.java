/*
 * Global flag telling whether the device has a touch screen.
 */
package game.ui;

public class Device {
	public static boolean touchScreen;
}
