/*
 * Row click handler for leader items: it forwards the bound content's action and the activity to
 * OperateActionRouter.handleAction.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.util.OperateActionRouter;

class LeaderItemActionClickListener implements View.OnClickListener {

    final HomeLeaderItemHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;

    LeaderItemActionClickListener(HomeLeaderItemHolder homeleaderitemholder, BaseActivity baseactivity, HomeItemContent homeitemcontent) {
        this.holder = homeleaderitemholder;
        this.activity = baseactivity;
        this.content = homeitemcontent;
    }

    @Override
    public void onClick(View view) {
        // The content was fixed when bind created this listener, and each bind creates a new one,
        // so the routed action belongs to the item currently shown.
        OperateActionRouter.handleAction(activity, content.getAction());
    }
}
