/*
 * Handler for ContactsChooseActivity that, on any message whatever its contents, hides the
 * progress indicator and re-enables the confirm button.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.os.Handler;
import android.os.Message;

class ContactsChooseHandler extends Handler {

    final ContactsChooseActivity activity;

    ContactsChooseHandler(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.hideProgress();
        activity.confirmButton.setEnabled(true);
    }
}
