package com.dramerex.lib_common.utils;

public class NumberUtils {

    /**
     * Counts below 10000 are shown as they are; larger ones in 万 with one decimal, cut rather
     * than rounded, so 12345 gives "1.2万" and 19999 gives "1.9万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return count / 10000 + "." + count % 10000 / 1000 + "万";
    }
}
