/*
 * Click handler that passes the note it was built with, and the adapter's activity, to
 * NoteInfoAdapter's static shareNote.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;

/**
 * Opens the share dialog for this row's note.
 */
class NoteShareClickListener implements View.OnClickListener {
    final NoteInfoAdapter adapter;
    final NoteInfo note;

    NoteShareClickListener(NoteInfoAdapter adapter, NoteInfo note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        // The adapter is kept only to reach its activity when clicked.
        NoteInfoAdapter.shareNote(note, adapter.activity);
    }
}
