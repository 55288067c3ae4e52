/*
 * Hosts feed pages in a ViewPager with a sliding tab strip. onCreateView builds the pager, its
 * adapter and both page change listeners. The pages array holds the page fragments, with slot 0
 * read as the FeedListFragment, and currentIndex marks the selected page. When an attaching page
 * matches the current one, a FragmentStartRunnable is posted with a 500 ms delay. Activity results
 * are forwarded to the first two slots when they are filled.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.fragment.FragmentCallback;
import com.zenvolio.app.view.common.PagerSlidingTabStrip;
import com.zenvolio.app3013.R;

public class FeedTabsFragment extends BaseFragment implements FragmentCallback {

    /**
     * Index into pages of the selected page, compared against attaching fragments in
     * onFragmentAttached.
     */
    int currentIndex;
    private ViewPager viewPager;

    /**
     * Three slots that can be null, which is why onActivityResult checks each one before
     * forwarding.
     */
    BaseFragment[] pages = new BaseFragment[3];
    Handler handler = new Handler();

    public FeedListFragment getFeedListFragment() {
        // The cast is unchecked, so slot 0 must hold a FeedListFragment or be null.
        return((FeedListFragment) pages[0]);
    }

    public void setCurrentPage(int position) {
        // Calls made before onCreateView has set viewPager are ignored.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public void setCurrentPageAnimated(int position, boolean isAnimated) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, isAnimated);
        }
    }

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        // Only the page at currentIndex is started, and only after a 500 ms delay through the
        // shared handler.
        if (fragment.equals(pages[currentIndex])) {
            handler.postDelayed(new FragmentStartRunnable(this, fragment), 500);
        }
    }

    /**
     * 刷新当前的信息流
     */
    public void refreshCurrentFeed() {
        // Reads the pager's own position rather than the currentIndex field. It requires
        // onCreateView to have run first.
        int currentIndex = viewPager.getCurrentItem();
        if (pages[currentIndex] instanceof FeedListFragment) {
            ((FeedListFragment) pages[currentIndex]).refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (pages[0] != null) {
            pages[0].onActivityResult(requestCode, resultCode, data);
        }

        if (pages[1] != null) {
            pages[1].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_feed, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

        // On KitKat and later the top padding grows by the status bar height: 20 px of padding
        // plus a 48 px status bar gives 68 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4及以上为状态栏留出顶部空间
            int statusHeight = BaseUtils.getStatusBarHeight(getActivity());
            rootView.setPadding(rootView.getPaddingLeft(),
                    rootView.getPaddingTop() + statusHeight,
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        FeedPagerAdapter adapter = new FeedPagerAdapter(this, getChildFragmentManager());
        // A 3.33 dp gap between pages, filled with the item background color.
        viewPager.setPageMargin(ScreenUtil.dpToPx(3.33f));
        viewPager.setPageMarginDrawable(R.color.item_interest_bg_normal);
        // Keeps two pages on each side of the current one alive, so with three slots every page
        // stays created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PageChangeAdapter(this));

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        tabs.setIndicatorColorResource(R.color.blue);
        tabs.setTextColor(getResources().getColor(R.color.blue));
        tabs.setViewPager(viewPager);
        // The tab strip gets its own page change listener, set after setViewPager links it to the
        // pager.
        tabs.setOnPageChangeListener(new TabPageChangeListener(this));
        return rootView;
    }

}
