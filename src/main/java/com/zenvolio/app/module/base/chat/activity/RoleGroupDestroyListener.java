package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

/**
 * The answer to removing the group from the contacts list.
 */
class RoleGroupDestroyListener extends RoleGroupCreateListener {

    RoleGroupDestroyListener(ChatGroupSettingActivity activity, Context context) {
        super(activity, context, false);
    }
}
