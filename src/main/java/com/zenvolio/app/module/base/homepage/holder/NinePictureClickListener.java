package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

/**
 * Routes the action of the item this picture was bound with, through OperateActionRouter and the activity
 * from bind time.
 */
class NinePictureClickListener implements View.OnClickListener {

    final NinePictureHolder holder;

    final BaseActivity activity;

    final HomeItemContent content;

    NinePictureClickListener(NinePictureHolder holder,
                             BaseActivity activity,
                             HomeItemContent content) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        OperateActionRouter.handleAction(activity, content.getAction());
    }
}
