/*
 * Updates the group settings screen according to msg.what. Message 1 sets the title and group
 * name, 2 follows a removed member, 3 refreshes the title and 100 hides progress.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GroupSettingHandler extends Handler {
    final ChatGroupSettingActivity activity;

    GroupSettingHandler(ChatGroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The count appears in the title only when it is positive, whereas case 2
                // decrements it and shows it unconditionally.
                if (activity.memberCount > 0) {
                    activity.setTitle("详情(" + activity.memberCount + "人)");
                }
                activity.setGroupName(activity.groupResult.channel_name);
                break;
            case 2:
                activity.hideProgress();
                activity.memberCount--;
                activity.setTitle("详情(" + activity.memberCount + "人)");
                break;
            case 3:
                activity.setTitle("详情(" + activity.memberCount + "人)");
                break;
            case 100:
                activity.hideProgress();
                break;
        }
        // Every message, including unknown codes, refreshes the grid, shows the settings view and
        // rewrites the member count label.
        activity.memberAdapter.notifyDataSetChanged();
        activity.settingView.setVisibility(View.VISIBLE);
        activity.allMemberView.setText("全部群成员（"
                + String.valueOf(activity.memberCount) + "）");
        if (msg.what == 1) {
            activity.rootScroll.scrollTo(0, 0);
        }
    }
}
