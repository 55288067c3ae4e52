/*
 * After a successful download, sets the progress panel GONE when its fade-out ends, so the
 * transparent panel no longer takes layout space or touches.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideProgressPanelListener extends AnimatorListenerAdapter{

  final VideoDownloadCallback owner;

  HideProgressPanelListener(VideoDownloadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    owner.activity.progressPanel.setVisibility(View.GONE);
  }
}
