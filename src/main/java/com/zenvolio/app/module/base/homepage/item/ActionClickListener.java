/*
 * Routes a tap on a home section row to OperateActionRouter with the row's action. It uses the
 * adapter's context as the activity, so that context must be a BaseActivity or the cast in onClick
 * throws ClassCastException.
 */
package com.zenvolio.app.module.base.homepage.item;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

class ActionClickListener implements View.OnClickListener {
    final HomeItemAdapter adapter;
    final HomeItemContent item;

    ActionClickListener(HomeItemAdapter adapter, HomeItemContent item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        OperateActionRouter.handleAction((BaseActivity) adapter.context, item.getAction());
    }
}
