/*
 * Supplies coupon list fragments to a ViewPager from a list given at construction. Each tab title
 * comes from CouponsListActivity.tabTitles at the same position, so that array needs an entry for
 * every page, or getPageTitle throws for the missing ones.
 */
package com.zenvolio.app.module.shopping.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenvolio.app.module.shopping.fragment.CouponListFragment;

import java.util.List;

class CouponsPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is held by reference, so its size at call time is what getCount reports.
     */
    private List<CouponListFragment> pages;
    final CouponsListActivity activity;

    public CouponsPagerAdapter(CouponsListActivity activity, FragmentManager fm, List<CouponListFragment> pages) {
        super(fm);
        this.activity = activity;
        this.pages = pages;
    }

    // Page at the given position.
    @Override
    public Fragment getItem(int position) {
        return this.pages.get(position);
    }

    // Number of pages.
    @Override
    public int getCount() {
        return this.pages.size();
    }

    // Tab title of the given page.
    @Override
    public CharSequence getPageTitle(int position) {
        return this.activity.getString(CouponsListActivity.tabTitles[position]);
    }
}
