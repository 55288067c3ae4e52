package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

/**
 * Handles the forbid-time request. On success it returns role_id and extra_time to the caller and
 * closes the screen.
 */
class ForbidTimeResponseListener extends MyResponseListener {

    final CircleMemberForbidTimeActivity activity;
    final long forbidTime;

    ForbidTimeResponseListener(CircleMemberForbidTimeActivity activity, Context context, long forbidTime) {
        super(context);
        this.activity = activity;
        this.forbidTime = forbidTime;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((ApiResponse) response);
    }

    public void handleResult(ApiResponse response) {
        super.onResponse(response);

        // On failure only a toast is shown; no result is set and the activity stays open.
        if (!response.isSuccess()) {
            BaseUtils.showToastShort(activity, "服务器出错");
            return;
        }

        BaseUtils.showToastShort(activity, "设置禁言成功");

        Intent data = new Intent();
        data.putExtra("role_id", activity.roleId);
        // forbidTime is the value passed in when the request was made, not one read from the
        // response.
        data.putExtra("extra_time", forbidTime);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
