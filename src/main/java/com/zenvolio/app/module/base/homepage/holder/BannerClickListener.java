/*
 * Banner image click handler. It routes the action of the first item in the section's content list
 * through OperateActionRouter, and does nothing when that list is null or empty.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

import java.util.List;

class BannerClickListener implements View.OnClickListener {
    final BannerHolder holder;
    final List content;
    final BaseActivity activity;

    BannerClickListener(BannerHolder holder, List content, BaseActivity activity) {
        this.holder = holder;
        this.content = content;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (content != null && content.size() > 0) {
            // The raw List is cast per element, so its first entry must be a HomeItemContent.
            OperateActionRouter.handleAction(activity, ((HomeItemContent) content.get(0)).getAction());
        }
    }
}
