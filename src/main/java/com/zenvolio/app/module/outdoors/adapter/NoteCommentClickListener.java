/*
 * Opens the comment screen for a note when its comment button is tapped, sending the note title,
 * the note id and a load type of 1 as extras.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.module.outdoors.activity.OutDoorsCommentActivity;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;

class NoteCommentClickListener implements View.OnClickListener {
    final NoteInfoAdapter adapter;
    final NoteInfo note;

    NoteCommentClickListener(NoteInfoAdapter adapter, NoteInfo note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        // The screen opens only when ensureLoggedIn returns false; on true nothing else happens
        // here.
        if (!PendingAction.ensureLoggedIn(adapter.activity)) {
            Intent intent = new Intent(adapter.activity, OutDoorsCommentActivity.class);
            intent.putExtra("extra_title", note.getTitle());
            intent.putExtra("id", note.getNoteId());
            intent.putExtra("load_type", 1);
            adapter.activity.startActivity(intent);
        }
    }
}
