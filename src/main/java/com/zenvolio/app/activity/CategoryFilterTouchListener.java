/*
 * Touch handler that closes an open category filter popup, clearing the adapter's selection with
 * false and dropping the activity's reference to it.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class CategoryFilterTouchListener
    implements android.view.View.OnTouchListener
{
    final IndexActivity activity;

    CategoryFilterTouchListener(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(activity.categoryFilterPopup != null && activity.categoryFilterPopup.isShowing())
        {
            if(activity.categoryFilterAdapter != null)
                activity.categoryFilterAdapter.clearSelection(false);
            activity.categoryFilterPopup.dismiss();
            // Nulled so that later null checks treat the popup as gone.
            activity.categoryFilterPopup = null;
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
