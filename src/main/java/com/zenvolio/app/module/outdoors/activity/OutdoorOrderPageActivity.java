/*
 * Hosts four order-list fragments in a ViewPager with a tab strip. Every fragment is built with
 * the same interest and role ids and a tab index from 0 to 3. Selecting a page posts
 * PageIndexLoadRunnable after 300 ms, and onCreate posts FirstPageLoadRunnable after 500 ms for
 * the initial page.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.outdoors.activitylist.OutdoorOrderListFragment;
import com.zenvolio.app.view.common.PagerSlidingTabStrip;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class OutdoorOrderPageActivity extends TopBarActivity implements
        ViewPager.OnPageChangeListener {

    /**
     * The position of each title lines up with the index passed to
     * OutdoorOrderListFragment.newInstance in onCreate.
     */
    static final String[] TAB_TITLES = new String[]{ "全部", "有效单", "待支付", "已取消"};
    ArrayList<OutdoorOrderListFragment> tabPages;
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // A new Handler on the main thread runs the load for the selected position 300 ms later.
        new Handler().postDelayed(new PageIndexLoadRunnable(this,position),300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单");
        setContentView(R.layout.activity_joined_activities);

        ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);


        long roleId = AppApplication.getCurrentUserRole(getInterestId()).getId();
        // This variable holds the interest id, not a user id, and it is passed as the first
        // newInstance argument.
        long userId = getInterestId();

        tabPages = new ArrayList<OutdoorOrderListFragment>(4);
        tabPages.add(OutdoorOrderListFragment.newInstance(userId,roleId,0));
        tabPages.add(OutdoorOrderListFragment.newInstance(userId,roleId,1));
        tabPages.add(OutdoorOrderListFragment.newInstance(userId,roleId,2));
        tabPages.add(OutdoorOrderListFragment.newInstance(userId,roleId,3));

        OutdoorPagerAdapter adapter = new OutdoorPagerAdapter(OutdoorOrderPageActivity.this,
                getSupportFragmentManager(), tabPages);

        // Setting the offscreen limit to the page count keeps all four fragments alive while
        // swiping.
        pager.setOffscreenPageLimit(tabPages.size());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        tabs.setViewPager(pager);
        tabs.setIndicatorColorResource(R.color.blue);
        tabs.setTextColor(getResources().getColor(R.color.blue));

        new Handler().postDelayed(new FirstPageLoadRunnable(this),500);
    }
}
