package com.zenvolio.app.module.base.video.detail;

import android.widget.ListView;

import com.zenvolio.app.module.base.feed.callback.FeedTabsFragment;

/**
 * Switches the parent tabs to page 2 without animation, scrolls the list to the top and updates
 * starts a refresh. The parent must be a FeedTabsFragment. The runnable does nothing once the
 * activity is gone or finishing.
 */
class RefreshListRunnable implements Runnable {

    final LiveVideoListFragment owner;

    RefreshListRunnable(LiveVideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.getActivity() != null && !owner.getActivity().isFinishing()
                && !owner.activity.isFinishing()) {
            ((FeedTabsFragment)owner.getParentFragment()).setCurrentPageAnimated(2, false);
            ((ListView)owner.videoList.getRefreshableView()).setSelection(0);
            owner.videoList.setRefreshing(owner.videoAdapter.isEmpty());
        }
    }
}
