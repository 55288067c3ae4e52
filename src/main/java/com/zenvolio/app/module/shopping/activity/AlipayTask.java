/*
 * Runs an Alipay payment for a prepared order string on a background thread, then reacts to the
 * returned status on the UI thread. doInBackground forwards to pay, which waits on the SDK call.
 * onPostExecute hands the raw result string to handlePayResult, which parses it with PayResult and
 * calls back into the owning CreateOrderActivity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenvolio.app.util.PayResult;

class AlipayTask extends AsyncTask {

    final CreateOrderActivity activity;
    final String orderInfo;

    AlipayTask(CreateOrderActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    protected String pay(Object... arg0) {
        PayTask aliPay = new PayTask(activity);
        String result = aliPay.pay(orderInfo);
        return result;
    }

    protected void handlePayResult(String paySuccess) {
        PayResult task = new PayResult(paySuccess);
        String resultStatus = task.getResultStatus();
        // Status "9000" calls setOrderResult and then cancelOrder. "8000" only shows a toast
        // saying the result is being confirmed and leaves the screen as it is. Any other value,
        // including null, falls to the payment-failed branch.
        if (TextUtils.equals(resultStatus, "9000")) {
            activity.setOrderResult();
            activity.cancelOrder();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
        } else {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            activity.hideProgress();
            activity.goToOrderDetailAfterPay();
        }
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        return pay(arg0);
    }

    @Override
    protected void onPostExecute(Object paySuccess) {
        handlePayResult((String) paySuccess);
    }
}
