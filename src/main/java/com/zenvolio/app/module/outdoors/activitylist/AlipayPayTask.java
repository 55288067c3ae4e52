/*
 * Runs the Alipay SDK payment off the main thread and handles its outcome on the main thread.
 * doInBackground calls PayTask.pay with the signed order string, and onPostExecute parses the
 * returned result into a status code. Status 9000 asks the server to set the order's status to 2,
 * 8000 shows a pending-confirmation toast, and anything else shows a failure toast.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenvolio.app.util.PayResult;
import com.zenvolio.app.module.outdoors.bean.OrderItem;

class AlipayPayTask extends AsyncTask {
    final OutdoorOrderListFragment fragment;
    final OrderItem item;
    final String orderInfo;

    AlipayPayTask(OutdoorOrderListFragment fragment, String orderInfo, OrderItem item) {
        super();
        this.fragment = fragment;
        this.orderInfo = orderInfo;
        this.item = item;
    }

    protected String payInBackground(Object... params) {
        return new PayTask(this.fragment.getActivity()).pay(this.orderInfo);
    }

    protected void onPayResult(String resultInfo) {
        String resultStatus = new PayResult(resultInfo).getResultStatus();
        // Progress is hidden for every outcome, including failure, before the status is checked.
        this.fragment.notifyActivityRefreshed();
        if (TextUtils.equals(resultStatus, "9000")) {
            this.fragment.updateOrderStatus(this.item, 2);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(this.fragment.getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.fragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return payInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onPayResult((String) result);
    }
}
