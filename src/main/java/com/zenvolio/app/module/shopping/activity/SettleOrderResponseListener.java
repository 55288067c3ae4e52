/*
 * Handles the settlement reply for an order, after the base listener's handling. A successful
 * reply with zero remaining time starts order creation with the startTime passed at construction,
 * while a non-zero remaining time shows an informational dialog instead. A failed reply leads to
 * neither.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SettleOrderResponseListener extends MyResponseListener {
    final OrderDetailActivity activity;
    final long startTime;

    SettleOrderResponseListener(OrderDetailActivity activity, Context context, long startTime) {
        super(context);
        this.activity = activity;
        this.startTime = startTime;
    }

    public void onSettleResponse(OrderSettleResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // Only exactly zero proceeds; any other value, negative ones included, shows the
            // dialog.
            if (response.getRemainTime() == 0) {
                activity.startCreateOrder(startTime);
            } else {
                TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
                // The title combines the formatted remaining time with the number of paying users
                // and the current total price from the reply, and the only button just closes the
                // dialog.
                dialog.setTitle("还有" + DateUtil.formatDurationDhm(response.getRemainTime())
                        + "分钟到达支付时间,当前已有" + response.getBuyRoleNum() + "人付款，当前售价为" + response.getTotlePrice() + "元");
                dialog.addButton("我知道了", new SettleDismissListener(this, dialog));
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        onSettleResponse((OrderSettleResponse) response);
    }

}
