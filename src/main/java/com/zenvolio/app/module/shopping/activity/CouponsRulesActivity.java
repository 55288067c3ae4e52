/*
 * Shows a static coupon rules screen: it sets the title and inflates its layout, with no other
 * logic.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.Bundle;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app3013.R;

public class CouponsRulesActivity extends TopBarActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.coupon_rule_title));
		setContentView(R.layout.activity_coupons_rules);
	}
}
