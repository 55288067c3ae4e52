/*
 * Confirms the dialog opened by a RemoveOrderClickListener: it asks that listener's activity to
 * delete the order and then dismisses the dialog.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

// 对话框：确认删除订单
class OrderDialogConfirmListener implements View.OnClickListener {
    final RemoveOrderClickListener owner;
    final TextButtonsDialog dialog;

    OrderDialogConfirmListener(RemoveOrderClickListener owner,TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.deleteOrder();
        dialog.dismiss();
    }
}
