/*
 * When filterPopup is showing, it clears filterAdapter's selection, dismisses the popup and sets
 * the field to null.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupTouchListener implements View.OnTouchListener {
    final ModulePageActivity activity;

    DismissPopupTouchListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
            if (activity.filterAdapter != null) {
                // Passes false, where FilterConfirmClickListener passes true to the same call.
                activity.filterAdapter.clearSelection(false);
            }

            activity.filterPopup.dismiss();
            activity.filterPopup = null;
        }

        // false leaves the touch unconsumed for the view beneath.
        return false;
    }
}
