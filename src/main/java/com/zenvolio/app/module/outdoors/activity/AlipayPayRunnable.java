/*
 * Runs an Alipay PayTask with the given pay info and posts the result string to the activity's
 * resultListener with what = 1, which is the case PayResultHandler parses as a pay result.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final OrderDetailActivity activity;
    final String payInfo;

    AlipayPayRunnable(OrderDetailActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        String str = new PayTask(activity).pay(payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = str;
        activity.resultListener.sendMessage(msg);
    }
}
