/*
 * Besides dismissing, it sets pricePopup to null so the field no longer points at a closed popup;
 * unlike the other dismiss listeners, no adapter selection is touched.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that dismisses the price popup if it is showing.
 */
class DismissFirstPopupTouchListener implements View.OnTouchListener {
    final ModulePageActivity activity;

    DismissFirstPopupTouchListener(ModulePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.pricePopup != null && activity.pricePopup.isShowing()) {
            activity.pricePopup.dismiss();
            activity.pricePopup = null;
        }
        // Returning false leaves the touch unconsumed, so it still reaches other handlers.
        return false;
    }
}
