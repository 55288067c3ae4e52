/*
 * When the popup closes, resets the activity title to the interest name of the current user role,
 * looked up by the activity's userId.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.widget.PopupWindow;

import com.zenvolio.app.app.AppApplication;

class InterestDismissListener implements PopupWindow.OnDismissListener {
    final OutdoorsActivity activity;

    InterestDismissListener(OutdoorsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDismiss() {
        activity.setTitle(AppApplication.getCurrentUserRole(activity.userId).getInterestName());
    }
}
