/*
 * Turns the server's contact list into local rows for the add-contacts screen.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.zenvolio.app.module.base.contacts.bean.LocalUserContacts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.UserContacts;
import com.zenvolio.app.network.restful.api.request.account.UsersContactsListResponse;
import com.zenvolio.app.util.JsonUtils;

class ContactsListResponseListener extends MyResponseListener {
    final PhoneContactsAddActivity activity;

    ContactsListResponseListener(PhoneContactsAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Converts each entry by writing it to JSON and reading it back as LocalUserContacts, which
     * copies fields with matching names. Non-friends are inserted at the front and friends
     * appended, so non-friends come first and in reverse order: a response of [A friend, B, C]
     * gives [C, B, A]. selectedContacts stays the master list that search filters from, and
     * localContacts, which the adapter shows, gets the same entries appended.
     */
    public void handleContactsList(UsersContactsListResponse response) {
        super.onResponse(response);
        // Dismissed before the success check, so the dialog also closes when the server reports
        // failure.
        activity.dismissProgressDialog();
        if (response.isSuccess() && response.getContacts() != null) {
            for (UserContacts contacts : response.getContacts()) {
                LocalUserContacts c = JsonUtils.gson.fromJson(JsonUtils.gson.toJson(contacts), LocalUserContacts.class);
                if (c.isFriend()) {
                    activity.selectedContacts.add(c);
                } else {
                    activity.selectedContacts.add(0, c);
                }

            }
            activity.localContacts.addAll(activity.selectedContacts);
            activity.adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onResponse(Object response) {
        handleContactsList((UsersContactsListResponse) response);

    }
}
