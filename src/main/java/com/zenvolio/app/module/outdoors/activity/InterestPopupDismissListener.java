/*
 * When this popup is dismissed, the activity title becomes the interest name of the current user
 * role found by the activity's userId.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.widget.PopupWindow;

import com.zenvolio.app.app.AppApplication;

class InterestPopupDismissListener implements PopupWindow.OnDismissListener {
    final OutdoorsActivity activity;

    InterestPopupDismissListener(OutdoorsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDismiss() {
        activity.setTitle(AppApplication.getCurrentUserRole(activity.userId).getInterestName());
    }
}
