/*
 * Click handler that closes its dialog and then sends an IndentUpdateParam request asking the
 * server to set this order to status 5. ConfirmReceiptListener receives the reply, and
 * MyResponseErrorListener receives network errors.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.IndentUpdateParam;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmReceiptClickListener implements View.OnClickListener {
    final OrderListFragment fragment;
    final TextButtonsDialog dialog;
    final Order order;

    ConfirmReceiptClickListener(OrderListFragment fragment, TextButtonsDialog dialog, Order order) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.order = order;
    }

    public void onClick(View view) {
        // The dialog closes before the request is built, so it is already gone whether or not the
        // request succeeds.
        dialog.dismiss();

        IndentUpdateParam updateParam = new IndentUpdateParam();
        // The id, iid and rid of the order together select the record to update.
        updateParam.setId(order.getId());
        updateParam.setIid(order.getIid());
        updateParam.setRid(order.getRid());
        // After a success, ConfirmReceiptListener sets the same status locally. The adapter has no
        // case for 5, so the row's action button is hidden.
        updateParam.setStatus(5);

        ApiRequest request = new ApiRequest<>(updateParam,
                new ConfirmReceiptListener(this, fragment.getActivity()),
                new MyResponseErrorListener(fragment.getActivity()));

        fragment.request(request);
    }
}
