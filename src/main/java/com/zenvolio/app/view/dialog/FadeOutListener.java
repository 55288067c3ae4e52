/*
 * Listens to the progress fade-out animation and sets the overlay to GONE when the animation ends.
 * The view therefore stays visible while it fades, and hideProgress does not need to change its
 * visibility.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;
import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener {
    final WriteRecommendDialog dialog;

    FadeOutListener(WriteRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
