/*
 * Puts the likers list into its refreshing state while the likers collection is empty, and takes
 * it out once there are entries.
 */
package com.zenvolio.app.module.shopping.activity;

class LikerEmptyRunnable implements Runnable {

    final GoodsLikerActivity activity;

    LikerEmptyRunnable(GoodsLikerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listView != null) {
            activity.listView.setRefreshing(activity.likers.size() == 0);
        }
    }
}
