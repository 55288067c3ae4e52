/*
 * Handles the 取消 button of the send-to-chat confirmation built by CollectItemClickListener;
 * clicking dismisses that dialog, so nothing is sent.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

// 取消转发
class CancelClickListener implements View.OnClickListener{

    final CollectItemClickListener itemListener;
    final TextButtonsDialog dialog;

    CancelClickListener(CollectItemClickListener collectItemClickListener, TextButtonsDialog dialog) {
        this.itemListener = collectItemClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
