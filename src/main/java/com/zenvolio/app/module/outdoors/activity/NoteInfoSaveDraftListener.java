/*
 * Dialog handler that discards the note: it deletes the draft whose id is noteDraftId, dismisses
 * the dialog and finishes NoteInfoWriteActivity.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NoteInfoSaveDraftListener implements View.OnClickListener {

    final NoteInfoWriteActivity activity;
    final TextButtonsDialog dialog;
    NoteInfoSaveDraftListener(NoteInfoWriteActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.deleteDraft(activity.noteDraftId);
        dialog.dismiss();
        activity.finish();
    }
}
