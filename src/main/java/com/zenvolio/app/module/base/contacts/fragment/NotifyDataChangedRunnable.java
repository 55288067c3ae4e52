/*
 * Notifies the fragment's adapter of a data change when one exists; a null adapter makes the run
 * do nothing.
 */
package com.zenvolio.app.module.base.contacts.fragment;

class NotifyDataChangedRunnable implements java.lang.Runnable {
    final ContactsListFragment fragment;

    NotifyDataChangedRunnable(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }
}
