/*
 * Hides the soft keyboard for the tab fragment's activity, which it reaches through the page
 * listener that posted it; it refreshes nothing itself.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import com.zenvolio.app.util.BaseUtils;

class ContactsRefreshRunnable implements Runnable {
    ContactsRefreshRunnable(TabPageChangeListener tabPageChangeListener) {
        owner = tabPageChangeListener;
    }

    public void run() {
        BaseUtils.hideSoftInput(owner.owner.activity);
    }

    final TabPageChangeListener owner;
}
