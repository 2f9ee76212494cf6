/*
 * Empty marker type held in GameCanvas.overlay.
 */
package game.ui;

public class Overlay {
}
