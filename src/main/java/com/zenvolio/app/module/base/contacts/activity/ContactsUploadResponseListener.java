/*
 * Handles the reply to a contact upload.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.UsersContactsUploadResponse;
import com.zenvolio.app.util.PreferenceUtil;

class ContactsUploadResponseListener extends MyResponseListener {
    final PhoneContactsAddActivity activity;

    ContactsUploadResponseListener(PhoneContactsAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * On success, records the logged-in user id under "last_uid" in preferences and then calls the
     * activity's onLeftLongClick. A failed reply gets only the base handling, so "last_uid" keeps
     * its earlier value.
     */
    public void handleUploadResult(UsersContactsUploadResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            PreferenceUtil.putLong("last_uid", AppApplication.getLoginUserId());
            activity.onLeftLongClick();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleUploadResult((UsersContactsUploadResponse) response);
    }
}
