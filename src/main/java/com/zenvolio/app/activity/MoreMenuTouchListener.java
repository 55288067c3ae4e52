/*
 * Touch handler that dismisses an open more-menu popup and nulls the activity's reference to it.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class MoreMenuTouchListener
    implements android.view.View.OnTouchListener
{
    final IndexActivity activity;

    MoreMenuTouchListener(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(activity.moreMenuPopup != null && activity.moreMenuPopup.isShowing())
        {
            activity.moreMenuPopup.dismiss();
            // After this, later null checks treat the menu as closed.
            activity.moreMenuPopup = null;
        }
        // False leaves the touch unconsumed for the touched view.
        return false;
    }
}
