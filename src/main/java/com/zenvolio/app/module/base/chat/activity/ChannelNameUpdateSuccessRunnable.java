/*
 * Applies a confirmed new group name to the settings screen by passing the name held by the
 * response handler to setGroupName.
 */
package com.zenvolio.app.module.base.chat.activity;

class ChannelNameUpdateSuccessRunnable implements Runnable {
    final ChannelNameUpdateResponseHandler parent;

    ChannelNameUpdateSuccessRunnable(ChannelNameUpdateResponseHandler parent) {
        this.parent = parent;
    }

    public void run() {
        this.parent.parent.activity.setGroupName(this.parent.channelName);
    }
}
