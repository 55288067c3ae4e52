package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * An {@link android.view.View.OnTouchListener} that closes the type filter popup.
 * <p>
 * If the popup is currently showing, it deselects all items in the type filter adapter,
 * dismisses the popup, and clears the reference.
 */
class DismissThirdPopupTouchListener implements View.OnTouchListener {
    final ModulePageActivity activity;

    DismissThirdPopupTouchListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a showing popup is closed. A hidden but still referenced popup is left untouched.
        if (activity.typeFilterPopup != null && activity.typeFilterPopup.isShowing()) {
            if (activity.typeFilterAdapter != null) {
                activity.typeFilterAdapter.clearSelection(false);
            }

            activity.typeFilterPopup.dismiss();
            activity.typeFilterPopup = null;
        }

        // Returning false leaves the touch unconsumed, so the touched view handles it as usual.
        return false;
    }
}
