/*
 * Row click handler for event items: it passes the bound item's action and the activity to
 * OperateActionRouter.handleAction.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.util.OperateActionRouter;

class EventActionClickListener implements View.OnClickListener {
    final HomeEventHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;

    EventActionClickListener(HomeEventHolder holder, BaseActivity activity, HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        // The content is captured when bind creates this listener, and each bind installs a new
        // one, so the click routes the item currently shown in the row.
        OperateActionRouter.handleAction(activity, content.getAction());
    }
}
