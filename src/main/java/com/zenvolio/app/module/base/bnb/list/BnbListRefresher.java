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
        if (owner.refreshLayout != null) {
            owner.refreshLayout.setPullEnabled(owner.bnbList.size() == 0);
        }
    }
}
