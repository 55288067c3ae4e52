/*
 * Starts a pull-to-refresh reload by resetting the fragment's pageNum to 1 before requesting,
 * which makes the response listener replace the notes instead of appending to them.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NoteRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final OutdoorsNoteListFragment fragment;

    NoteRefreshListener(OutdoorsNoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageNum = 1;
        fragment.requestNotes();
    }
}
