/*
 * Starts the chat service through ChatHelper whenever a broadcast arrives; the intent's action and
 * extras are not read.
 */
package com.zenvolio.app.module.base.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.module.base.chat.util.ChatHelper;

public class RunServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ChatHelper.startChatService(context);
    }

}
