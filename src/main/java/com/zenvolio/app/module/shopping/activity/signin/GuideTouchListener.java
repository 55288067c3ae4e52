/*
 * Consumes every touch event delivered to the view it is attached to, because onTouch always
 * returns true.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.view.MotionEvent;
import android.view.View;

/**
 * 屏蔽动画屏幕上的触摸事件.
 *
 */
class GuideTouchListener implements View.OnTouchListener {

    final GuideViewActivity activity;

    GuideTouchListener(GuideViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
