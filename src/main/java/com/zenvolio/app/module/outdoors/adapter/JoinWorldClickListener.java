/*
 * Starts joining the interest that a note belongs to when its world tag is tapped. The clicked
 * view is passed to JoinWorldCallback so the success animation starts from it.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;

class JoinWorldClickListener implements View.OnClickListener {
    final NoteInfoAdapter adapter;
    final NoteInfo note;

    JoinWorldClickListener(NoteInfoAdapter adapter, NoteInfo note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(final View v) {
        InterestJoiner.join(adapter.activity, note.getIid(), new JoinWorldCallback(this, v));
    }
}
