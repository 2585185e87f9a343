package com.dramerex.lib_common.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point for image loads; callers chain Glide's own request calls on the result.
 */
public class GlideLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
