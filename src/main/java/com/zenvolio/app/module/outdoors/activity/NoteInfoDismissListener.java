/*
 * Dialog button handler that only dismisses the dialog and leaves NoteInfoWriteActivity open; the
 * stored activity is not used here.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NoteInfoDismissListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final NoteInfoWriteActivity activity;
    NoteInfoDismissListener(NoteInfoWriteActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
