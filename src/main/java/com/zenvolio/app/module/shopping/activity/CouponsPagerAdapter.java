package com.zenvolio.app.module.shopping.activity;

import android.support.v4.a.aa;
import android.support.v4.a.am;
import android.support.v4.a.ax;

import com.zenvolio.app.module.shopping.fragment.CouponListFragment;

import java.util.List;

/**
 * Pager for the coupon list tabs, one fragment per page.
 */
class CouponsPagerAdapter extends ax {
    /**
     * Held as passed in; changes to that list change the pages.
     */
    private List<CouponListFragment> pages;
    final CouponsListActivity activity;

    public CouponsPagerAdapter(CouponsListActivity activity, am fm, List<CouponListFragment> pages) {
        super(fm);
        this.activity = activity;
        this.pages = pages;
    }

    // Page at the given position.
    @Override
    public aa a(int position) {
        return this.pages.get(position);
    }

    // Number of pages.
    @Override
    public int b() {
        return this.pages.size();
    }

    // Tab title of the given page.
    @Override
    public CharSequence c(int position) {
        // tabTitles must have at least as many entries as pages, in the same order.
        return this.activity.getString(CouponsListActivity.tabTitles[position]);
    }
}
