/*
 * Listener that hideProgress attaches to the fragment's fade-out animation. When the fade ends, it
 * sets the progress bar to GONE, so the bar keeps its place in the layout until then.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;
import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener {
    final ImagePagerFragment owner;

    FadeOutListener(ImagePagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
