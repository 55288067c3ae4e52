/*
 * Handles the reply to turning circle-wide silencing on. On failure a toast is shown and the
 * switch goes back to off; on success the all_forbid flag is saved as true.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ForbidAllOnListener extends MyResponseListener {

    final CircleSettingForbidActivity activity;

    ForbidAllOnListener(final CircleSettingForbidActivity activity,
                        Context context) {
        super(context);
        this.activity = activity;
    }

    public void onForbidAllOnResult(ApiResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            BaseUtils.showToastShort(activity, "服务器异常");
            // Detached so that setting the switch back does not call the activity's change handler
            // again.
            activity.forbidSwitch.setOnCheckedChangeListener(null);
            activity.forbidSwitch.setCheckedImmediately(false);
            activity.forbidSwitch.setOnCheckedChangeListener(activity);
        } else {
            activity.editor.putBoolean("all_forbid", true).commit();
        }
        // Runs on both paths, so the switch is usable again whatever the outcome.
        activity.forbidSwitch.setEnabled(true);
    }

    @Override
    public void onResponse(Object response) {
        onForbidAllOnResult((ApiResponse) response);
    }
}
