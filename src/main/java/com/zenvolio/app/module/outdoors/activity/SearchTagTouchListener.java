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
        if (activity.tagPopup != null && activity.tagPopup.isShowing()) {
            if (activity.selectedTag != null) {
                activity.selectedTag.setSelected(false);
            }
            activity.tagPopup.dismiss();
            activity.tagPopup = null;
        }
        return false;
    }
}
