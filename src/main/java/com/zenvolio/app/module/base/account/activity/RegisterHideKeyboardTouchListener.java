/*
 * Touch listener that hides the soft keyboard on RegisterActivity whenever the attached view is
 * touched.
 */
package com.zenvolio.app.module.base.account.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;

class RegisterHideKeyboardTouchListener implements View.OnTouchListener {

    final RegisterActivity activity;

    RegisterHideKeyboardTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        BaseUtils.hideSoftInput(activity);
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
