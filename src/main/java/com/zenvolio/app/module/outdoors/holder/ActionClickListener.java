/*
 * Click handler for the action links that BnbFeatureHolder builds. It keeps the raw action JSON
 * taken from an article entry and routes it when the view is tapped.
 */
package com.zenvolio.app.module.outdoors.holder;

import android.view.View;

import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.fragment.BaseFragment;

class ActionClickListener implements View.OnClickListener {
    final BnbFeatureHolder holder;
    final BaseFragment fragment;
    final String actionJson;

    ActionClickListener(BnbFeatureHolder holder, BaseFragment fragment, String actionJson) {
        this.holder = holder;
        this.fragment = fragment;
        this.actionJson = actionJson;
    }

    @Override
    public void onClick(View view) {
        // The JSON is parsed again into an OperateAction on every click, not once when the
        // listener is built.
        OperateActionRouter.handleAction(fragment.activity,
                JsonUtils.fromJson(actionJson,
                        OperateAction.class));
    }
}
