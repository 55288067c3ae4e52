/*
 * Hides the soft keyboard on any touch of the view it is attached to.
 */
package com.zenvolio.app.module.base.account.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class RegisterTouchListener implements View.OnTouchListener {
    final BusinessRegisterActivity activity;

    RegisterTouchListener(BusinessRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        BaseUtils.hideSoftInput(this.activity);
        // Returning false leaves the event unconsumed, so the view still handles its own clicks
        // and scrolls.
        return false;
    }
}
