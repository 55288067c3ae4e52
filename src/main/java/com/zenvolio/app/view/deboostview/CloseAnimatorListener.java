/*
 * Animator listener that raises PullLayout's animating flag while the animation runs, so
 * onScrollChanged does not snap the scroll back. When the animation ends, it clears the flag and
 * records state Close.
 */
package com.zenvolio.app.view.deboostview;

import android.animation.Animator;

class CloseAnimatorListener implements Animator.AnimatorListener {
    final PullLayout layout;

    CloseAnimatorListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationCancel(Animator arg0) {
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        layout.animating = false;
        layout.state = PullState.Close;
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
    }

    @Override
    public void onAnimationStart(Animator arg0) {
        layout.animating = true;
    }
}
