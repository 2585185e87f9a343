/*
 * Reads and writes flags in one private SharedPreferences file. The file is looked up on every
 * call through AppContextHolder, so the Application must have set the context before the first
 * call, or the call throws a NullPointerException.
 */
package com.dramerex.lib_common.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dramerex.lib_common.utils.AppContextHolder;

/**
 * User settings kept in the "user_prefs" SharedPreferences of the application context, including
 * the signed-in flag "isLogin".
 */
public class UserPrefs {

    private static final UserPrefs INSTANCE = new UserPrefs();

    public static UserPrefs getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        // A missing key counts as signed out.
        return getBoolean("isLogin", false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk asynchronously, but reads made afterwards in this process already
        // see the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }
}
