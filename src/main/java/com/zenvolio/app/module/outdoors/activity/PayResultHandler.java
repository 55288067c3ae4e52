/*
 * Handles payment results for OrderDetailActivity. Message 1 carries a raw Alipay result string,
 * which PayResult reduces to a status; message 2 carries a check result that is shown as a toast.
 * Both cases hide the progress display first.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvolio.app.util.PayResult;

class PayResultHandler extends Handler {
    final OrderDetailActivity activity;
    PayResultHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.hideProgress();

                String str = new PayResult((String) message.obj).getResultStatus();
                // Status 9000 goes on to submitPaySuccess; 8000 only shows a toast that the result
                // is being confirmed; any other status, including null, shows a payment-failed
                // toast.
                if (TextUtils.equals(str, "9000")) {
                    activity.submitPaySuccess();

                    return;
                }
                if (TextUtils.equals(str, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                activity.hideProgress();
                Toast.makeText(activity, "检查结果为：" + message.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
