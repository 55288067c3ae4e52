/*
 * Runs 500 ms after onCustomInit's else branch. It turns the pull-to-refresh spinner on when no
 * mates are loaded, and off otherwise.
 */
package com.zenvolio.app.module.outdoors.activitylist;

class RefreshStateRunnable implements Runnable {
    final OutdoorsMeetFragment owner;

    RefreshStateRunnable(OutdoorsMeetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listView.setRefreshing(owner.mates == null
                || owner.mates.size() == 0);
    }
}
