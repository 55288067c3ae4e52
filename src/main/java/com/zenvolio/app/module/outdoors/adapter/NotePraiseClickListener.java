/*
 * Sends a praise for one note when its praise button is tapped, but only when
 * PendingAction.ensureLoggedIn returns false; the adapter builds and sends the request.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;

class NotePraiseClickListener implements View.OnClickListener {
    final NoteInfoAdapter adapter;
    final NoteInfo note;

    NotePraiseClickListener(NoteInfoAdapter adapter, NoteInfo note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        if (!PendingAction.ensureLoggedIn(adapter.activity))
            adapter.sendPraise(note);
    }
}
