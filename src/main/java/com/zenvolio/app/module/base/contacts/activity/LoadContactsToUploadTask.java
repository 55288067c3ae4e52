/*
 * Gets the phone contacts to upload in the background, then hands them to the activity on the main
 * thread.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.module.base.contacts.remark.PhoneContactLoader;
import com.zenvolio.app.database.handler.PhoneContactHandler;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

class LoadContactsToUploadTask extends AsyncTask {
    final PhoneContactsAddActivity activity;

    LoadContactsToUploadTask(PhoneContactsAddActivity activity) {
        this.activity = activity;
    }

    /**
     * The database copy is used when present. Only when it is null or empty is the device's
     * address book read and saved, so later runs reuse the stored list. The "read_contact_first"
     * flag is cleared in both cases. The result can still be empty when the device has no
     * contacts.
     */
    protected List<PhoneContact> loadPhoneContacts(Object... params) {
        List<PhoneContact> result = PhoneContactHandler.getPhoneContactList();
        // Nothing stored yet: load the phone contacts and save them into the
        // database
        if (result == null || result.size() == 0) {
            result = PhoneContactLoader.loadPhoneContacts(activity);
            PhoneContactHandler.saveAllPhoneContactList(result);
        }
        PreferenceUtil.putBoolean("read_contact_first", false);
        return result;
    }

    protected void showPhoneContacts(List<PhoneContact> result) {
        // Runs on the main thread, since AsyncTask delivers onPostExecute there.
        activity.uploadContacts(result);
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadPhoneContacts(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showPhoneContacts((List<PhoneContact>) o);
    }
}
