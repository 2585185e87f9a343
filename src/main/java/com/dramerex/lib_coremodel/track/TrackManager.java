/*
 * Process-wide singleton that reports ad events to Sensors analytics. The bean is serialized with
 * fastjson and parsed back into an org.json object, so its non-null fields become the event's
 * properties.
 */
package com.dramerex.lib_coremodel.track;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dramerex.lib_coremodel.bean.SystemAdBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackManager {

    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reports the SystemAd event with the bean's fields as properties.
     */
    public void trackSystemAd(SystemAdBean bean) {
        // A parse failure is only logged, so that event is dropped and the caller carries on.
        try {
            SensorsDataAPI.sharedInstance().track("SystemAd", new JSONObject(JSON.toJSONString(bean)));
        } catch (JSONException e) {
            Log.e("TrackManager", "SystemAd not tracked", e);
        }
    }
}
