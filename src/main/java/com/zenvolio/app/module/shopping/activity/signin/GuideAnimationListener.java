/*
 * Handles the end of a guide animation on the view it was built with. If that view is box_out, it
 * clears the animation, shows the activity's avatar view and opens the guide window anchored on
 * it. For any other view it asks the activity to show the user name. Start and repeat events are
 * ignored.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.view.View;
import android.view.animation.Animation;

import com.zenvolio.app3013.R;

/**
 * 动画变化.
 *
 */
class GuideAnimationListener implements Animation.AnimationListener {

    final GuideViewActivity activity;
    final View view;

    GuideAnimationListener(GuideViewActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Do nothing
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (view.getId() == R.id.box_out) {
            view.clearAnimation();
            activity.avatarView.setVisibility(View.VISIBLE);
            activity.promptGuideWindow(activity.avatarView);
        } else {
            activity.showUserName();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Do nothing
    }

}
