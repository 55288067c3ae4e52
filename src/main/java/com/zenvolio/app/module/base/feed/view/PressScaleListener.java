/*
 * Touch listener that scales a pressed item up to 1.2 over 80 ms and back to 1 on release or
 * cancel. It allows one pressed view at a time, tracked through the live view's anchorView. On a
 * release it adds PressReleaseListener, which decides on the click after the shrink animation
 * ends.
 */
package com.zenvolio.app.module.base.feed.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

class PressScaleListener implements View.OnTouchListener {
    final FeedPublishViewHasLive liveView;

    PressScaleListener(FeedPublishViewHasLive view) {
        this.liveView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While another view holds the press, touches on this view are ignored.
        if (liveView.anchorView != null && liveView.anchorView != v) {
            return false;
        }
        boolean tag = false;
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimatorSet animatorSet = new AnimatorSet();

            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(v, "scaleX", 1, 1.2f);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(v, "scaleY", 1, 1.2f);
            animatorSet.play(scaleXAnim).with(scaleYAnim);
            animatorSet.setDuration(80L);
            animatorSet.start();
            liveView.anchorView = v;
            // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view;
            // every other action returns false.
            tag = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cleared first, so another view can be pressed while this one shrinks.
            liveView.anchorView = null;
            AnimatorSet animatorSet = new AnimatorSet();

            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(v, "scaleX", 1.2f, 1);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(v, "scaleY", 1.2f, 1);
            animatorSet.play(scaleXAnim).with(scaleYAnim);
            animatorSet.setDuration(80L);
            // A cancel only shrinks the view; it never leads to a click.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                animatorSet.addListener(new PressReleaseListener(this, x, y, v));
            }
            animatorSet.start();
        }
        return tag;
    }
}
