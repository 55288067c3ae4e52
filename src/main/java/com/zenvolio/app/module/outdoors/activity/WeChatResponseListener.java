/*
 * Checks the WeChat order reply for OrderDetailActivity and, when the reply is complete, schedules
 * the payment: it installs a new WxPayLauncher as payCallback, registers the activity as the share
 * callback, and posts a WeChatPayRunnable.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.text.TextUtils;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.pay.WeChatOrderResponse;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.third.wechat.WxPayLauncher;
import com.zenvolio.app3013.R;

class WeChatResponseListener extends MyResponseListener {

    final OrderDetailActivity activity;
    WeChatResponseListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleWeChatResponse(WeChatOrderResponse response) {
        super.onResponse(response);
        // A null or failed reply returns after only the base handling, with no toast.
        if ((response == null) || (!response.isSuccess()))
            return;
        // All four of ret1, ret, timestamp and sign must be non-empty; a single empty value
        // triggers the server error toast.
        if ((TextUtils.isEmpty(response.getRet1())) || (TextUtils.isEmpty(response.getRet())) || (TextUtils.isEmpty(response.getTimestamp())) || (TextUtils.isEmpty(response.getSign()))) {
            BaseUtils.showToastShort(activity, activity.getString(R.string.server_error));
            return;
        }
        activity.payCallback = new WxPayLauncher();
        WeixinShareManager.getInstance().setShareCallback(activity);
        // payCallback is set before this post because the runnable reads it when it runs 200 ms
        // later.
        activity.resultListener.postDelayed(new WeChatPayRunnable(this, response), 200L);
    }

    @Override
    public void onResponse(Object o) {
        handleWeChatResponse((WeChatOrderResponse) o);
    }
}
