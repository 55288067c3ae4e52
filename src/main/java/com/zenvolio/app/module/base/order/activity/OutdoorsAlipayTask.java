/*
 * Runs an Alipay payment for OutdoorsOrderConfirmActivity on a background thread. The SDK's
 * PayTask is given payInfo, and its result string returns on the main thread, where PayResult
 * extracts the status that selects the activity callback. The activity keeps this task and cancels
 * it in onDestroy.
 */
package com.zenvolio.app.module.base.order.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenvolio.app.util.PayResult;

class OutdoorsAlipayTask extends AsyncTask {

    final OutdoorsOrderConfirmActivity activity;
    final String payInfo;

    OutdoorsAlipayTask(OutdoorsOrderConfirmActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    /**
     * Waits for the SDK to finish; the params array is not used.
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
            activity.onPayFinished(true);
        } else {
            // “8000”代表支付结果还在确认中
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else {
                // 其他值判断为支付失败
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                // On the pending status no activity callback runs, so onPayFinished is reached
                // only on success or failure.
                activity.hideProgress();
                activity.onPayFinished(false);
            }
        }
    }

}
