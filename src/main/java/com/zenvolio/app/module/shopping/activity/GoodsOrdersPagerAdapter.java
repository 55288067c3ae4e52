/*
 * Serves one pager page per order-list fragment from the list passed in, and titles each page from
 * the activity's static tabTitles array at the same index.
 */
package com.zenvolio.app.module.shopping.activity;

import java.util.List;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenvolio.app.module.shopping.fragment.OrderListFragment;

class GoodsOrdersPagerAdapter extends FragmentPagerAdapter {

    private List<OrderListFragment> fragments;
    final GoodsOrdersActivity activity;

    public GoodsOrdersPagerAdapter(GoodsOrdersActivity activity, FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
        // The list is stored as passed, not copied, so getCount follows that list's size.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes both the fragment list and tabTitles, so the title array needs at least
        // as many entries as there are fragments.
        return GoodsOrdersActivity.tabTitles[position];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
