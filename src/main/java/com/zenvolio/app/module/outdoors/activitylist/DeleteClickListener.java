/*
 * Confirm button of the note delete dialog. It dismisses the dialog first, then reaches
 * ServerNotesFragment through the long-click listener and asks it to delete the captured note,
 * using that fragment's activity as the request context.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteClickListener implements View.OnClickListener {

    final NoteLongClickListener owner;

    final TextButtonsDialog dialog;

    final NoteInfo note;

    DeleteClickListener(NoteLongClickListener owner, TextButtonsDialog dialog, NoteInfo note) {
        this.owner = owner;
        this.dialog = dialog;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.owner.deleteNote(note, owner.owner.activity);
    }

}
