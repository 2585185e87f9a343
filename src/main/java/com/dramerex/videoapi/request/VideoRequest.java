/*
 * Singleton holder for video endpoints. getVideoDetail sends the id as the only query parameter
 * and hands the parsed VideoDetaislResponse to the callback.
 */
package com.dramerex.videoapi.request;

import com.dramerex.data.video.response.VideoDetaislResponse;
import com.dramerex.lib_common.http.ok3.OkHttpUtils;
import com.dramerex.lib_common.http.ok3.entity.HttpCallBack;

import java.util.Collections;

/**
 * Video requests.
 */
public class VideoRequest {

    private static final VideoRequest INSTANCE = new VideoRequest();

    public static VideoRequest getInstance() {
        return INSTANCE;
    }

    /**
     * GET video/detail?id=...: the video's detail with its recommended videos.
     */
    public void getVideoDetail(String videoId, HttpCallBack<VideoDetaislResponse> cb) {
        // A one-entry immutable map, so videoId 1001 yields the request video/detail?id=1001.
        OkHttpUtils.get("video/detail", Collections.singletonMap("id", videoId), cb);
    }
}
