package com.zenvolio.app.module.outdoors.activitylist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.o;

class NoteRefreshListener implements o<ListView> {
    final OutdoorsNoteListFragment fragment;

    NoteRefreshListener(OutdoorsNoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g<ListView> refreshView) {
        fragment.pageNum = 1;
        fragment.requestNotes();
    }
}
