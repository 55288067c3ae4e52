/*
 * Posted with a 500 ms delay by ActivityListFragment.onViewCreated; when it runs it switches that
 * fragment's list into its refreshing state.
 */
package com.zenvolio.app.module.outdoors.activitylist;

class DelayedLoadRunnable implements Runnable {

        final ActivityListFragment owner;

        DelayedLoadRunnable(ActivityListFragment owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.listView.setRefreshing(true);
        }
    }
