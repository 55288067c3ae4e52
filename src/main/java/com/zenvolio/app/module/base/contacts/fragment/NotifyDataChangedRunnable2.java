package com.zenvolio.app.module.base.contacts.fragment;

class NotifyDataChangedRunnable2 implements java.lang.Runnable {
    final ContactsListFragment fragment;

    NotifyDataChangedRunnable2(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skipped while the adapter is null, so this is harmless before the list exists.
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
    }
}
