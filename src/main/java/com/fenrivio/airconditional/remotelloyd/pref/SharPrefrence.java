package com.fenrivio.airconditional.remotelloyd.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store. The instance made last (by Appname) is the one getPrefsHelper returns.
 */
public class SharPrefrence {

    private static SharPrefrence prefsHelper;
    private final SharedPreferences preferences;

    public SharPrefrence(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefsHelper = this;
    }

    public static SharPrefrence getPrefsHelper() {
        return prefsHelper;
    }

    public void setData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The stored value, or null for a key never set.
     */
    public Object getPref(String key) {
        return preferences.getString(key, null);
    }
}
