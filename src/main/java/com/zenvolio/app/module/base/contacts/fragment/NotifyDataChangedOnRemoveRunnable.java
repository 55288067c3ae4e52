/*
 * Tells the fragment's adapter that its data changed, and does nothing while the adapter is still
 * null.
 */
package com.zenvolio.app.module.base.contacts.fragment;

class NotifyDataChangedOnRemoveRunnable implements java.lang.Runnable {
    final ContactsListFragment fragment;

    NotifyDataChangedOnRemoveRunnable(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }
}
