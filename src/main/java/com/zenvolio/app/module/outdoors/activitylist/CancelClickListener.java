/*
 * Closes the delete-confirmation dialog built by NoteLongClickListener when its cancel button is
 * tapped, so the note list and the server stay untouched.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClickListener implements View.OnClickListener {

    final NoteLongClickListener owner;

    final TextButtonsDialog dialog;

    CancelClickListener(NoteLongClickListener owner, TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
