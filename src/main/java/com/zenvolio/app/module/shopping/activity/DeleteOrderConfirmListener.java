/*
 * Handles the "yes" button of the delete-order dialog: it calls deleteOrder on the owning
 * listener's activity, then dismisses the dialog.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

// 对话框：确认删除订单
class DeleteOrderConfirmListener implements View.OnClickListener {
    final DeleteOrderListener owner;
    final TextButtonsDialog dialog;

    DeleteOrderConfirmListener(DeleteOrderListener owner,TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.deleteOrder();
        dialog.dismiss();
    }
}
