/*
 * Wraps one private SharedPreferences file with string and int getters that fall back to "" and 0
 * for unset keys, and setters that write through apply().
 */
package app.databinding;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved values (session, counters, ad ids) in one SharedPreferences file.
 */
public final class PrefsStore {

    public static final String PREFS_NAME = "app_prefs";

    public Context context;
    public SharedPreferences sharedPreferences;

    public PrefsStore(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setString(String key, String value) {
        // apply() writes to disk in the background, but reads from this or any other store on the
        // same file see the value at once.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
