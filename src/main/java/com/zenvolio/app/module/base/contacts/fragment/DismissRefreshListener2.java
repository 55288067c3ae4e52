package com.zenvolio.app.module.base.contacts.fragment;

import android.content.DialogInterface;

/**
 * Same as DismissRefreshListener: any dismissal resets the fragment's state.
 */
class DismissRefreshListener2 implements android.content.DialogInterface.OnDismissListener {
    final ContactsListFragment fragment;

    DismissRefreshListener2(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        fragment.enableConfirmButton();
    }

}
