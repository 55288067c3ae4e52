/*
 * Click handler for a grid-page home item. On each click it passes the stored item's action, read
 * at click time, with the stored activity to OperateActionRouter.handleAction.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

class ActionClickListener implements View.OnClickListener {
    final GridPageHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;

    ActionClickListener(GridPageHolder holder, BaseActivity activity, HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // content is not null-checked here, so the constructor must always receive a non-null
        // item.
        OperateActionRouter.handleAction(activity, content.getAction());
    }
}
