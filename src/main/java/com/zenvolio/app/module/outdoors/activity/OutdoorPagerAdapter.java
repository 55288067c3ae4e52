/*
 * Pager adapter for the order tabs. Pages come from the fragment list by position, and the page
 * count is that list's size. Titles come from the activity's TAB_TITLES at the same position.
 */
package com.zenvolio.app.module.outdoors.activity;

import java.util.List;

import com.zenvolio.app.module.outdoors.activitylist.OutdoorOrderListFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class OutdoorPagerAdapter extends FragmentPagerAdapter {
    final OutdoorOrderPageActivity activity;
    private List<OutdoorOrderListFragment> fragments;

    public OutdoorPagerAdapter( OutdoorOrderPageActivity activity,FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // TAB_TITLES needs at least as many entries as the fragment list, or a position past its
        // end throws.
        return OutdoorOrderPageActivity.TAB_TITLES[position];
    }
}
