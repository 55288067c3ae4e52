/*
 * Handles the server reply to creating an event. It always hides the progress and clears
 * uploadingImages. On success it shows a toast, closes the confirm dialog, returns RESULT_OK and
 * finishes the screen.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.MateCreateResponse;
import com.zenvolio.app3013.R;

class PublishCreateListener extends MyResponseListener {
    final PublishSimpleActActivity activity;

    PublishCreateListener(PublishSimpleActActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCreateResponse((MateCreateResponse) response);
    }



    public void handleCreateResponse(MateCreateResponse response) {
        super.onResponse(response);
        // Reset before the success check, so a failed reply leaves the screen open with the
        // progress hidden and the upload flag cleared.
        activity.hideProgress();
        activity.uploadingImages = false;
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, String.format("发布%s成功", activity.getString(R.string.company_event_name)));
            // Dismissed and set to null before finish, so the finishing activity no longer holds a
            // showing dialog.
            if (activity.confirmDialog != null && activity.confirmDialog.isShowing()) {
                activity.confirmDialog.dismiss();
                activity.confirmDialog = null;
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();

        }
    }
}
