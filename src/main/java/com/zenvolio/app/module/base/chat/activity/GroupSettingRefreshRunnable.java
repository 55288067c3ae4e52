package com.zenvolio.app.module.base.chat.activity;

/**
 * Holds the flag so that updateSaveToContacts can be posted and run later.
 */
class GroupSettingRefreshRunnable implements Runnable {
    final ChatGroupSettingActivity activity;
    final boolean flag;

    GroupSettingRefreshRunnable(ChatGroupSettingActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void run() {
        activity.updateSaveToContacts(flag);
    }
}
