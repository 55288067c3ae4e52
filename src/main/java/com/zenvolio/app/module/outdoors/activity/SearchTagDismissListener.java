/*
 * On popup dismissal, sets the title back to the interest name of the current user role, looked up
 * by the activity's userId.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.widget.PopupWindow;

import com.zenvolio.app.app.AppApplication;

class SearchTagDismissListener implements PopupWindow.OnDismissListener {
    final OutdoorsSearchActivity activity;

    SearchTagDismissListener(OutdoorsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setTitle(AppApplication.getCurrentUserRole(activity.userId).getInterestName());
    }
}
