/*
 * After the first layout, records tag 2's on-screen position into tag2Location and then
 * unregisters itself. applyProgress moves that tag toward tagOrigin only once this array is set.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class Tag2LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    Tag2LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(1).getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        layout.tag2Location = new int[2];
        layout.tagViews.get(1).getLocationOnScreen(layout.tag2Location);
    }
}
