/*
 * Closes thirdFilterPopup on a touch if it is showing, first clearing the adapter's selection with
 * false, then nulls the field so later touches skip this block. It returns false so the touch
 * still reaches normal handling.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

class SecondaryPopupTouchListener implements View.OnTouchListener{
    final OutdoorsActivity activity;

    SecondaryPopupTouchListener(OutdoorsActivity activity ){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.thirdFilterPopup != null && activity.thirdFilterPopup.isShowing()) {
            if (activity.thirdFilterAdapter != null) {
                activity.thirdFilterAdapter.clearSelection(false);
            }

            activity.thirdFilterPopup.dismiss();
            activity.thirdFilterPopup = null;
        }
        return false;
    }
}
