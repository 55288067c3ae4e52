/*
 * One-shot layout listener that removes itself on its first call. If contentLayout is then shorter
 * than PullLayout's visibleHeight, it raises contentLayout's height to that value and requests a
 * new layout, so the content fills at least the visible area.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class ContentMinHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    ContentMinHeightListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.contentLayout.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        if (layout.contentLayout.getHeight() < layout.visibleHeight) {
            layout.contentLayout.getLayoutParams().height = layout.visibleHeight;
            layout.contentLayout.requestLayout();
        }
    }
}
