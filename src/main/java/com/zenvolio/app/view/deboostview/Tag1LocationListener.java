/*
 * After the first layout, records tag 1's on-screen position into tag1Location and then
 * unregisters itself. applyProgress moves that tag toward tagOrigin only once this array is set.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class Tag1LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    Tag1LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(0).getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        layout.tag1Location = new int[2];
        layout.tagViews.get(0).getLocationOnScreen(layout.tag1Location);
    }
}
