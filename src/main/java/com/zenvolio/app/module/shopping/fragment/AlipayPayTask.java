/*
 * Runs an Alipay payment away from the main thread and reports the outcome. doInBackground calls
 * PayTask.pay with the stored pay info on a worker thread. onPostExecute then runs on the UI
 * thread, parses the returned string with PayResult and shows one of three messages, chosen by
 * resultStatus.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PayResult;

class AlipayPayTask extends AsyncTask {
    final OrderListFragment fragment;
    final String payInfo;

    AlipayPayTask(OrderListFragment param1, String param2) {
        fragment = param1;
        payInfo = param2;
    }

    protected String payInBackground(Object... paramVarArgs) {
        return new PayTask(fragment.getActivity()).pay(payInfo);
    }

    protected void showPayResult(String paramString) {
        PayResult payResult = new PayResult(paramString);

        String resultStatus = payResult.getResultStatus();

        // Called before the status is checked, so it runs for every outcome, including failure.
        fragment.backToHost();

        // "9000": payment succeeded, "8000": result is still being confirmed
        if (TextUtils.equals(resultStatus, "9000")) {
            // The pay dialog is cancelled only on "9000". When the result is pending or failed,
            // the dialog stays open.
            fragment.cancelPayDialog();
            BaseUtils.showToastShort(fragment.getActivity(), "支付成功");
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(fragment.getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
        } else {
            // Any status other than the two handled above, including a null or empty one, counts
            // as a failure.
            Toast.makeText(fragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(Object[] paramArrayOfObject) {
        return payInBackground(paramArrayOfObject);
    }

    @Override
    protected void onPostExecute(Object paramObject) {
        showPayResult((String) paramObject);
    }
}
