/*
 * Routes a tap on a section's "more" tail text to the tail's action. HomeSectionHolder attaches it
 * only when the tail exists and has a non-empty description, so the tail is present when this
 * runs.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;

class TailClickListener implements View.OnClickListener {
    final HomeSectionHolder holder;
    final BaseActivity activity;
    final HomeTypeContent content;

    TailClickListener(HomeSectionHolder holder, BaseActivity activity, HomeTypeContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The tail is read again at click time from the content captured at bind, not from a copy
        // made when the listener was created.
        OperateActionRouter.handleAction(activity, content.getTail().getAction());
    }
}
