/*
 * Callback contract that ui.Command calls with its stored action code and parameter.
 */
package game.ui;

public interface ActionHandler {
	void handleAction(int action, Object obj);
}
