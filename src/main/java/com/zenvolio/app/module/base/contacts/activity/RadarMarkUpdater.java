/*
 * Marks a friend on the radar screen. Unless the friend's slot is already 1, it sets the friend's
 * icon, records slot 2 and makes the view visible.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;
import android.widget.ImageView;

import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app3013.R;

class RadarMarkUpdater implements Runnable {
    final ApplyFriend friend;
    final RadarActivity activity;


    RadarMarkUpdater(RadarActivity activity, ApplyFriend friend) {
        this.activity = activity;
        this.friend = friend;
    }

    public void run() {
        // The lookup result is unboxed, so idToSlot must already hold an entry for this rid. Views
        // are found by a Long tag equal to the rid.
        if (this.activity.idToSlot.get(Long.valueOf(this.friend.getRid())).intValue() != 1) {
            ((ImageView) this.activity.friendLayout.findViewWithTag(Long.valueOf(this.friend.getRid()))).setImageResource(R.drawable.skin_icon_radar_hi);
            this.activity.idToSlot.remove(Long.valueOf(this.friend.getRid()));
            this.activity.idToSlot.put(Long.valueOf(this.friend.getRid()), Integer.valueOf(2));
            this.activity.friendLayout.findViewWithTag(Long.valueOf(this.friend.getRid())).setVisibility(View.VISIBLE);
        }
    }
}
