package com.zenvolio.app.module.base.bnb.list;

/**
 * Pull is enabled only while the list is empty.
 */
class BnbListRefresher implements Runnable {
    BnbListRefresher(BnbListFragment owner) {
        this.owner = owner;
    }

    final BnbListFragment owner;

    @Override
    public void run() {
        if (owner.listView != null) {
            owner.listView.setPullEnabled(owner.bnbList.size() == 0);
        }
    }
}
