/*
 * Shows the notice dot in ChatActivity when the CIRCLE_NOTICE_UPDATE action arrives. Other actions
 * are ignored, and this receiver only ever makes the dot visible, never hides it.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 接收动态消息更新广播
 */
class CircleNoticeReceiver extends BroadcastReceiver{

    final ChatActivity activity;

    CircleNoticeReceiver(ChatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.zenvolio.app.chat.ChatActivity.CIRCLE_NOTICE_UPDATE".equals(action)) {
            //接收到广播后该做的操作
            if (activity.noticeDotView != null) {
                activity.noticeDotView.setVisibility(View.VISIBLE);
            }
        }
    }
}
