package com.zenvolio.app.module.base.circle.activity;

import com.zenvolio.app.view.loopview.OnItemSelectedListener;

class ForbidHourListener implements OnItemSelectedListener {

    final CircleMemberForbidTimeActivity activity;

    ForbidHourListener(CircleMemberForbidTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the selected hour in activity.hours; no request is made here.
     */
    @Override
    public void onItemSelected(int hour) {
        activity.hours = hour;
    }
}
