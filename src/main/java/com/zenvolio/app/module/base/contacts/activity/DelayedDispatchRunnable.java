/*
 * When run, starts a nickname search in the watcher's activity, using that activity's keyword
 * field as it stands at run time.
 */
package com.zenvolio.app.module.base.contacts.activity;

class DelayedDispatchRunnable implements Runnable {

    final FriendAddSearchWatcher owner;

    DelayedDispatchRunnable(FriendAddSearchWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.searchByNickname(owner.activity.keyword);
    }
}
