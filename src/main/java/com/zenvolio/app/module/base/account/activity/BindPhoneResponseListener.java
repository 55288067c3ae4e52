/*
 * Success callback for the phone-binding request. On success it shows a toast, returns the phone
 * number it was built with to the caller in a "phone" extra, and closes the binding screen.
 */
package com.zenvolio.app.module.base.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class BindPhoneResponseListener extends MyResponseListener {

    final BindPhoneActivity activity;
    final String phone;

    BindPhoneResponseListener(BindPhoneActivity activity
            , Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    public void handleBindResponse(ApiResponse response) {
        // The parent handling runs for every response, and the screen only finishes when isSuccess
        // is true, so a failed bind leaves the user on the screen.
        super.onResponse(response);

        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "绑定成功");
            Intent intent = new Intent();
            intent.putExtra("phone", phone);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands over an Object, and this cast throws ClassCastException unless the request
        // parses to an ApiResponse.
        handleBindResponse((ApiResponse) response);
    }
}
