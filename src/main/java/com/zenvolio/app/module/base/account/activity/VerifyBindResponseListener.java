/*
 * Success callback for the bind request on the verify-phone screen. On success it shows a toast
 * and finishes with RESULT_OK, handing back the intent that started the screen.
 */
package com.zenvolio.app.module.base.account.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class VerifyBindResponseListener
        extends MyResponseListener {

    final VerifyPhoneActivity activity;

    VerifyBindResponseListener(VerifyPhoneActivity activity
            , Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleBindResponse(ApiResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "绑定成功 ");
            // Returning getIntent() gives the caller back the same extras it sent in.
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast throws ClassCastException unless the request parses to an ApiResponse.
        handleBindResponse((ApiResponse) response);
    }
}
