/*
 * Rebuilds the contacts screen on any message, whatever its what value. showCheck is true in every
 * mode except 0 and 1; views and listeners are then reinitialized and the contacts fully reloaded.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.os.Message;

class RefreshHandler extends android.os.Handler {
    final ContactsListFragment fragment;

    RefreshHandler(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (((fragment.mode == 0) || (fragment.mode == 1))) {
            fragment.showCheck = false;
        } else {
            fragment.showCheck = true;
        }
        fragment.initViews();
        fragment.initListeners();
        fragment.loadContacts(false);
    }
}
