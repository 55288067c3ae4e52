package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

/**
 * Routes the action of the tail item this image was bound with, through OperateActionRouter and the
 * activity from bind time.
 */
class ScrollGridClickListener implements View.OnClickListener {

    final ScrollGridHolder holder;

    final BaseActivity activity;

    final HomeItemContent content;

    ScrollGridClickListener(ScrollGridHolder holder,
                            BaseActivity activity,
                            HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        OperateActionRouter.handleAction(activity, content.getAction());
    }
}
