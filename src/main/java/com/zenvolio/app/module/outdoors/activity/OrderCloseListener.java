/*
 * Dialog handler that dismisses the dialog and closes OrderDetailActivity with RESULT_OK and no
 * data, so the caller gets a plain OK result without the paySuccess extra.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class OrderCloseListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final TextButtonsDialog dialog;
    OrderCloseListener(OrderDetailActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
