/*
 * Reads and writes two int ad counters, taps and back presses, in preferences supplied once by
 * setPreferences; an unset counter reads 0.
 */
package desi.photos.wallpapers.girls.Utils;

import android.content.SharedPreferences;

/**
 * The ad counters, kept in the preferences that the activity hands over on start.
 */
public class PreferenceManager {
    private static final String COUNT = "count";
    private static final String BACK_COUNT = "back_count";

    /**
     * Null until setPreferences runs, so any getter or setter called earlier throws
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void setPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public static int GetCount() {
        return preferences.getInt(COUNT, 0);
    }

    public static void SetCount(int count) {
        // apply writes to disk in the background, but the new value can be read at once.
        preferences.edit().putInt(COUNT, count).apply();
    }

    public static int GetBackCount() {
        return preferences.getInt(BACK_COUNT, 0);
    }

    public static void SetBackCount(int count) {
        preferences.edit().putInt(BACK_COUNT, count).apply();
    }
}
