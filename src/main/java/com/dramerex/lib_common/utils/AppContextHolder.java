package com.dramerex.lib_common.utils;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own. The Application sets
 * it at start-up.
 */
public class AppContextHolder {

    private static Context context;

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
