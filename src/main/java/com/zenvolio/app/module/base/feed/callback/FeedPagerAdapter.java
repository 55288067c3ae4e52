/*
 * Supplies the three tab pages of FeedTabsFragment, storing each page in the host's pages array so
 * the host and TabPageChangeListener can reach the same instances.
 */
package com.zenvolio.app.module.base.feed.callback;

import com.zenvolio.app.module.base.video.detail.LiveVideoListFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class FeedPagerAdapter extends FragmentPagerAdapter {

    final FeedTabsFragment host;
    private final String[] titles;

    public FeedPagerAdapter(FeedTabsFragment host, FragmentManager fragmentManager) {
        super(fragmentManager);
        // The length of this title array fixes getCount at 3, so positions 0 to 2 are the ones the
        // pager requests.
        this.titles = new String[]{"最新", "关注", "直播"};
        this.host = host;
    }

    // Pages are created lazily and cached in the host
    @Override
    public Fragment getItem(int position) {
        // Each slot is created once; later calls return the cached instance, and a position
        // outside 0 to 2 creates nothing and returns whatever the array holds.
        if(this.host.pages[position] == null) {
            if(position == 0) {
                this.host.pages[position] = new FeedListFragment();
                ((FeedListFragment)this.host.pages[0]).setType(3);
            } else if(position == 1) {
                this.host.pages[position] = new FeedListFragment();
                ((FeedListFragment)this.host.pages[1]).setType(0);
            } else if(position == 2) {
                this.host.pages[position] = new LiveVideoListFragment();
            }
        }

        return this.host.pages[position];
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
