package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.IndentUpdateParam;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Dismisses its dialog, then sends an update that sets this order's status to 5.
 */
class ConfirmReceiptClickListener implements View.OnClickListener {
    final OrderListFragment fragment;
    final TextButtonsDialog dialog;
    final Order order;

    ConfirmReceiptClickListener(OrderListFragment param1, TextButtonsDialog param2, Order param3) {
        fragment = param1;
        dialog = param2;
        order = param3;
    }

    public void onClick(View paramView) {
        // The dialog closes before the request is sent, so it is gone whether the request succeeds
        // or fails.
        dialog.dismiss();

        IndentUpdateParam paramIndentUpdateParam = new IndentUpdateParam();
        paramIndentUpdateParam.setId(order.getId());
        paramIndentUpdateParam.setIid(order.getIid());
        paramIndentUpdateParam.setRid(order.getRid());
        // This 5 must match the status that ConfirmReceiptListener writes locally on success.
        paramIndentUpdateParam.setStatus(5);

        ApiRequest paramApiRequest = new ApiRequest<>(paramIndentUpdateParam,
                new ConfirmReceiptListener(this, fragment.getActivity()),
                new MyResponseErrorListener(fragment.getActivity()));

        fragment.request(paramApiRequest);
    }
}
