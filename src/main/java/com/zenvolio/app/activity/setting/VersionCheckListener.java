/*
 * Applies the version-check reply to the settings screen. It stores whether an update exists, and
 * when one does, it shows the new-version marker and keeps the version details that
 * DownloadClickListener later downloads. When there is no update, it can toast that the app is
 * current.
 */
package com.zenvolio.app.activity.setting;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.update.AppVersionCheckResponse;
import com.zenvolio.app3013.R;

/**
 * SettingActivity 版本升级检测接口的应答监听器
 */
class VersionCheckListener
        extends MyResponseListener<AppVersionCheckResponse> {

    final SettingActivity activity;
    //标识是否显示已是最新版本提示
    final boolean showToastIfLatest;

    VersionCheckListener(SettingActivity a, Context context, boolean showToast) {
        super(context);
        activity = a;
        showToastIfLatest = showToast;
    }

    @Override
    public void onResponse(AppVersionCheckResponse appVersionCheckResponse) {
        super.onResponse(appVersionCheckResponse);
        // A failed reply leaves every activity field as it was.
        if (appVersionCheckResponse.isSuccess()) {
            activity.hasNewVersion = appVersionCheckResponse.isUpdate();
            if (activity.hasNewVersion) {
                activity.findViewById(R.id
                        .new_version_tv).setVisibility(View.VISIBLE);
                activity.latestVersion = appVersionCheckResponse
                        .getAppNewVersion();
            } else {
                // The toast appears only for listeners built with showToast true, so a check made
                // without it stays silent when no update exists.
                if (showToastIfLatest) {
                    BaseUtils.showToastShort(activity.getApplicationContext(),
                            "当前版本为最新版本");
                }
            }
        }
    }
}
