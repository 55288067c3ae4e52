/*
 * Click handler for the confirm-receipt button on status-3 rows. It opens a TextButtonsDialog
 * asking whether to confirm receipt.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReceiptConfirmClickListener implements View.OnClickListener {
    final Order order;
    final OrderListAdapter adapter;

    ReceiptConfirmClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    public void onClick(View view) {
        TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(adapter.fragment.getActivity());

        textButtonsDialog.setTitle("是否确认收货");
        // "否" only closes the dialog, while "是" passes this listener's order to the fragment's
        // confirmReceipt before closing it.
        textButtonsDialog.addButton("否", new CancelDialogClickListener(this, textButtonsDialog));
        textButtonsDialog.addButton("是", new ConfirmDialogClickListener(this, textButtonsDialog));
    }
}
