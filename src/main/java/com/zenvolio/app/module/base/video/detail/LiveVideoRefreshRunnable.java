/*
 * Enters the list's refresh state, which fires its refresh listener; the header scrolls into view
 * only while the adapter is empty.
 */
package com.zenvolio.app.module.base.video.detail;

class LiveVideoRefreshRunnable implements Runnable {

    final LiveVideoListFragment fragment;

    LiveVideoRefreshRunnable(LiveVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.videoList.setRefreshing(fragment.videoAdapter.isEmpty());
    }
}
