/*
 * Scrolls the given ScrollView of BuyerLoginActivity smoothly down toward its bottom when it is
 * run, for example after being posted to the view.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.widget.ScrollView;

class ScrollToBottomTask implements Runnable {

  final BuyerLoginActivity activity;
  final ScrollView scrollView;

  ScrollToBottomTask(BuyerLoginActivity activity, ScrollView scrollView) {
    this.activity = activity;
    this.scrollView = scrollView;
  }

  @Override
  public void run() {
    // The target y equals the view's own height. ScrollView limits any target to its scroll range,
    // so a larger value stops at the end of the content.
    this.scrollView.smoothScrollTo(0, this.scrollView.getHeight());
  }

}
