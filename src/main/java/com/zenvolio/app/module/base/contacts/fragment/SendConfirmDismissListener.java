/*
 * Lets ContactsListFragment re-enable its confirm button through enableConfirmButton each time the
 * send confirmation dialog is dismissed.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.content.DialogInterface;

/**
 * Same as DismissRefreshListener: any dismissal resets the fragment's state.
 */
class SendConfirmDismissListener implements android.content.DialogInterface.OnDismissListener {
    final ContactsListFragment fragment;

    SendConfirmDismissListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        fragment.enableConfirmButton();
    }

}
