/*
 * One-shot layout listener: on the first layout pass it unregisters itself so later passes skip
 * it, then asks the scroll view to update its arrow visibility.
 */
package com.zenvolio.app.view.common;

import android.view.ViewTreeObserver;

/**
 * 首次布局完成后移除自身并通知滚动视图.
 */
class ScrollGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ScrollListenerHorizontalScrollView scrollView;

    /**
     * 构造.
     *
     * @param scrollView 视图
     */
    ScrollGlobalLayoutListener(ScrollListenerHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        scrollView.updateArrowVisibility();
    }
}
