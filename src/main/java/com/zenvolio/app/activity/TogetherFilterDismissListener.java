/*
 * Dismiss listener for the together filter popup that restores the activity title.
 */
package com.zenvolio.app.activity;

import android.widget.PopupWindow;

import com.zenvolio.app.app.AppApplication;

class TogetherFilterDismissListener
    implements PopupWindow.OnDismissListener
{
    final IndexActivity activity;

    TogetherFilterDismissListener(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public void onDismiss()
    {
        // A non-super user gets the current role's interest name, read again at each dismissal. A
        // super user gets refreshTitle(true) instead.
        if(!activity.isSuperUser())
        {
            activity.setTitle(AppApplication.getCurrentUserRole(activity.userId).getInterestName());
            return;
        } else
        {
            activity.refreshTitle(true);
            return;
        }
    }
}
