/*
 * Dismisses the confirmation dialog built by DeleteCommentClickListener when its cancel button is
 * tapped, so no delete request is sent and the comment stays.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClickListener implements View.OnClickListener {
    final DeleteCommentClickListener outer;
    final TextButtonsDialog dialog;

    CancelClickListener(DeleteCommentClickListener outer, TextButtonsDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
