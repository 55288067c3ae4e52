/*
 * Handles the reply to turning circle-wide silencing off. On failure a toast is shown and the
 * switch goes back to on; on success the all_forbid flag is saved as false.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ForbidAllOffListener extends MyResponseListener {

    final CircleSettingForbidActivity activity;

    ForbidAllOffListener(final CircleSettingForbidActivity activity,
                         Context context) {
        super(context);
        this.activity = activity;
    }

    public void onForbidAllOffResult(ApiResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            BaseUtils.showToastShort(activity, "服务器异常");
            // Detached so that setting the switch back does not call the activity's change handler
            // again.
            activity.forbidSwitch.setOnCheckedChangeListener(null);
            activity.forbidSwitch.setCheckedImmediately(true);
            activity.forbidSwitch.setOnCheckedChangeListener(activity);
        } else {
            activity.editor.putBoolean("all_forbid", false).commit();
        }
        // Runs on both paths, so the switch is usable again whatever the outcome.
        activity.forbidSwitch.setEnabled(true);
    }

    @Override
    public void onResponse(Object response) {
        onForbidAllOffResult((ApiResponse) response);
    }
}
