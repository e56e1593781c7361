/*
 * Every method opens the same private file through getPreferences, so a value written by one
 * screen is read by any other that uses the same key. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background.
 */
package mc.ambala.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps who is logged in (user id, phone, name, role and zone) in the app's shared preferences.
 */
public class SharedPreferenceHelper {

    private static final String PREF_FILE = "mc.ambala.prefs";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public static void setSharedPreferenceString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void setSharedPreferenceInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static String getSharedPreferenceString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * Returns defValue when the key is absent; a key must be read with the getter of the type it
     * was written with.
     */
    public static int getSharedPreferenceInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }
}
