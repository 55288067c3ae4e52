/*
 * Turns a finished release animation into an item click. When the lift-off point lies inside the
 * item, it calls the matching listener method and then hides the overlay.
 */
package com.zenvolio.app.module.base.feed.view;

import android.animation.Animator;
import android.view.View;

class ItemClickAnimatorListener extends FeedPublishAnimatorListener {
    final ScaleTouchListener owner;
    final float touchX;
    final float touchY;
    final View target;

    ItemClickAnimatorListener(ScaleTouchListener scaleTouchListener, float x, float y, View v) {
        super(scaleTouchListener.view);
        owner = scaleTouchListener;
        touchX = x;
        touchY = y;
        target = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Coordinates are in the item's own space, and the bounds are exclusive. For a 200 x 200
        // item, a release at (210, 50) or at x = 0 is ignored and the overlay stays open. A
        // release inside hides the overlay even when no listener is set.
        if (touchX > 0 && touchY > 0 && touchX < target.getWidth() && touchY < target.getHeight()) {
            if (target == owner.view.textLayout) {
                if (owner.view.listener != null) {
                    owner.view.listener.onTextClick();
                }
            } else if (target == owner.view.imageLayout) {
                if (owner.view.listener != null) {
                    owner.view.listener.onImageClick();
                }
            } else if (target == owner.view.videoLayout) {
                if (owner.view.listener != null) {
                    owner.view.listener.onVideoClick();
                }
            }

            owner.view.hide();
        }
    }
}
