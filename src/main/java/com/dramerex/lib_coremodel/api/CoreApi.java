package com.dramerex.lib_coremodel.api;

import com.alibaba.fastjson.JSONObject;
import com.dramerex.lib_common.http.ok3.OkHttpUtils;
import com.dramerex.lib_common.http.ok3.entity.HttpCallBack;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.bean.OriginData;
import com.dramerex.lib_coremodel.bean.data.request.BelongToInformationRequest;
import com.dramerex.lib_coremodel.bean.data.response.BelongToResponse;
import com.dramerex.lib_coremodel.bean.data.response.CollectionResultResponse;
import com.dramerex.lib_coremodel.bean.data.response.GiveLikeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Like state, collection and column requests shared by content pages.
 */
public class CoreApi {

    private static final CoreApi INSTANCE = new CoreApi();

    public static CoreApi getInstance() {
        return INSTANCE;
    }

    /**
     * GET like/info?type=...&id=...: like count, own like and the relation key used to like.
     */
    public void getLikeInfo(String type, String id, HttpCallBack<GiveLikeResponse> cb) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        OkHttpUtils.get("like/info", params, cb);
    }

    /**
     * GET collection/result?contentId=...&type=...: own collection state and collection count.
     */
    public void getCollectionResult(int id, String type, HttpCallBack<CollectionResultResponse> cb) {
        Map<String, String> params = new HashMap<>();
        params.put("contentId", String.valueOf(id));
        params.put("type", type);
        OkHttpUtils.get("collection/result", params, cb);
    }

    /**
     * POST collection.
     */
    public void addCollection(int contentId, String type, OriginData originData, HttpCallBack<String> cb) {
        OkHttpUtils.post("collection", new JSONObject()
                .fluentPut("contentId", contentId)
                .fluentPut("type", type)
                .fluentPut("originData", originData), cb);
    }

    /**
     * POST collection/cancel.
     */
    public void cancelCollection(int contentId, String type, JumpUrlBean jumpBean, HttpCallBack<String> cb) {
        OkHttpUtils.post("collection/cancel", new JSONObject()
                .fluentPut("contentId", contentId)
                .fluentPut("type", type)
                .fluentPut("originData", OriginData.from(jumpBean)), cb);
    }

    /**
     * POST belong-to with the request as body: the column the item belongs to, if any.
     */
    public void getBelongTo(BelongToInformationRequest request, HttpCallBack<BelongToResponse> cb) {
        OkHttpUtils.post("belong-to", request, cb);
    }
}
