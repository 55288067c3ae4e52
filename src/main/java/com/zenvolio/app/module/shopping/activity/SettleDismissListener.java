/*
 * Handles the single acknowledge button of the payment-time dialog shown by
 * SettleOrderResponseListener; it dismisses the dialog and does nothing else.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

// 对话框：支付时间提示 我知道了
class SettleDismissListener implements View.OnClickListener {
    final SettleOrderResponseListener owner;
    final TextButtonsDialog dialog;

    SettleDismissListener(SettleOrderResponseListener owner,TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
