/*
 * Layout listener that measures how far the visible window bottom sits above the root view's
 * bottom. It sets the scroll container's bottom margin to that gap minus the gap seen on the first
 * layout. The activity's isFirstLoad, retryCount and pendingCount fields keep the baseline and the
 * last value between calls.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final View rootView;
    final ScrollView scrollContainer;
    final OutdoorsDetailActivity detailActivity;

    KeyboardHeightListener(OutdoorsDetailActivity activity, View rootView, ScrollView scrollContainer) {
        this.detailActivity = activity;
        this.rootView = rootView;
        this.scrollContainer = scrollContainer;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int heightDifference = screenHeight - r.bottom;

        // The first layout records the resting gap as the baseline in retryCount, so later margins
        // count only the extra height.
        if (detailActivity.isFirstLoad) {
            detailActivity.retryCount = heightDifference;
            detailActivity.isFirstLoad = false;
        }

        //防止重复改变
        if (heightDifference != detailActivity.pendingCount) {
            detailActivity.pendingCount = heightDifference;
            System.out.println("heightDifference:" + detailActivity.pendingCount);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollContainer.getLayoutParams();
            // Example: with a baseline of 120, an open keyboard gap of 900 gives a bottom margin
            // of 780, and when the gap returns to 120 the margin goes back to 0.
            params.setMargins(0, 0, 0, detailActivity.pendingCount - detailActivity.retryCount);
            scrollContainer.requestLayout();
        }
    }
}
