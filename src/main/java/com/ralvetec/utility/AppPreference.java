package com.ralvetec.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app lock's settings: whether a lock is on, its type ("appLockType": 0 pattern, 1 PIN,
 * 2 fingerprint), the pattern ("patterString") and the PIN hash ("pinLockString").
 * init(Context) must run before any other call; the screens that use it call it in onCreate.
 */
public final class AppPreference {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static void setLockEnabled(boolean enabled) {
        editor.putBoolean("lockEnabled", enabled).apply();
    }

    public static void setLockType(int type) {
        editor.putInt("appLockType", type).apply();
    }

    public boolean isLockEnabled() {
        return preferences.getBoolean("lockEnabled", false);
    }
}
