/*
 * Receives three broadcast actions for the contacts list. The toast action hides the toast view
 * and restores the search hint. The contacts-update action reloads the list, or defers the reload
 * while a load is running. The remark-change action redraws the adapter.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.app.AppApplication;

class ContactsBroadcastReceiver extends BroadcastReceiver {
    final ContactsListFragment fragment;

    ContactsBroadcastReceiver(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.zenvolio.app.toast".equals(intent.getAction())) {
            if (fragment.toastView != null) {
                fragment.toastView.setVisibility(View.GONE);
            }
            // The hint comes back and the cursor is hidden only when the search box holds no text.
            if ((fragment.searchView != null) && (fragment.searchEdit.getText().toString().length() == 0)) {
                if (fragment.searchHint != null) {
                    fragment.searchHint.setVisibility(View.VISIBLE);
                }
                fragment.searchEdit.setCursorVisible(false);
            }
        } else if ("com.zenvolio.app.contactsupdate".equals(intent.getAction())) {
            // Both extras default to -1 when the sender leaves them out.
            long key = intent.getLongExtra("intrest_id", -1);
            long roleId = intent.getLongExtra("role_id", -1);
            // The method returns only when both ids differ from the current role's, so a broadcast
            // that matches either the interest id or the role id goes on to reload.
            if ((key != AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getInterestId())
                    && (roleId != AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId()))
                return;
            // reload now if idle, otherwise mark a reload as pending
            if (fragment.adapterReady) {
                // adapterReady is cleared before loading, so a broadcast that arrives before it is
                // set again takes the pending branch instead of starting a second load.
                fragment.adapterReady = false;
                fragment.loadPending = false;
                fragment.loadContacts(true);
            } else {
                fragment.loadPending = true;
            }
        } else if ("action_remark_change".equals(intent.getAction())) {
            long rid = intent.getLongExtra("arg_rid", 0);

            // Remark changes for any role other than the current one are ignored; a missing
            // arg_rid reads as 0.
            if (rid != AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId()) {
                return;
            }
            // Only arg_type 1 causes a redraw; other values are ignored.
            if (intent.getIntExtra("arg_type", 0) == 1) {
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
