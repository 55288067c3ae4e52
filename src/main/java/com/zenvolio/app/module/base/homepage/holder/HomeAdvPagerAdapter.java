/*
 * Pager adapter for the home banner that serves pages from HomeAdvPager's items and its two view
 * lists in pageViews. Position i maps to item i % size in view list (i / size) % 2, so consecutive
 * passes through the items alternate between the two lists. For example, with 3 items position 4
 * uses list 1, item 1. Pages are the views themselves, matched by identity in isViewFromObject.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class HomeAdvPagerAdapter extends PagerAdapter {
    final HomeAdvPager pager;

    HomeAdvPagerAdapter(HomeAdvPager homeadvpager) {
        this.pager = homeadvpager;
    }

    @Override
    public int getCount() {
        // More than one item reports Integer.MAX_VALUE pages, so swiping and auto-scroll keep
        // wrapping instead of reaching an end.
        int size = pager.items.size();
        return size > 1 ? 0x7fffffff : size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        boolean flag;
        if (view == object) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i) {
        // With one item, every position uses item 0 and the parity of the position picks the list,
        // so position 5 uses list 1.
        if (pager.items.size() == 1) {
            viewgroup.addView((View) pager.pageViews[i / pager.items.size() % 2].get(0));
            return pager.pageViews[i % 2].get(0);
        } else {
            viewgroup.addView((View) pager.pageViews[i / pager.items.size() % 2].get(i % pager.items.size()));
            return pager.pageViews[i / pager.items.size() % 2].get(i % pager.items.size());
        }
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object object) {
        // With no items there is no list to index, so the object passed in is removed directly.
        if (pager.items.isEmpty()) {
            viewgroup.removeView((View) object);
        } else if (pager.items.size() == 1) {
            viewgroup.removeView((View) pager.pageViews[i / pager.items.size() % 2].get(0));
        } else {
            viewgroup.removeView((View) pager.pageViews[i / pager.items.size() % 2].get(i % pager.items.size()));
        }
    }
}
