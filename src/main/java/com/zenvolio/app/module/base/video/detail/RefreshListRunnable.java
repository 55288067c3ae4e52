package com.zenvolio.app.module.base.video.detail;

import android.widget.ListView;

import com.zenvolio.app.module.base.feed.callback.FeedTabsFragment;

/**
 * Switches the parent tabs to page 2 without animation (when the parent is a FeedTabsFragment),
 * scrolls the list to the top and starts a refresh. The runnable does nothing once the activity
 * is gone or finishing.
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
            // only inside the feed tabs (not in LiveListActivity) is there a tab page to show
            if (owner.getParentFragment() instanceof FeedTabsFragment) {
                ((FeedTabsFragment) owner.getParentFragment()).setCurrentPageAnimated(2, false);
            }
            ((ListView)owner.videoList.getRefreshableView()).setSelection(0);
            owner.videoList.setRefreshing(owner.videoAdapter.isEmpty());
        }
    }
}
