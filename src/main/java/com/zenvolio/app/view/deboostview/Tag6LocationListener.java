/*
 * After the first layout, records tag 6's on-screen position into tag6Location and then
 * unregisters itself. applyProgress moves that tag toward tagOrigin only once this array is set.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class Tag6LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    Tag6LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(5).getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        layout.tag6Location = new int[2];
        layout.tagViews.get(5).getLocationOnScreen(layout.tag6Location);
    }
}
