/*
 * Closes firstFilterPopup on a touch if it is showing, first clearing the adapter's selection with
 * false, then nulls the field so later touches skip this block. It returns false so the touch
 * still reaches normal handling.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

class TertiaryPopupTouchListener implements View.OnTouchListener {
    final OutdoorsActivity activity;

    TertiaryPopupTouchListener(OutdoorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.firstFilterPopup != null && activity.firstFilterPopup.isShowing()) {
            if (activity.firstFilterAdapter != null) {
                activity.firstFilterAdapter.clearSelection(false);
            }

            activity.firstFilterPopup.dismiss();
            activity.firstFilterPopup = null;
        }
        return false;
    }
}
