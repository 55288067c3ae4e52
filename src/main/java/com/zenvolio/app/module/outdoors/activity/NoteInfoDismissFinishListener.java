/*
 * Dialog button handler that dismisses the dialog and then finishes NoteInfoWriteActivity, without
 * saving or deleting any draft.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NoteInfoDismissFinishListener implements View.OnClickListener {
    final NoteInfoWriteActivity activity;
    final TextButtonsDialog dialog;

    NoteInfoDismissFinishListener(NoteInfoWriteActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
