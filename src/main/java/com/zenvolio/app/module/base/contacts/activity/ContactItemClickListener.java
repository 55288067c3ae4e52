/*
 * Opens the profile of a tapped phone contact, launched for a result with request code 101.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final PhoneContactsAddActivity activity;

    ContactItemClickListener(PhoneContactsAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes localContacts, which during a search holds only the filtered rows, so
        // the lookup below matches the row the user sees.
        activity.position = position;

        Intent intent = new Intent(activity, PersonalProfileActivity.class);
        intent.putExtra("extra_role_id", activity.localContacts.get(position).getRid());
        intent.putExtra("from", 1);
        activity.startActivityForResult(intent, 101);
    }
}
