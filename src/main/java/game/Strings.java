/*
 * Shared close caption and server host strings, read by other classes.
 */
package game;

public class Strings
{

    public static String closeCaption = "\u0110\u00f3ng";

    public static String serverHost = "localhost";
}
