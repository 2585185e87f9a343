package com.dramerex.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dramerex.lib_common.http.ok3.OkHttpUtils;
import com.dramerex.lib_common.utils.AppContextHolder;
import com.example.cifnews.R;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Starts what every screen relies on: the app context, ARouter, the backend client and the
 * analytics SDK.
 */
public class CifnewsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
        ARouter.init(this);
        OkHttpUtils.init(setting("backend_base_url", R.string.backend_base_url));
        SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(setting("sensors_server_url", R.string.sensors_server_url)));
    }

    /**
     * A setting from the resources; a system property of the same name overrides it, so runs and
     * tests point it at this machine.
     */
    private String setting(String name, int resId) {
        return System.getProperty(name, getString(resId));
    }
}
