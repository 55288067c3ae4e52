/*
 * Marks a contact's radar dot as a friend when run: the status icon switches to the friend image,
 * idToSlot gets state 1, and the icon is made visible. The icon is found by the contact id tag, so
 * the contact must already be on the radar.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app3013.R;

class RadarFriendIconUpdater implements java.lang.Runnable {
    final RadarActivity activity;
    final Contact contact;

    RadarFriendIconUpdater(RadarActivity activity, Contact contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public void run() {
        ((ImageView)activity.friendLayout.findViewWithTag(contact.getId())).setImageResource(R.drawable.skin_icon_radar_isfriend);
        activity.idToSlot.remove(contact.getId());
        activity.idToSlot.put(contact.getId(), 1);
        activity.friendLayout.findViewWithTag(contact.getId()).setVisibility(View.VISIBLE);
    }
}
