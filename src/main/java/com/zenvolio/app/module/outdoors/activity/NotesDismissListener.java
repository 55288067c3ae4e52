/*
 * Dialog button handler that only dismisses the dialog and leaves NotesWriteActivity open; the
 * stored activity is not used here.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NotesDismissListener implements View.OnClickListener {
    final NotesWriteActivity activity;
    final TextButtonsDialog dialog;
    NotesDismissListener(NotesWriteActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
