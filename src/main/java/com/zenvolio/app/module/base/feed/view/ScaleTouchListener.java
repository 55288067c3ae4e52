/*
 * Gives the three items a press effect and detects taps. A press grows the item to 1.2 times its
 * size in 80 ms, and a release or cancel shrinks it back in 80 ms. Only a release attaches
 * ItemClickAnimatorListener, so a cancelled gesture never fires a click.
 */
package com.zenvolio.app.module.base.feed.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

class ScaleTouchListener implements View.OnTouchListener {
    final FeedPublishView view;

    ScaleTouchListener(FeedPublishView feedPublishView) {
        view = feedPublishView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on ACTION_DOWN claims the gesture, so the later move, up and cancel
        // events reach this listener. Those events return false, which lets the view's own touch
        // handling still see them.
        boolean ret = true;
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator xAnim = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.2f);
            ObjectAnimator yAnim = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.2f);
            set.play(xAnim).with(yAnim);
            set.setDuration(80);
            set.start();
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator xAnim = ObjectAnimator.ofFloat(v, "scaleX", 1.2f, 1f);
                ObjectAnimator yAnim = ObjectAnimator.ofFloat(v, "scaleY", 1.2f, 1f);
                set.play(xAnim).with(yAnim);
                set.setDuration(80);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    set.addListener(new ItemClickAnimatorListener(this, x, y, v));
                }
                set.start();
            }
            ret = false;
        }

        return ret;
    }
}
