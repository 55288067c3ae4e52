package com.zenvolio.app.module.base.circle.activity;

import com.zenvolio.app.view.loopview.OnItemSelectedListener;

class ForbidMinuteListener implements OnItemSelectedListener {

    final CircleMemberForbidTimeActivity activity;

    ForbidMinuteListener(CircleMemberForbidTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the selected minute in activity.minutes; no request is made here.
     */
    @Override
    public void onItemSelected(int minute) {
        activity.minutes = minute;
    }
}
