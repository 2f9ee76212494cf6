/*
 * A screen that records a touch or key layout before showing itself, and shows itself again on
 * action 3.
 */
package game.ui;

public class SelectScreen extends game.main.Screen implements ActionHandler {
	public boolean touchLayout;

	public void handleAction(int action, Object obj) {
		if (action == 3) {
			show();
		}
	}

	public void showForTouch() {
		touchLayout = true;
		show();
	}

	public void showForKeys() {
		touchLayout = false;
		show();
	}
}
