/*
 * Runs an Alipay payment off the UI thread and reports the outcome on the order detail screen.
 * doInBackground calls pay, which blocks inside the SDK with the prepared payInfo string.
 * onPostExecute then hands the raw result string to handlePayResult on the UI thread, which closes
 * the progress dialog and branches on the result status.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenvolio.app.util.PayResult;

class AlipayPayTask extends AsyncTask {
    final OutdoorOrderDetailActivity activity;
    final String payInfo;

    AlipayPayTask(OutdoorOrderDetailActivity activity,String payInfo) {
        this.activity=activity;
        this.payInfo=payInfo;
    }

    protected String pay(Object... params) {
        // 构造支付对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果，返回ret
        String ret=alipay.pay(payInfo);
        // This call blocks until the SDK returns, which is why it is reached only through
        // doInBackground.
        return ret;
    }

    protected void handlePayResult(String ret){
        // 处理返回结果
        PayResult payResult = new PayResult(ret);
        String resultStatus = payResult.getResultStatus();
        // The dialog is dismissed before the branch, so it closes for success, pending and failure
        // alike.
        activity.dismissProgressDialog();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // Only a 9000 status changes the order, by passing 2 to updateOrderStatus; every other
            // status only shows a toast.
            activity.updateOrderStatus(2);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(activity, "支付结果确认中",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "支付失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    protected Object doInBackground(Object... params) {
        return pay(params);
    }

    protected void onPostExecute(Object o) {
        handlePayResult((String) o);
    }
}
