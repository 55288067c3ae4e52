/*
 * Runnable that shows the pull-to-refresh spinner only while the fragment's note list is empty,
 * and does nothing once the list view is null.
 */
package com.zenvolio.app.module.outdoors.activitylist;

class NoteRefreshTask implements Runnable {

    final ServerNotesFragment listController;

    NoteRefreshTask(ServerNotesFragment listController) {
        this.listController = listController;
    }

    @Override
    public void run() {
        if (listController.listView != null) {
            listController.listView.setRefreshing(listController.notes.size() == 0);
        }
    }
}
