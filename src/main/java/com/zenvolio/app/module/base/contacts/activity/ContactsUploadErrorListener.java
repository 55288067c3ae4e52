/*
 * Failed contact uploads get only the shared error handling. Unlike the list error listener, this
 * one leaves the activity as it is, and the stored activity is not read here.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ContactsUploadErrorListener extends MyResponseErrorListener {
    final PhoneContactsAddActivity activity;

    ContactsUploadErrorListener(PhoneContactsAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
