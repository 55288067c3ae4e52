/*
 * Updates the badge on tab 1 of the tab strip with an unread count: positive counts are shown and
 * zero hides the badge.
 */
package com.zenvolio.app.module.base.contacts.fragment;

class UnreadBadgeUpdater implements Runnable {
    UnreadBadgeUpdater(ContactsTabFragment tabFragment, long newCount) {
        owner = tabFragment;
        count = newCount;
    }

    public void run() {
        // Counts above 99 are shown as "..."
        if (count > 0L) {
            owner.tabStrip.setTipText(1, count > 99L ? "..." : count + "");
        } else if (count == 0L) {
            owner.tabStrip.setTipGone(1);
        }
    }

    final ContactsTabFragment owner;
    final long count;
}
