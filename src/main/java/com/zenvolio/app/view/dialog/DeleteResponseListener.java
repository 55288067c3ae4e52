/*
 * Handles a generic delete reply. After base processing, a successful ApiResponse toasts, sets
 * RESULT_OK on the activity and closes it for the caller.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;

class DeleteResponseListener extends MyResponseListener {

    final CardShareDialog dialog;

    final BaseActivity activity;

    DeleteResponseListener(CardShareDialog dialog, Context context, BaseActivity activity) {
        super(context);
        this.dialog = dialog;
        this.activity = activity;
    }

    public void handleResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "删除成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires an ApiResponse; any other reply type throws ClassCastException.
        handleResponse((ApiResponse) response);
    }
}
