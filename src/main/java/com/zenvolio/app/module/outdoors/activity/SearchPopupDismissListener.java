/*
 * When a popup is dismissed, resets the screen title to the interest name of the current user role
 * for the activity's userId.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.widget.PopupWindow;

import com.zenvolio.app.app.AppApplication;

class SearchPopupDismissListener implements PopupWindow.OnDismissListener {
    final OutdoorsSearchActivity activity;

    @Override
    public void onDismiss() {
        activity.setTitle(AppApplication.getCurrentUserRole(activity.userId).getInterestName());
    }

    SearchPopupDismissListener(OutdoorsSearchActivity activity) {
        this.activity = activity;
    }
}
