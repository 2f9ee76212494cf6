/*
 * Binds a caption and a position to a handler, an action code and a parameter; perform passes the
 * code and parameter to handleAction.
 */
package game.ui;

public class Command {
	public String caption;

	public ActionHandler handler;

	public int action;

	public Object param;

	public int x;

	public int y;

	public Command(String caption, ActionHandler handler, int action, Object param) {
		this.caption = caption;
		this.handler = handler;
		this.action = action;
		this.param = param;
	}

	public void perform() {
		handler.handleAction(action, param);
	}
}
