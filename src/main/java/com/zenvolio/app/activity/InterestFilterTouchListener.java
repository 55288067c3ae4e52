/*
 * Touch handler that closes an open interest filter popup, clearing the adapter's selection with
 * false and dropping the activity's reference to it.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class InterestFilterTouchListener
    implements android.view.View.OnTouchListener
{
    final IndexActivity activity;

    InterestFilterTouchListener(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(activity.interestFilterPopup != null && activity.interestFilterPopup.isShowing())
        {
            if(activity.interestFilterAdapter != null)
                activity.interestFilterAdapter.clearSelection(false);
            activity.interestFilterPopup.dismiss();
            // Nulled so that later null checks treat the popup as gone.
            activity.interestFilterPopup = null;
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
