package com.dramerex.lib_common.http.ok3;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.dramerex.lib_common.http.ok3.entity.HttpCallBack;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends requests to the backend with one shared OkHttpClient. Paths are relative to the base URL
 * given to init. The reply body is parsed with fastjson into the callback's type argument and
 * handed to the callback on the main thread.
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private static String baseUrl;

    /**
     * @param url base URL ending in "/", e.g. "http://localhost:8080/"
     */
    public static void init(String url) {
        baseUrl = url;
    }

    public static void get(String path, Map<String, String> params, HttpCallBack<?> cb) {
        HttpUrl.Builder url = HttpUrl.get(baseUrl + path).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(url.build()).build(), cb);
    }

    /**
     * @param body serialized by fastjson as the JSON request body
     */
    public static void post(String path, Object body, HttpCallBack<?> cb) {
        RequestBody requestBody = RequestBody.create(JSON_TYPE, JSON.toJSONString(body));
        enqueue(new Request.Builder().url(baseUrl + path).post(requestBody).build(), cb);
    }

    private static <T> void enqueue(Request request, HttpCallBack<T> cb) {
        Type type = ((ParameterizedType) cb.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMainThread(() -> cb.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + request.url());
                    }
                    T result = JSON.parseObject(body.string(), type);
                    onMainThread(() -> cb.onResponse(result, 0));
                } catch (Exception e) {
                    onMainThread(() -> cb.onError(call, e, 0));
                }
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
