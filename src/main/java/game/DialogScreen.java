/*
 * A screen that re-shows itself when given action 3. switchToGame shows the GameScreen singleton,
 * and switchToLogin shows this screen again.
 */
package game;

public class DialogScreen extends game.main.Screen implements ActionHandler
{

    public void perform(int i, Object obj)
    {
        if(i == 3)
            show();
    }

    public void switchToGame()
    {
        GameScreen.getInstance().show();
    }

    public void switchToLogin()
    {
        show();
    }
}
