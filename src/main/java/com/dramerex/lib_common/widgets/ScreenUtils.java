/*
 * Reads the screen width from the application context's display metrics on each call.
 */
package com.dramerex.lib_common.widgets;

import com.dramerex.lib_common.utils.AppContextHolder;

public class ScreenUtils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        return AppContextHolder.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
