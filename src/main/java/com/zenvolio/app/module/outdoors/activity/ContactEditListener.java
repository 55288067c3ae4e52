/*
 * Opens the contact editor for this row's contact, passing the activity info and the host's
 * fromType. It starts the editor for a result under request code 2.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.outdoors.bean.ActivityContact;

class ContactEditListener implements View.OnClickListener {

    final ActivityContactAdapter host;
    final ActivityContact contact;

    ContactEditListener(ActivityContactAdapter host, ActivityContact contact) {
        this.host = host;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        Intent i = AddActivityContactActivity.createEditIntent(
                (Activity) host.activity, contact, host.activity.activityInfo);
        // host.activity must be an Activity instance, or the casts on these lines throw
        // ClassCastException.
        i.putExtra("from", host.activity.fromType);
        ((Activity) host.activity).startActivityForResult(i, 2);
    }
}
