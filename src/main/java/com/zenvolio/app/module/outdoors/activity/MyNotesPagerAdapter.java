/*
 * Pager adapter for MyNotesActivity that creates each tab's fragment on first request and keeps it
 * in activity.fragments, so other code can reach tabs by index. Tabs 0 and 1 are
 * ServerNotesFragment and tab 2 is NoteDraftsFragment.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.outdoors.activitylist.NoteDraftsFragment;
import com.zenvolio.app.module.outdoors.activitylist.ServerNotesFragment;

/**
 * Pager adapter for the ViewPager in MyNotesActivity.
 * Fragments are lazily instantiated and stored in activity.fragments array.
 */
public class MyNotesPagerAdapter extends FragmentPagerAdapter {
    final MyNotesActivity activity;
    /**
     * Titles are indexed by tab position, so their order must match getItem's branches.
     */
    private String[] titles = new String[]{"已上线", "审核", "草稿箱"};

    public MyNotesPagerAdapter(MyNotesActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment is built only while its slot is empty; later calls return the stored one.
        if (activity.fragments[position] == null) {
            if (position == 0) {
                ServerNotesFragment fragment = new ServerNotesFragment();
                Bundle bundle = new Bundle();
                // Only the type argument tells the first two tabs apart: 1 for tab 0 and 2 for tab
                // 1, both with the same role_id.
                bundle.putInt("type", 1);
                bundle.putLong("role_id", activity.roleId);
                fragment.setArguments(bundle);
                activity.fragments[position] = fragment;
            } else if (position == 1) {
                ServerNotesFragment fragment = new ServerNotesFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putLong("role_id", activity.roleId);
                fragment.setArguments(bundle);
                activity.fragments[position] = fragment;
            } else {
                // Any position other than 0 or 1 gets a drafts fragment with no arguments.
                activity.fragments[position] = new NoteDraftsFragment();
            }
        }
        return activity.fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The FragmentManager may hand back an existing fragment without calling getItem. Writing
        // it back keeps fragments pointing at the live instance, which SelectReviewTabRunnable and
        // SelectDraftTabRunnable cast and call.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        activity.fragments[position] = (BaseFragment) fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        // Another person's notes show only the first tab.
        if (activity.isOtherPeople) {
            return 1;
        }
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
