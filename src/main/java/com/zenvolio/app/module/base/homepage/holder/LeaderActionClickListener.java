/*
 * Routes a tap on one leader card to that leader item's action. LeaderHolder creates a separate
 * listener for each visible card, so each card opens its own item's action.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

class LeaderActionClickListener implements View.OnClickListener {
	final LeaderHolder holder;
	final BaseActivity activity;
	final HomeItemContent item;

	LeaderActionClickListener(LeaderHolder holder, BaseActivity activity, HomeItemContent item) {
		this.holder = holder;
		this.activity = activity;
		this.item = item;
	}


	@Override
	public void onClick(View v) {
		OperateActionRouter.handleAction(activity, item.getAction());
	}

}
