/*
 * Shows the user's coupons in three tabs. Each tab is a CouponListFragment built with the same
 * role id and interest id and a status of 1, 2 or 3, in the order of the tab titles. Flag 9 of the
 * current user's interest, read once in onCreate, decides whether the right top-bar button redeems
 * a code or opens a rules page. For redemption an InputDialog takes the code and checkCoupon sends
 * it, with the outcome going to ExchangeResponseListener or ExchangeErrorListener. resetToFirstTab
 * switches to the first tab and re-initialises its fragment.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.method.DigitsKeyListener;

import com.zenvolio.app.activity.H5Activity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.shopping.fragment.CouponListFragment;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.CouponCheckParam;
import com.zenvolio.app.view.common.PagerSlidingTabStrip;
import com.zenvolio.app.view.dialog.InputDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class CouponsListActivity extends TopBarActivity{
	private List<CouponListFragment> fragments;
	private boolean exchangeEnabled;//是否可以兑换优惠券

	public static Intent createIntent(Activity activity, long interestId, long roleId){
		Intent intent = new Intent(activity,CouponsListActivity.class);
		intent.putExtra("intrest_id", interestId);
		intent.putExtra("role_id", roleId);
		return intent;
	}

	/**
	 * The title order (un_used, overdue, used) matches the fragments created with statuses 1, 2
	 * and 3.
	 */
	static final int[] tabTitles = {R.string.coupons_un_used, R.string.coupons_overdue, R.string.coupons_used};
	private ViewPager viewPager;

	void checkCoupon(String code){
		CouponCheckParam param = new CouponCheckParam();
		// The iid is taken from the userId field, not from the interest id extra.
		param.setIid(this.userId);
		param.setCode(code);
		sendRequest(new ApiRequest<>(param, new ExchangeResponseListener(this,this),
						new ExchangeErrorListener(this,this)), false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.my_account_title));
		// The flag is read once, so a later change takes effect only after the activity is
		// recreated.
		exchangeEnabled = BaseUtils.isFlagSet(AppApplication.getCurrentUserRole(this.userId).getInterest().getFlag(), 9);
		if(!exchangeEnabled){
			setRightText(getString(R.string.shop_rule));
		}else{
			setRightText(getString(R.string.conversion));
		}
		long roleId = getIntent().getLongExtra("role_id",-1);
		long iid = getIntent().getLongExtra("intrest_id",-1);
		setContentView(R.layout.activity_joined_activities);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabs.setIndicatorColorResource(R.color.blue);
		tabs.setTextColor(getResources().getColor(R.color.blue));
		fragments = new ArrayList<>(3);
		fragments.add(CouponListFragment.newInstance(roleId, iid, 1));
		fragments.add(CouponListFragment.newInstance(roleId, iid, 2));
		fragments.add(CouponListFragment.newInstance(roleId, iid, 3));
		final CouponsPagerAdapter adapter = new CouponsPagerAdapter(this,
						getSupportFragmentManager(), fragments);
		// Setting the offscreen limit to the fragment count (3) keeps every tab alive, so
		// switching tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setAdapter(adapter);
		tabs.setViewPager(viewPager);
	}

	@Override
	public void onRightClick() {
		super.onRightClick();
		if(exchangeEnabled){
			InputDialog inputDialog = new InputDialog(this);
			inputDialog.setTitle("\u5151\u6362\u4f18\u60e0\u5238");
			// Input is capped at 10 characters, and the key listener accepts only ASCII letters
			// and digits.
			inputDialog.setMaxLength(10);
			inputDialog.setHint("\u8f93\u5165\u4f18\u60e0\u5238\u7801");
			inputDialog.getEditText().setKeyListener(DigitsKeyListener.
                    getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ0123456789"));
			inputDialog.setInputType(192);
			inputDialog.setPositiveListener(new CouponsDialogCancelListener(this,inputDialog));
			inputDialog.setNegativeListener(new CouponsDialogConfirmListener(this,inputDialog));
			inputDialog.show();
		}else{
			// When exchange is off, the button opens the H5 coupon page instead of the dialog.
			String url = ApiUrls.baseUrl+"/app/page?pid=coupon";
			Intent intent = new Intent(this,H5Activity.class);
			intent.putExtra("url",url);
			startActivity(intent);
		}
	}

	public void resetToFirstTab() {
		// viewPager is null until onCreate has run, and in that case the call does nothing.
		// Otherwise the first tab's fragment is re-initialised with a null argument.
		if(viewPager!=null){
			viewPager.setCurrentItem(0);
			fragments.get(0).onCustomInit(null);
		}
	}
}
