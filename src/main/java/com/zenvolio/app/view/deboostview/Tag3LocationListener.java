/*
 * After the first layout, records tag 3's on-screen position into tag3Location and then
 * unregisters itself. applyProgress moves that tag toward tagOrigin only once this array is set.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class Tag3LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    Tag3LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(2).getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        layout.tag3Location = new int[2];
        layout.tagViews.get(2).getLocationOnScreen(layout.tag3Location);
    }
}
