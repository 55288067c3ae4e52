/*
 * Click handler for the cancel button of the clear-all-history dialog; it only dismisses the
 * dialog and leaves stored history and the list as they are.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearHistoryCancelListener implements View.OnClickListener {
    private final GoodsListFragment fragment;
    private final TextButtonsDialog dialog;

    ClearHistoryCancelListener(GoodsListFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
