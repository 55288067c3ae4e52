/*
 * Cancel button handler for a TextButtonsDialog opened from CircleListActivity. It only closes the
 * dialog, so no result is set and the activity stays open.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CircleListCancelClickListener implements View.OnClickListener {
    final CircleListActivity activity;
    final TextButtonsDialog dialog;

    CircleListCancelClickListener(CircleListActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
