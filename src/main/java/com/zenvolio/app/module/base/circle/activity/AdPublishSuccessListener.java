/*
 * Handles the server reply to publishing an announcement on CircleAdPublishActivity. The Object
 * onResponse casts the reply to ApiResponse and passes it to handlePublishResponse. That method
 * runs the base listener's handling first, then shows a toast and, on success, closes the screen.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;

/**
 * The announcement was saved: the new text goes back as "club_ANN" with RESULT_OK. On failure the
 * screen stays open with the text intact.
 */
class AdPublishSuccessListener extends MyResponseListener {
    final CircleAdPublishActivity activity;

    AdPublishSuccessListener(CircleAdPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handlePublishResponse(ApiResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            BaseUtils.showToastShort(activity.getApplicationContext(), "发布公告失败");
        } else {
            BaseUtils.showToastShort(activity.getApplicationContext(), "公告已发布");
            Intent intent = new Intent();
            // The text is read from the field when the reply arrives, so edits made while the
            // request was in flight go back too.
            intent.putExtra("club_ANN", activity.announcementEt.getText().toString());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object o) {
        handlePublishResponse((ApiResponse) o);
    }
}
