/*
 * Routes a tap on a section's action title to the title's action. HomeSectionHolder attaches it
 * only when the title has a non-empty description, so the title is present when this runs.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;

class TitleClickListener implements View.OnClickListener {
    final HomeSectionHolder holder;
    final BaseActivity activity;
    final HomeTypeContent content;

    TitleClickListener(HomeSectionHolder holder, BaseActivity activity, HomeTypeContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // The title is read at click time from the content captured when bindTitle created this
        // listener.
        OperateActionRouter.handleAction(activity, content.getTitle().getAction());
    }
}
