package com.dramerex.lib_common.base.activity;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONObject;

/**
 * Base of the app's activities. It reports screen views through ScreenAutoTracker; subclasses
 * override the URL and properties to describe their page.
 */
public class BaseActivity extends Activity implements ScreenAutoTracker {

    /**
     * Closes the loading dialog. This base never shows one, so there is nothing to close.
     */
    public void closeDialog() {
    }

    @Override
    public String getScreenUrl() {
        return getClass().getName();
    }

    @Override
    public JSONObject getTrackProperties() {
        return new JSONObject();
    }
}
