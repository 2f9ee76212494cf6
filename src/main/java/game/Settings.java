/*
 * Stores integer settings in the per-user preferences node for this package, where they outlive
 * the process.
 */
package game;

import java.util.prefs.Preferences;

public class Settings
{

    public static void saveInt(String key, int value)
    {
        Preferences.userNodeForPackage(Settings.class).putInt(key, value);
    }
}
