/*
 * Shared console menu. items points at either labels or titles, and selected indexes into it. show
 * prints every item and prefixes the selected one with "> ". Building, applying, resetting,
 * rebuilding and preparing all set selected back to 0; reset, rebuild and prepare also hide the
 * menu.
 */
package game.main;

public class Menu
{

    public String labels[];

    public String titles[];

    public String values[];

    public String items[] = new String[0];

    public int selected;

    public boolean visible;

    public void buildItems()
    {
        // Shares the labels array rather than copying it; if labels is null, show throws on
        // items.length.
        items = labels;
        selected = 0;
    }

    public void applyItems()
    {
        items = titles;
        selected = 0;
    }

    public void reset()
    {
        selected = 0;
        visible = false;
    }

    public void rebuild()
    {
        reset();
    }

    public void prepare()
    {
        reset();
    }

    public void show()
    {
        visible = true;
        for(int i = 0; i < items.length; i++)
            System.out.println((i == selected ? "> " : "  ") + items[i]);
    }

    public void update()
    {
        // Reprints only when the menu is already visible.
        if(visible)
            show();
    }
}
