/*
 * Sets the percentage text GONE once its alpha fade-out finishes, instead of leaving an invisible
 * view at alpha zero.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideProgressTextListener extends AnimatorListenerAdapter{

  final VideoDownloadCallback owner;

  HideProgressTextListener(VideoDownloadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    owner.activity.progressText.setVisibility(View.GONE);
  }
}
