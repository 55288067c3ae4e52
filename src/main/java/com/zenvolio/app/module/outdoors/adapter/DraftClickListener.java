/*
 * Opens the note editor for a tapped draft, passing every stored field of the draft together with
 * its id and the presenter fragment.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.module.outdoors.activity.NoteInfoWriteActivity;

class DraftClickListener implements View.OnClickListener {
    final DraftViewHolder holder;
    final NoteDraftAdapter adapter;

    DraftClickListener(DraftViewHolder holder, NoteDraftAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView's no-position value, returned while the holder is not bound to a
        // current item, for example during a removal animation; the tap then does nothing.
        if (position != -1) {
            NoteDraft note = holder.adapter.drafts.get(position);
            // Tags are stored comma-joined, so "a,b" becomes {"a","b"}; null tags are passed on as
            // null rather than split.
            NoteInfoWriteActivity.startEditNote(holder.adapter.presenter, 100, note.getRid(),
                    note.getImage(), note.getTags()==null?null:note.getTags().split(","),
                    note.getTitle(), note.getDays(),
                    note.getIntro(), note.getContent(), note.getId());
        }
    }
}
