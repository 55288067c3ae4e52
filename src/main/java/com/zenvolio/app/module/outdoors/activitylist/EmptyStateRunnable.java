/*
 * Sets the note list's refreshing state from whether the fragment holds any notes, and skips when
 * the list view is absent.
 */
package com.zenvolio.app.module.outdoors.activitylist;

class EmptyStateRunnable implements Runnable {
    final OutdoorsNoteListFragment fragment;

    EmptyStateRunnable(OutdoorsNoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.listView != null) {
            fragment.listView.setRefreshing(fragment.notes.size() == 0);
        }
    }
}
