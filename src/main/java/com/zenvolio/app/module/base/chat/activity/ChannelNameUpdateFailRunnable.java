/*
 * Shows a failure toast asking the user to retry a group rename. ChannelNameUpdateResponseHandler
 * posts it when the reply code is not 200.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;

class ChannelNameUpdateFailRunnable implements Runnable {
    final ChannelNameUpdateResponseHandler parent;

    ChannelNameUpdateFailRunnable(ChannelNameUpdateResponseHandler parent) {
        this.parent = parent;
    }

    public void run() {
        BaseUtils.showToastShort(AppApplication.getAppContext(), "修改失败请重试");
    }
}
