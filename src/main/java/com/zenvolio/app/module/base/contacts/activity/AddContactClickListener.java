/*
 * Handles taps on a contact row's add button. A contact who already follows the user is applied to
 * directly; anyone else goes through a verification screen first.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.contacts.bean.LocalUserContacts;

class AddContactClickListener implements View.OnClickListener {
    final ContactsAddAdapter adapter;
    final LocalUserContacts contacts;
    final int position;

    AddContactClickListener(ContactsAddAdapter adapter, LocalUserContacts contacts, int position) {
        this.adapter = adapter;
        this.contacts = contacts;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // Followers skip the verification screen, and applyFriend receives the contacts object
        // itself.
        if (contacts.isFollower()) {
            adapter.activity.applyFriend(contacts);
        } else {
            // Set before launching, so the activity's position field holds this row when the
            // request-100 result comes back.
            adapter.activity.position=position;

            Intent intent=new Intent(adapter.activity,FriendApplyVerifyActivity.class);
            intent.putExtra("role_id",contacts.getRid());

            adapter.activity.startActivityForResult(intent,100);
        }
    }
}
