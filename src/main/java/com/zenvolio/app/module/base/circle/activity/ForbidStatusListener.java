/*
 * Handles the reply to changing a circle's auth permission. On success the activity applies the
 * chosen position and closes its permission dialog; otherwise a toast is shown and the dialog
 * stays open.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ForbidStatusListener extends MyResponseListener {

    final CircleSettingActivity activity;
    final int position;

    ForbidStatusListener(final CircleSettingActivity activity,
                         Context context, int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    public void onStatusResult(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The position is fixed when the listener is built, so the reply applies the choice
            // made at request time.
            activity.updateAuthPermission(position);
            activity.permissionDialog.dismiss();
        } else {
            BaseUtils.showToastShort(activity, "服务器出错");
        }
    }

    @Override
    public void onResponse(Object response) {
        onStatusResult((ApiResponse) response);
    }
}
