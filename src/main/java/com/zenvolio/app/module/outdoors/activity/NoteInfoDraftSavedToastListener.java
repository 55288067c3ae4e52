/*
 * Dialog button handler that saves the current note as a draft, shows a toast saying it was saved
 * to drafts and can be found on the profile page, dismisses the dialog, and then calls
 * onIndexChanged(101).
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NoteInfoDraftSavedToastListener implements View.OnClickListener {
    final NoteInfoWriteActivity activity;
    final TextButtonsDialog dialog;
    NoteInfoDraftSavedToastListener(NoteInfoWriteActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.saveDraft(activity.buildDraft());
        Toast.makeText(activity, "已保存到草稿箱，请到个人主页查看", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        activity.onIndexChanged(101);
    }
}
