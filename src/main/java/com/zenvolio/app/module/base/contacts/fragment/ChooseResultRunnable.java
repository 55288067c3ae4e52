/*
 * Runs on the UI thread after a group channel has been created and saved, and delivers that
 * conversation to the hosting ChooseContactSendActivity. It reads the mode flag, the message body
 * and the fragment from the CreateGroupResultHandler that built it. It then either hands the
 * conversation back as a result or sends the body itself, and finally closes the activity.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.app.Activity;
import android.content.Intent;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.activity.ChooseContactSendActivity;

class ChooseResultRunnable implements java.lang.Runnable {
    final CreateGroupResultHandler resultHandler;
    final MessageConversation conversation;

    ChooseResultRunnable(CreateGroupResultHandler handler, MessageConversation conversation) {
        this.resultHandler = handler;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        // When the fragment's host is any other activity, nothing happens: no result is set and
        // nothing finishes.
        if (resultHandler.fragment.getActivity() instanceof ChooseContactSendActivity) {
            ChooseContactSendActivity activity = (ChooseContactSendActivity) resultHandler.fragment.getActivity();
            // If true, the conversation goes back as JSON with type 2 and the activity's obj,
            // under RESULT_OK. Otherwise the body is sent straight to the new conversation
            // and 101 is reported.
            if (resultHandler.returnResult) {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                intent.putExtra("MessageConversation",
                        JsonUtils.toJson(conversation));
                intent.putExtra("obj", activity.getObj());
                activity.setResult(Activity.RESULT_OK,
                        intent);
            } else {
                ChatActivity.sendToConversation(resultHandler.body, conversation, AppApplication
                        .getCurrentUserRole(resultHandler.fragment.activity.getInterestId()));
                activity.setResult(101);
            }
            // Both branches finish the activity, and only after the result is set, so the caller
            // receives whichever result was chosen.
            activity.finish();
            BaseUtils.showToastShort(resultHandler.fragment.getActivity(), "已发送");
        }
    }
}
