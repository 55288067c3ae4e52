/*
 * Handles the registration reply for OrderDetailActivity. A failed reply is retried through
 * submitPaySuccess while retryCount is below 3; any other reply counts as done.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app3013.R;

import org.json.JSONException;

class OrderRegisterResponseListener extends MyResponseListener {
    final OrderDetailActivity activity;
    OrderRegisterResponseListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleRegisterResponse(ApiResponse response) {
        super.onResponse(response);
        // A failure with retryCount at 3 or more falls through to the success steps below, as the
        // error listener's path does once retries run out.
        if (!response.isSuccess() && (activity.retryCount < 3)) {
            activity.submitPaySuccess();
            return;
        }

        // The toast says that signing up for the event succeeded; the chat for channelId is then
        // opened with sayHi.
        BaseUtils.showToastShort(activity, String.format("报名%s成功!", activity.getString(R.string.company_event_name)));
        try {
            activity.openActivityChat(activity.channelId, activity.sayHi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("paySuccess", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onResponse(Object o) {
        handleRegisterResponse((ApiResponse) o);
    }
}
