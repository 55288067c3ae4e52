/*
 * Posted by MyActivityListFragment.onViewCreated with a 500 ms delay; it then sets that fragment's
 * list into the refreshing state.
 */
package com.zenvolio.app.module.outdoors.activitylist;

class DelayedRefreshRunnable implements Runnable {

    final MyActivityListFragment fragment;

    DelayedRefreshRunnable(final MyActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing(true);
    }
}
