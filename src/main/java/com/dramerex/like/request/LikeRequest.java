package com.dramerex.like.request;

import com.alibaba.fastjson.JSONObject;
import com.dramerex.lib_common.http.ok3.OkHttpUtils;
import com.dramerex.lib_common.http.ok3.entity.HttpCallBack;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.bean.OriginData;

/**
 * Like requests for an item known by its relation key (see CoreApi.getLikeInfo). Both reply the
 * item's new like count as text.
 */
public class LikeRequest {

    private static final LikeRequest INSTANCE = new LikeRequest();

    public static LikeRequest getInstance() {
        return INSTANCE;
    }

    /**
     * POST like. title and url describe the liked item and are sent as given.
     */
    public void like(String type, String relationKey, String title, String url, JumpUrlBean jumpBean,
                     HttpCallBack<String> cb) {
        OkHttpUtils.post("like", new JSONObject()
                .fluentPut("type", type)
                .fluentPut("relationKey", relationKey)
                .fluentPut("title", title)
                .fluentPut("url", url)
                .fluentPut("originData", OriginData.from(jumpBean)), cb);
    }

    /**
     * POST like/cancel.
     */
    public void cancelLike(String type, String relationKey, JumpUrlBean jumpBean, HttpCallBack<String> cb) {
        OkHttpUtils.post("like/cancel", new JSONObject()
                .fluentPut("type", type)
                .fluentPut("relationKey", relationKey)
                .fluentPut("originData", OriginData.from(jumpBean)), cb);
    }
}
