/*
 * Pager adapter that reads JoinedActivitiesActivity's fragments and tabTitles lists directly, so
 * page count and order follow those lists.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Pager adapter for JoinedActivitiesActivity's ViewPager.
 */
class JoinedActivitiesPagerAdapter extends FragmentPagerAdapter {
    final JoinedActivitiesActivity activity;

    public JoinedActivitiesPagerAdapter(JoinedActivitiesActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the list's end throws IndexOutOfBoundsException.
        return (Fragment) activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles needs at least as many entries as fragments, since the count comes from
        // fragments.
        return (CharSequence) activity.tabTitles.get(position);
    }
}
