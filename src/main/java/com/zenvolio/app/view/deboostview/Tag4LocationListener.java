/*
 * After the first layout, records tag 4's on-screen position into tag4Location and then
 * unregisters itself. applyProgress moves that tag toward tagOrigin only once this array is set.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class Tag4LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    Tag4LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(3).getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        layout.tag4Location = new int[2];
        layout.tagViews.get(3).getLocationOnScreen(layout.tag4Location);
    }
}
