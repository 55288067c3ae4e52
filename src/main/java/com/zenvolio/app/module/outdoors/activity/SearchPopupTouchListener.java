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
        if (activity.historyPopup != null && activity.historyPopup.isShowing()) {
            if (activity.selectedHistory != null) {
                activity.selectedHistory.setSelected(false);
            }
            activity.historyPopup.dismiss();
            activity.historyPopup = null;
        }
        return false;
    }
}
