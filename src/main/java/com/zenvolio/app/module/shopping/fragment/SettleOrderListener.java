/*
 * Handles the settle reply for one order. On success, a remaining time of zero goes straight to
 * OrderListFragment.launchCreateOrder with the stored order id. Any other value opens a notice
 * dialog instead.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SettleOrderListener extends MyResponseListener {
    final OrderListFragment fragment;
    final long orderId;

    SettleOrderListener(OrderListFragment fragment, Context context, long orderId) {
        super(context);

        this.fragment = fragment;
        this.orderId = orderId;
    }

    public void handleSettleResponse(OrderSettleResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // Only an exact 0 launches order creation. Any other value, including a negative one,
            // shows the dialog.
            if (response.getRemainTime() == 0L) {
                OrderListFragment.launchCreateOrder(fragment, orderId);
            } else {
                TextButtonsDialog dialog = new TextButtonsDialog().show(fragment.getActivity());

                // The remaining time is formatted by DateUtil.formatDurationDhm and followed by
                // the "分钟" (minutes) label. The title also gives the number of buyers who have
                // paid and the current total price.
                dialog.setTitle("还有" +
                        DateUtil.formatDurationDhm(response.getRemainTime()) + "分钟到达支付时间,当前已有" +
                        response.getBuyRoleNum() + "人付款，当前售价为" +
                        response.getTotlePrice() + "元");
                // The single button only closes the dialog, so the user must trigger settlement
                // again later.
                dialog.addButton("我知道了", new DismissDialogClickListener(this, dialog));
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleSettleResponse((OrderSettleResponse) o);
    }
}
