/*
 * A panel of up to eight sections. init loops from the last index down to 0 and records each
 * non-null index, so it ends on the lowest non-null one. When every section is null, the previous
 * section value is kept.
 */
package game;

public class SidePanel
{

    public static int panelWidth = 100;

    public String sections[][][] = new String[8][][];

    /**
     * Points at the same array as sections, so a write through either field is seen through both.
     */
    public String tabs[][][] = sections;

    public int section;

    public boolean visible;

    public void init()
    {
        for(int i = sections.length - 1; i >= 0; i--)
            if(sections[i] != null)
                section = i;
    }

    public void build()
    {
        init();
    }

    public void show()
    {
        visible = true;
    }
}
