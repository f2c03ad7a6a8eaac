/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp), not served by Maven: the app's key/value
 * settings, kept in the SharedPreferences file "config" (SwitchNetActivity writes the same file
 * directly). */
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private static final String FILE_NAME = "config";
    private final SharedPreferences sp;

    private SharedPref(Context context) {
        Context app = context.getApplicationContext();
        sp = (app != null ? app : context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** A light wrapper; Android itself keeps one SharedPreferences per file. */
    public static SharedPref getInstance(Context context) {
        return new SharedPref(context);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
