/*
 * Routes a tap on a single-image section to the action of the first item in the list captured at
 * bind time. The list is kept raw, and each element is cast to HomeItemContent when clicked.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;

import java.util.List;

class SingleImageClickListener implements View.OnClickListener {
    final SingleImageHolder holder;
    final List items;
    final BaseActivity activity;

    SingleImageClickListener(SingleImageHolder holder, List items, BaseActivity baseActivity) {
        this.holder = holder;
        this.items = items;
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        // The check happens at click time, because SingleImageHolder attaches this listener even
        // when the list is null or empty, and then a tap does nothing.
        if (items != null && items.size() > 0){
            OperateActionRouter.handleAction(activity, ((HomeItemContent) items.get(0)).getAction());
        }
    }
}
