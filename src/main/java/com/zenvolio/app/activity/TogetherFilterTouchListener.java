/*
 * Touch handler that closes an open together filter popup, clearing the adapter's selection with
 * false and dropping the activity's reference to it.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class TogetherFilterTouchListener
    implements android.view.View.OnTouchListener
{
    final IndexActivity activity;

    TogetherFilterTouchListener(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(activity.togetherFilterPopup != null && activity.togetherFilterPopup.isShowing())
        {
            if(activity.togetherFilterAdapter != null)
                activity.togetherFilterAdapter.clearSelection(false);
            activity.togetherFilterPopup.dismiss();
            // Nulled so that later null checks treat the popup as gone.
            activity.togetherFilterPopup = null;
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
