/*
 * Error callback for the settings screen's version check. It only runs the base error handling, so
 * hasNewVersion, latestVersion and the new-version marker keep their earlier values.
 */
package com.zenvolio.app.activity.setting;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * SettingActivity 版本升级检测接口的错误应答监听器
 */
class VersionCheckErrorListener extends MyResponseErrorListener {

    final SettingActivity activity;

    VersionCheckErrorListener(SettingActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
