package com.dramerex.lib_common.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;

public class StatusBarUtils {

    /**
     * Paints the status bar with color drawn at the given opacity (alpha 0..1, so color 0 with
     * 0.2f is a 20% black) and picks dark or light status-bar icons.
     */
    public static void setStatusBar(Activity activity, int color, float alpha, boolean darkText) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorUtils.setAlphaComponent(color, Math.round(alpha * 255)));
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(darkText);
    }
}
