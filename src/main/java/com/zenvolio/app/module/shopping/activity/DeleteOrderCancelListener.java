/*
 * Handles the "no" button of the delete-order dialog: it only dismisses the dialog, and the stored
 * owner listener is not used.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

// 对话框：取消删除订单
class DeleteOrderCancelListener implements View.OnClickListener {
    final DeleteOrderListener owner;
    final TextButtonsDialog dialog;

    DeleteOrderCancelListener(DeleteOrderListener owner,TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
