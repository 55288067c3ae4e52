/*
 * Runs the shared error handling for a failed contact-list request, then closes the progress
 * dialog so it does not stay open on failure. The success path closes it too.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ContactsListErrorListener extends MyResponseErrorListener {
    final PhoneContactsAddActivity activity;

    ContactsListErrorListener(PhoneContactsAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.dismissProgressDialog();
    }
}
