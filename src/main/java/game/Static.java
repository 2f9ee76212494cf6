/*
 * Records registered class ids in one shared list, in call order and with duplicates kept.
 */
package game;

public class Static
{

    public static ObjectVector classes = new ObjectVector();

    public static void regClass(int id)
    {
        classes.addElement(Integer.valueOf(id));
    }
}
