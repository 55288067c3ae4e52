/*
 * Shows the user's orders in five tabs, one OrderListFragment per status filter, paged by a
 * ViewPager with a tab strip on top. Interest and role ids come from the intent and go to every
 * fragment. All five pages stay alive, and a runnable posted 500 ms after creation, plus one
 * posted 300 ms after each page selection with that page's index, handle refreshing.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.shopping.fragment.OrderListFragment;
import com.zenvolio.app.view.common.PagerSlidingTabStrip;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class GoodsOrdersActivity extends TopBarActivity implements ViewPager.OnPageChangeListener {
	ArrayList<OrderListFragment> fragments;


    /**
     * Tab labels in the same order as the fragments added in onCreate: index 0 is the unfiltered
     * list, indexes 1 to 4 carry status 1 to 4.
     */
    static final String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的订单");
		setContentView(R.layout.activity_joined_activities);

		ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);

		PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        long rid = getIntent().getLongExtra("role_id", -1);
        long iid = getIntent().getLongExtra("intrest_id", -1);


		fragments = new ArrayList<OrderListFragment>(5);

		// -1 is the status value for the unfiltered tab; the other tabs pass status 1 to 4 in tab
		// order.
		fragments.add(OrderListFragment.newInstance(iid, rid, -1));
		fragments.add(OrderListFragment.newInstance(iid, rid, 1));
		fragments.add(OrderListFragment.newInstance(iid, rid, 2));
		fragments.add(OrderListFragment.newInstance(iid, rid, 3));
		fragments.add(OrderListFragment.newInstance(iid, rid, 4));

		GoodsOrdersPagerAdapter pagerAdapter = new GoodsOrdersPagerAdapter(this, getSupportFragmentManager(), fragments);

		// A limit equal to the tab count, 5, keeps every fragment alive while the user swipes
		// between tabs.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
		pagerSlidingTabStrip.setViewPager(viewPager);
        pagerSlidingTabStrip.setIndicatorColorResource(R.color.blue);
        pagerSlidingTabStrip.setTextColor(getResources().getColor(R.color.blue));

		new Handler().postDelayed(new OrdersRefreshRunnable(this), 500);
	}

    /**
     * The extra keys must match the ones read in onCreate, where a missing extra becomes -1.
     */
    public static Intent createIntent(Activity activity, long iid, long rid) {
        Intent intent = new Intent(activity, GoodsOrdersActivity.class);
        intent.putExtra("intrest_id", iid);
        intent.putExtra("role_id", rid);
        return intent;
    }

	@Override
	public void onPageSelected(int arg0) {
		// The selected page index goes to the runnable, which runs 300 ms after the selection.
		new Handler().postDelayed(new OrdersFragmentRefreshRunnable(this, arg0), 300);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
