/*
 * Runs an Alipay payment for BnbOrderConfirmActivity off the main thread and reports the outcome
 * back to it. doInBackground hands payInfo to the SDK's PayTask. The SDK's raw result string
 * reaches onPostExecute on the main thread, where PayResult parses it into a status code that
 * picks the activity callback.
 */
package com.zenvolio.app.module.base.order.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenvolio.app.util.PayResult;

class BnbAlipayTask extends AsyncTask {

    final BnbOrderConfirmActivity activity;
    final String payInfo;

    BnbAlipayTask(BnbOrderConfirmActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    /**
     * Blocks until the SDK returns its result string; the params are ignored.
     */
    protected String payInBackground(Object... params) {
        PayTask alipay = new PayTask(activity);
        return alipay.pay(payInfo);

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return payInBackground(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onPayResult((String) o);
    }

    protected void onPayResult(String ret) {
        PayResult payResult = new PayResult(ret);
        String resultInfo = payResult.getResultStatus();
        String resultStatus = resultInfo;
        // resultStatus 为“9000”代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            activity.showPayResult(true);
        } else {
            // “8000”代表支付结果还在确认中
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else {
                // 其他值判断为支付失败
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                // Only the failure branch hides progress; the pending case leaves it showing.
                activity.hideProgress();
                activity.showPayResult(false);
            }
        }
    }

}
