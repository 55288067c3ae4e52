/*
 * Dialog dismiss listener that re-enables the fragment's confirm button, so the button comes back
 * however the dialog is closed.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.content.DialogInterface;

class DismissRefreshListener implements android.content.DialogInterface.OnDismissListener {
    final ContactsListFragment fragment;

    DismissRefreshListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        fragment.enableConfirmButton();
    }

}
