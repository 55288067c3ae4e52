/*
 * Cancel button of the delete confirmation dialog built by DeleteClickListener; it only closes the
 * dialog and leaves the list unchanged.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDeleteListener implements View.OnClickListener {
    final DeleteClickListener holder;

    final TextButtonsDialog d;

    CancelDeleteListener(DeleteClickListener holder, TextButtonsDialog d) {
        this.holder = holder;this.d = d;
    }

    @Override
    public void onClick(View v) {
        d.dismiss();
    }
}
