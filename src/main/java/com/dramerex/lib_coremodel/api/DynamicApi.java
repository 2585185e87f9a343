/*
 * Sends card actions and their cancellations as JSON POSTs through OkHttpUtils. Each body carries
 * origin data taken from the page's jump bean, and the callback gets the reply as a String. An add
 * and its cancel name the same action by itemType, id and action.
 */
package com.dramerex.lib_coremodel.api;

import com.alibaba.fastjson.JSONObject;
import com.dramerex.lib_common.http.ok3.OkHttpUtils;
import com.dramerex.lib_common.http.ok3.entity.HttpCallBack;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.bean.OriginData;

/**
 * User actions (e.g. "LIKE") on discovery cards.
 */
public class DynamicApi {

    private static final DynamicApi INSTANCE = new DynamicApi();

    public static DynamicApi getInstance() {
        return INSTANCE;
    }

    /**
     * POST dynamic/action.
     */
    public void addAction(String itemType, String id, String relationKey, String action, JumpUrlBean jumpBean,
                          HttpCallBack<String> cb) {
        // fluentPut returns the same JSONObject, so the whole body is built in one expression.
        // relationKey is sent only with an add; under fastjson's default serialization a null
        // value such as a missing relationKey is left out of the JSON.
        OkHttpUtils.post("dynamic/action", new JSONObject()
                .fluentPut("itemType", itemType)
                .fluentPut("id", id)
                .fluentPut("relationKey", relationKey)
                .fluentPut("action", action)
                .fluentPut("originData", OriginData.from(jumpBean)), cb);
    }

    /**
     * POST dynamic/action/cancel.
     */
    public void cancelAction(String itemType, String id, String action, JumpUrlBean jumpBean, HttpCallBack<String> cb) {
        // A null jumpBean still sends an originData key; OriginData.from then returns an object
        // with null fields, which serializes as an empty object.
        OkHttpUtils.post("dynamic/action/cancel", new JSONObject()
                .fluentPut("itemType", itemType)
                .fluentPut("id", id)
                .fluentPut("action", action)
                .fluentPut("originData", OriginData.from(jumpBean)), cb);
    }
}
