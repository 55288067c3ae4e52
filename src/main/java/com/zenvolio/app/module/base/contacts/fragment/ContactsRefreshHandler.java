/*
 * Handler that, on any message, hides the activity's progress indicator and re-enables the
 * fragment's confirm button.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.os.Handler;
import android.os.Message;

class ContactsRefreshHandler extends Handler {
    final ContactsListFragment fragment;

    ContactsRefreshHandler(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message's what, arg and obj fields are never read, so every message has the same
        // effect.
        super.handleMessage(msg);
        fragment.activity.hideProgress();
        fragment.enableConfirmButton();
    }
}
