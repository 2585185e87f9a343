package com.dramerex.follow.request;

import com.alibaba.fastjson.JSONObject;
import com.dramerex.data.platform.response.FocusInfoResponse;
import com.dramerex.lib_common.http.ok3.OkHttpUtils;
import com.dramerex.lib_common.http.ok3.entity.HttpCallBack;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.bean.OriginData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Follow requests for authors, e.g. type "observer" or "platform" (orchards).
 */
public class FollowRequest {

    private static final FollowRequest INSTANCE = new FollowRequest();

    public static FollowRequest getInstance() {
        return INSTANCE;
    }

    /**
     * GET follow/info?key=...&type=...: the follow state of the author.
     */
    public void getFocusInfo(String key, String type, HttpCallBack<List<FocusInfoResponse>> cb) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("type", type);
        OkHttpUtils.get("follow/info", params, cb);
    }

    /**
     * POST follow: follows the author; replies the new follow record's id.
     */
    public void follow(String key, String type, JumpUrlBean jumpBean, HttpCallBack<String> cb) {
        OkHttpUtils.post("follow", new JSONObject()
                .fluentPut("key", key)
                .fluentPut("type", type)
                .fluentPut("originData", OriginData.from(jumpBean)), cb);
    }

    /**
     * POST follow/cancel: ends the follow record with this id; replies true.
     */
    public void cancelFollow(String id, JumpUrlBean jumpBean, HttpCallBack<Boolean> cb) {
        OkHttpUtils.post("follow/cancel", new JSONObject()
                .fluentPut("id", id)
                .fluentPut("originData", OriginData.from(jumpBean)), cb);
    }
}
