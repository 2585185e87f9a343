package com.dramerex.lib_coremodel.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * Formats seconds as "mm:ss", so 65 gives "01:05".
     */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
