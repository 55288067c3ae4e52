/*
 * Click handler for a trip card's root view. TripCardHolder.bind creates it with the card's first
 * item, and a click sends that item's action and the activity to OperateActionRouter.handleAction.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

class ContentActionListener implements View.OnClickListener {
    final TripCardHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;

    ContentActionListener(TripCardHolder holder, BaseActivity activity, HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        OperateActionRouter.handleAction(activity, content.getAction());
    }
}
