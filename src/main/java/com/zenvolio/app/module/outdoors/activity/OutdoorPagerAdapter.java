package com.zenvolio.app.module.outdoors.activity;

import java.util.List;

import com.zenvolio.app.module.outdoors.activitylist.OutdoorOrderListFragment;

/**
 * Pager adapter that serves the order-list fragments and takes tab titles from TAB_TITLES.
 */
class OutdoorPagerAdapter extends android.support.v4.a.ax {
    final OutdoorOrderPageActivity activity;
    private List<OutdoorOrderListFragment> fragments;

    public OutdoorPagerAdapter( OutdoorOrderPageActivity activity,android.support.v4.a.am fm, List fragments) {
        super(fm);
        this.activity = activity;
        // The list is kept as given. The page count follows its size.
        this.fragments = fragments;
    }

    @Override
    public android.support.v4.a.aa a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        // The same position indexes TAB_TITLES, so it needs at least as many entries as fragments
        // has.
        return OutdoorOrderPageActivity.TAB_TITLES[position];
    }
}
