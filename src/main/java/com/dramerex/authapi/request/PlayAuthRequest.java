/*
 * Builds play-auth requests for one media id and sends them through the shared OkHttpUtils client.
 * The reply is parsed into PlayAuthResponse and handed to the callback on the main thread.
 */
package com.dramerex.authapi.request;

import com.dramerex.data.yuke.response.PlayAuthResponse;
import com.dramerex.lib_common.http.ok3.OkHttpUtils;
import com.dramerex.lib_common.http.ok3.entity.HttpCallBack;

import java.util.Collections;

/**
 * Play auth requests.
 */
public class PlayAuthRequest {

    private static final PlayAuthRequest INSTANCE = new PlayAuthRequest();

    public static PlayAuthRequest getInstance() {
        return INSTANCE;
    }

    /**
     * GET video/play-auth?vid=...: fresh STS credentials for playing the media vid.
     */
    public void getPlayAuth(String vid, HttpCallBack<PlayAuthResponse> cb) {
        // The parameter map has one entry, so vid is the only query value appended to the relative
        // path.
        OkHttpUtils.get("video/play-auth", Collections.singletonMap("vid", vid), cb);
    }
}
