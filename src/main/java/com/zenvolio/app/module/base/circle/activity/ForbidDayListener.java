package com.zenvolio.app.module.base.circle.activity;

import com.zenvolio.app.view.loopview.OnItemSelectedListener;

class ForbidDayListener implements OnItemSelectedListener {

    final CircleMemberForbidTimeActivity activity;

    ForbidDayListener(CircleMemberForbidTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the selected day in activity.days; no request is made here.
     */
    @Override
    public void onItemSelected(int day) {
        activity.days = day;
    }
}
