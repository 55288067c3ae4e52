/*
 * Handles the reply to the status-5 update sent by ConfirmReceiptClickListener. It reaches the
 * fragment and the order through that parent listener.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ConfirmReceiptListener extends MyResponseListener {
    final ConfirmReceiptClickListener parent;

    ConfirmReceiptListener(ConfirmReceiptClickListener parent, Context context) {
        super(context);

        this.parent = parent;
    }

    public void handleReceiptResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(parent.fragment.getActivity(), "删除成功");

            // Status 5 falls to the adapter's default case, which hides the action button for this
            // order.
            parent.fragment.updateOrderStatus(parent.order, 5);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleReceiptResponse((ApiResponse) o);
    }
}
