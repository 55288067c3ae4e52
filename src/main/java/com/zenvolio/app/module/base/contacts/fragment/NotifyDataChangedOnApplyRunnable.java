/*
 * Refreshes the fragment's list adapter when run, and skips silently if the adapter has not been
 * created yet.
 */
package com.zenvolio.app.module.base.contacts.fragment;

class NotifyDataChangedOnApplyRunnable implements java.lang.Runnable {
    final ContactsListFragment fragment;

    NotifyDataChangedOnApplyRunnable(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }
}
