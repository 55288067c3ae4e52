/*
 * When commonPopup is showing, it clears commonAdapter's selection, dismisses the popup and sets
 * the field to null.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

class DismissSecondPopupTouchListener implements View.OnTouchListener {
    final ModulePageActivity activity;

    DismissSecondPopupTouchListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.commonPopup != null && activity.commonPopup.isShowing()) {
            if (activity.commonAdapter != null) {
                // Passes false, where ClearPriceClickListener passes true to the same call.
                activity.commonAdapter.clearSelection(false);
            }

            activity.commonPopup.dismiss();
            activity.commonPopup = null;
        }

        // false leaves the touch unconsumed for the view beneath.
        return false;
    }
}
