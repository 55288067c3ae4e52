/*
 * Opens ContactsChooseActivity for a result with request code 101, passing from=3 and the
 * currently selected contacts.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.contacts.activity.ContactsChooseActivity;

import java.util.ArrayList;

class FeedPublishContactsClickListener implements View.OnClickListener {
    final FeedPublishActivity activity;

    FeedPublishContactsClickListener(FeedPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ContactsChooseActivity.class);
        intent.putExtra("from", 3);
        // maxCount is the current number of selected contacts. The cast to ArrayList requires
        // selectedContacts to be an ArrayList at runtime.
        intent.putExtra("maxCount", this.activity.selectedContacts.size());
        intent.putExtra("list", (ArrayList) this.activity.selectedContacts);
        this.activity.startActivityForResult(intent, 101);
    }
}
