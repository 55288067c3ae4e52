/*
 * Dialog handler that dismisses the dialog and finishes NotesWriteActivity; it does not save
 * anything itself.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NotesSaveDraftListener implements View.OnClickListener {
    final NotesWriteActivity activity;
    final TextButtonsDialog dialog;
    NotesSaveDraftListener(NotesWriteActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        // The saved-to-drafts toast appears only when none of isFromDraft, isEdit and isRePublish
        // is set.
        if ((!activity.isFromDraft) && (!activity.isEdit) && (!activity.isRePublish))
            Toast.makeText(activity, "已保存到草稿箱，请到个人主页查看", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
