/*
 * Closes secondFilterPopup on a touch if it is showing, first clearing the adapter's selection
 * with false, then nulls the field so later touches skip this block. It returns false so the touch
 * still reaches normal handling.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

class PrimaryPopupTouchListener implements View.OnTouchListener {
    final OutdoorsActivity activity;

    PrimaryPopupTouchListener(OutdoorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.secondFilterPopup != null && activity.secondFilterPopup.isShowing()) {
            if (activity.secondFilterAdapter != null) {
                activity.secondFilterAdapter.clearSelection(false);
            }

            activity.secondFilterPopup.dismiss();
            activity.secondFilterPopup = null;
        }
        return false;
    }
}
