package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * An {@link android.view.View.OnTouchListener} that closes the date filter popup.
 * <p>
 * If the popup is currently showing, it deselects all items in the date filter adapter,
 * dismisses the popup, and clears the reference to it.
 * </p>
 */
class DismissFourthPopupTouchListener implements View.OnTouchListener {
    final ModulePageActivity activity;

    DismissFourthPopupTouchListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A popup that is not showing keeps its reference and its selection.
        if (activity.dateFilterPopup != null && activity.dateFilterPopup.isShowing()) {
            if (activity.dateFilterAdapter != null) {
                activity.dateFilterAdapter.clearSelection(false);
            }

            activity.dateFilterPopup.dismiss();
            activity.dateFilterPopup = null;
        }

        // Returning false lets the touch continue to the view beneath, as with the other popup
        // listeners.
        return false;
    }
}
