/*
 * Shows the new-message dot on GoodsDetailActivity when run; it never hides it.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

class ShowProgressRunnable implements Runnable {

    final GoodsDetailActivity activity;

    ShowProgressRunnable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.newMessageDot.setVisibility(View.VISIBLE);
    }
}
