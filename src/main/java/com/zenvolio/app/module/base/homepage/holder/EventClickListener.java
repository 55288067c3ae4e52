/*
 * Routes a tap on an event row to the action of the HomeItemContent that was captured when
 * EventHolder.bind created this listener, so every bind attaches a fresh listener for the item
 * then shown.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

class EventClickListener implements View.OnClickListener {
    final EventHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;

    EventClickListener(EventHolder holder, BaseActivity activity, HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        OperateActionRouter.handleAction(activity, content.getAction());
    }
}
