package com.zenvolio.app.module.base.contacts.fragment;

class NotifyDataChangedRunnable3 implements java.lang.Runnable {
    final ContactsListFragment fragment;

    NotifyDataChangedRunnable3(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Refreshes only if an adapter exists. Otherwise this does nothing.
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }
}
