/*
 * Banner page click handler that routes the bound item's action through OperateActionRouter, using
 * the pager's context as the activity.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.util.OperateActionRouter;

class HomeAdvClickListener implements View.OnClickListener {
    final HomeAdvPager pager;
    final HomeItemContent content;

    HomeAdvClickListener(HomeAdvPager homeadvpager, HomeItemContent homeitemcontent) {
        this.pager = homeadvpager;
        this.content = homeitemcontent;
    }

    @Override
    public void onClick(View view) {
        // Items without an action ignore the click.
        if (content.getAction() != null) {
            // pager.context must be a BaseActivity, or this cast throws ClassCastException.
            OperateActionRouter.handleAction((BaseActivity) pager.context, content.getAction());
        }
    }
}
