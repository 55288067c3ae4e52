package com.zenvolio.app.module.base.bnb.list;

/**
 * Starts the list's refresh, which loads page 1; the list scrolls to the pull header only while
 * it is empty.
 */
class BnbListRefresher implements Runnable {
    BnbListRefresher(BnbListFragment owner) {
        this.owner = owner;
    }

    final BnbListFragment owner;

    @Override
    public void run() {
        if (owner.listView != null) {
            owner.listView.setRefreshing(owner.bnbList.size() == 0);
        }
    }
}
