/*
 * Closes the right filter popup when the watched view is touched, clearing its selection with
 * false and dropping the popup reference.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

class SearchTagTouchListener implements View.OnTouchListener {

    final OutdoorsSearchActivity activity;

    SearchTagTouchListener(OutdoorsSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.rightPopup != null && activity.rightPopup.isShowing()) {
            if (activity.rightFilterAdapter != null) {
                activity.rightFilterAdapter.clearSelection(false);
            }
            activity.rightPopup.dismiss();
            activity.rightPopup = null;
        }
        // Returning false leaves the touch unconsumed, so the view still processes it as usual.
        return false;
    }
}
