/*
 * Dialog button handler that only dismisses the dialog and leaves OrderDetailActivity open; the
 * stored activity is not used.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class OrderDismissListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final TextButtonsDialog dialog;
    OrderDismissListener(OrderDetailActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
