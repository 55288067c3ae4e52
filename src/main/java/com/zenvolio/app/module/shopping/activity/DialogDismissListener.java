/*
 * Click listener that dismisses the TextButtonsDialog it was built with and does nothing else; the
 * clicked view is ignored.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissListener implements View.OnClickListener {

    final GoodsFootprintsActivity activity;
    final TextButtonsDialog dialog;

    DialogDismissListener(GoodsFootprintsActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
