/*
 * After the first layout, records tag 5's on-screen position into tag5Location and then
 * unregisters itself. applyProgress moves that tag toward tagOrigin only once this array is set.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class Tag5LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    Tag5LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(4).getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        layout.tag5Location = new int[2];
        layout.tagViews.get(4).getLocationOnScreen(layout.tag5Location);
    }
}
