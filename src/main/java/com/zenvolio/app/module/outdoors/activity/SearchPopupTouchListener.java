/*
 * Closes the left filter popup when the watched view is touched, clearing its selection with false
 * and dropping the popup reference.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

class SearchPopupTouchListener implements View.OnTouchListener {
    final OutdoorsSearchActivity activity;

    SearchPopupTouchListener(OutdoorsSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.leftPopup != null && activity.leftPopup.isShowing()) {
            if (activity.leftFilterAdapter != null) {
                activity.leftFilterAdapter.clearSelection(false);
            }
            activity.leftPopup.dismiss();
            activity.leftPopup = null;
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
