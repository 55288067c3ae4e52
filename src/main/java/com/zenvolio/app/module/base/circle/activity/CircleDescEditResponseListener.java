/*
 * Handles the server's reply to a description edit. An unsuccessful response shows a failure toast
 * and leaves the activity open. Success shows a toast, returns the edited text under "club_desc"
 * with RESULT_OK and finishes.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class CircleDescEditResponseListener extends MyResponseListener {
    final CircleDescEditActivity activity;

    CircleDescEditResponseListener(CircleDescEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleEditResponse(ApiResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            BaseUtils.showToastShort(
                    activity.getApplicationContext(), "修改简介失败");
        } else {
            BaseUtils.showToastShort(
                    activity.getApplicationContext(), "修改简介成功");
            Intent intent = new Intent(activity,
                    CircleInfoEditActivity.class);
            intent.putExtra("club_desc",
                    activity.descEdit.getText().toString());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object o) {
        // The cast is unchecked, so the reply must be an ApiResponse.
        handleEditResponse((ApiResponse) o);
    }
}
