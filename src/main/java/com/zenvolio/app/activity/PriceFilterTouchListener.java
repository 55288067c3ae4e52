/*
 * Touch handler that closes an open price filter popup and nulls the activity's reference to it.
 * There is no adapter selection to clear here.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class PriceFilterTouchListener
    implements android.view.View.OnTouchListener
{
    final IndexActivity activity;

    PriceFilterTouchListener(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(activity.priceFilterPopup != null && activity.priceFilterPopup.isShowing())
        {
            activity.priceFilterPopup.dismiss();
            activity.priceFilterPopup = null;
        }
        // False leaves the touch unconsumed for the touched view.
        return false;
    }
}
