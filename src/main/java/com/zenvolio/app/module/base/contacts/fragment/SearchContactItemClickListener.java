/*
 * Handles taps on search results: it picks the contact by position in searchResults and acts
 * according to the fragment's mode.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;

class SearchContactItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ContactsListFragment fragment;

    SearchContactItemClickListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Contact contact = fragment.searchResults.get(position);
        // Mode 0 opens the contact's profile, and mode 1 passes the contact to handleContactResult
        // with a null second argument and 0. Any other mode clears the search and toggles the
        // contact's selection.
        switch (fragment.mode) {
            default:
                fragment.clearSearch();
                fragment.toggleCheck(contact);
                break;
            case 1:
                fragment.handleContactResult(contact, null, 0);
                break;

            case 0:
                Intent intent = new Intent(fragment.activity,
                        PersonalProfileActivity.class);
                // The profile is keyed by getId, the same id the delete request uses.
                intent.putExtra("extra_role_id", contact.getId());
                fragment.activity.startActivity(intent);
                break;
        }
    }

}
