/*
 * Touch handler that closes an open sort filter popup, clearing the adapter's selection with false
 * and dropping the activity's reference to it.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class SortFilterTouchListener
    implements android.view.View.OnTouchListener
{
    final IndexActivity activity;

    SortFilterTouchListener(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(activity.sortFilterPopup != null && activity.sortFilterPopup.isShowing())
        {
            if(activity.sortFilterAdapter != null)
                activity.sortFilterAdapter.clearSelection(false);
            activity.sortFilterPopup.dismiss();
            // Nulled so later null checks treat the popup as gone.
            activity.sortFilterPopup = null;
        }
        // False leaves the touch unconsumed for the touched view.
        return false;
    }
}
