/*
 * Click handler for the cancel button of the single-record delete dialog; it only dismisses the
 * dialog, leaving the stored record and the history list unchanged.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteHistoryCancelListener implements View.OnClickListener {
    private final GoodsListFragment fragment;
    private final TextButtonsDialog dialog;

    DeleteHistoryCancelListener(GoodsListFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
