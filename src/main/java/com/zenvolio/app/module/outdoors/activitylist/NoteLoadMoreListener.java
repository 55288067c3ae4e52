/*
 * Requests the next note page when the last list item becomes visible. It skips while a load is
 * running, after the end has been reached, or when fewer than 10 notes are held. The footer
 * switches to Loading before the request, so repeated callbacks are ignored.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class NoteLoadMoreListener implements OnLastItemVisibleListener {
    final OutdoorsNoteListFragment fragment;

    NoteLoadMoreListener(OutdoorsNoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.loadingView.getState() != FooterState.Loading && fragment.loadingView.getState() != FooterState.TheEnd && fragment.notes.size() >= 10) {
            fragment.loadingView.setState(FooterState.Loading);
            fragment.requestNotes();
        }
    }
}
