/*
 * Opens the calendar with the list's current check-in and check-out times under request code 100,
 * which BnbListFragment.onActivityResult matches to apply the chosen dates.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.view.View;

import com.zenvolio.app.module.base.bnb.activity.CalendarDialogActivity;

class StayTimeClickListener implements View.OnClickListener {
    final BnbListFragment fragment;

    StayTimeClickListener(BnbListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CalendarDialogActivity.startCalendarForResult(fragment.checkInTime, fragment.checkOutTime, fragment, 1, 100);
    }
}
