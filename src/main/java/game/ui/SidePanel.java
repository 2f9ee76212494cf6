/*
 * Reuses game.SidePanel's sections and init unchanged within the ui package.
 */
package game.ui;

public class SidePanel extends game.SidePanel {
}
