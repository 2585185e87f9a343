package com.dramerex.lib_common.http.ok3.entity;

import android.util.Log;

import okhttp3.Call;

/**
 * Callback of one request made through OkHttpUtils, called on the main thread. The reply body is
 * parsed into the type argument T given by the subclass, e.g. {@code new HttpCallBack<String>()}.
 */
public abstract class HttpCallBack<T> {

    public abstract void onResponse(T response, int id);

    /**
     * Called for a failed call, a non-2xx reply or a body that does not parse into T.
     */
    public void onError(Call call, Exception e, int id) {
        Log.w("HttpCallBack", "request failed: " + call.request().url(), e);
    }
}
