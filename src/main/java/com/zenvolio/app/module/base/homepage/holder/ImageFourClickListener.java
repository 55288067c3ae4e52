/*
 * Routes a tap on the fourth image of an image-list section to the action of the fourth content
 * item, read at click time from the section content captured at bind.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;

class ImageFourClickListener implements View.OnClickListener {
    final ImageListHolder holder;
    final BaseActivity activity;
    final HomeTypeContent content;

    ImageFourClickListener(ImageListHolder holder, BaseActivity activity, HomeTypeContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // Index 3 must exist; ImageListHolder attaches this listener only when the content list
        // has more than three items.
        OperateActionRouter.handleAction(activity, content.getContent().get(3).getAction());
    }
}
