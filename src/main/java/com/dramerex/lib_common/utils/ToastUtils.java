package com.dramerex.lib_common.utils;

import android.widget.Toast;

/**
 * Short toasts on the application context. Warnings and errors look the same as plain messages.
 */
public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showWarning(String text) {
        show(text);
    }

    public static void showError(String text) {
        show(text);
    }
}
