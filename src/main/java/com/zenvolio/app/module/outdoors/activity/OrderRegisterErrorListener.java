/*
 * Handles a network error for OrderDetailActivity. While retryCount is below 3, it calls
 * submitPaySuccess again; from 3 on, it ends the way OrderRegisterResponseListener does, with a
 * toast, the chat, and a paySuccess result.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app3013.R;

import org.json.JSONException;

class OrderRegisterErrorListener extends MyResponseErrorListener {
    final OrderDetailActivity activity;
    OrderRegisterErrorListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // This listener does not change retryCount itself.
        if (activity.retryCount < 3) {
            activity.submitPaySuccess();
            return;
        } else {
            BaseUtils.showToastShort(activity, String.format("报名%s成功!", activity.getString(R.string.company_event_name)));
        }

        try {
            // A JSONException from opening the chat is only printed, so the result is still set
            // and the activity still finishes.
            activity.openActivityChat(activity.channelId, activity.sayHi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("paySuccess", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
