package com.zenvolio.app.module.base.feed.callback;

import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

/**
 * Keeps a reference to the tab host and overrides onPageSelected with no action.
 */
class PageChangeAdapter extends SimpleOnPageChangeListener {
    final FeedTabsFragment pager;

    PageChangeAdapter(FeedTabsFragment pager) {
        super();
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
    }
}
