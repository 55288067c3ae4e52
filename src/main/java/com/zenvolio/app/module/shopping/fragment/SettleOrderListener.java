package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Handles the settle check for one order id; the id is kept so settlement can be requested again
 * for the same order.
 */
class SettleOrderListener extends MyResponseListener {
    final OrderListFragment fragment;
    final long orderId;

    SettleOrderListener(OrderListFragment param1, Context paramContext, long paramLong) {
        super(paramContext);

        fragment = param1;
        orderId = paramLong;
    }

    public void handleSettleResponse(OrderSettleResponse paramOrderSettleResponse) {
        super.onResponse(paramOrderSettleResponse);
        if (paramOrderSettleResponse.isSuccess()) {
            // A remaining time of zero means settlement can go ahead now; otherwise a dialog
            // reports the time left, the buyer count so far and the current price.
            if (paramOrderSettleResponse.getRemainTime() == 0L) {
                OrderListFragment.launchCreateOrder(fragment, orderId);
            } else {
                TextButtonsDialog dialog = new TextButtonsDialog().show(fragment.getActivity());

                dialog.setTitle("还有" +
                        DateUtil.formatDurationDhm(paramOrderSettleResponse.getRemainTime()) + "分钟到达支付时间,当前已有" +
                        paramOrderSettleResponse.getBuyRoleNum() + "人付款，当前售价为" +
                        paramOrderSettleResponse.getTotlePrice() + "元");
                // The only button closes the dialog and sends nothing.
                dialog.addButton("我知道了", new DismissDialogClickListener(this, dialog));
            }
        }
    }

    @Override
    public void onResponse(Object paramObject) {
        handleSettleResponse((OrderSettleResponse) paramObject);
    }
}
