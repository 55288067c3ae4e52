package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

/**
 * Removing the group from the contacts list failed.
 */
class RoleGroupDestroyErrorListener extends RoleGroupCreateErrorListener {

    RoleGroupDestroyErrorListener(ChatGroupSettingActivity activity, Context context) {
        super(activity, context, false);
    }
}
