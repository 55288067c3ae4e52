/*
 * Runs the Alipay SDK payment call off the main thread and reacts to its outcome on the main
 * thread. doInBackground hands the prepared order string to PayTask.pay, which blocks until the
 * SDK returns a result string. onPostExecute parses that string with PayResult and then marks the
 * order paid, shows a pending-confirmation toast, or shows a failure toast.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenvolio.app.util.PayResult;

// 调用支付宝，进行支付
class AlipayPayTask extends AsyncTask {
    final OrderDetailActivity activity;
    final String orderInfo;

    AlipayPayTask(OrderDetailActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    protected String doInBackground(Object[] params) {
        // 构造支付宝支付对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The cast holds because doInBackground returns the String produced by pay.
        String resultInfo = (String) result;

        PayResult payResult = new PayResult(resultInfo);
        String resultStatus = payResult.getResultStatus();

        // Progress is hidden before branching, so every status, including failures and unknown
        // values, clears it.
        activity.hideProgress();

        // resultStatus 为“9000”代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            activity.markAsPaid();

        } else {
            // “8000”代表支付结果确认中
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

            } else {
                // 其他值判断为支付失败
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
