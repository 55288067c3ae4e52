package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * Saving the group to the contacts list failed: the switch goes back and can be tapped again.
 */
class RoleGroupCreateErrorListener extends MyResponseErrorListener {
    final ChatGroupSettingActivity activity;
    final boolean saved;

    RoleGroupCreateErrorListener(ChatGroupSettingActivity activity, Context context) {
        this(activity, context, true);
    }

    RoleGroupCreateErrorListener(ChatGroupSettingActivity activity, Context context, boolean saved) {
        super(context);
        this.activity = activity;
        this.saved = saved;
    }

    /**
     * Shows the state from before the tap, without firing the switch's listener.
     */
    static void revertSwitch(ChatGroupSettingActivity activity, boolean saved) {
        activity.saveContactSwitch.setOnCheckedChangeListener(null);
        activity.saveContactSwitch.setCheckedImmediately(!saved);
        activity.saveContactSwitch.setOnCheckedChangeListener(activity);
        activity.saveContactSwitch.setEnabled(true);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        revertSwitch(activity, saved);
    }
}
