/*
 * Text conversion hook; convert returns its input unchanged.
 */
package game;

public class TextUtil
{

    public static String convert(String s)
    {
        return s;
    }
}
