/*
 * Confirm button that sends a feed, received as JSON, to the chosen conversation as a type-7
 * message body under the current user's role for the activity's interest id, then closes the
 * activity with RESULT_OK and shows a short toast.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class SendFeedClickListener implements View.OnClickListener {
    final ConversationChooseActivity activity;
    final TextButtonsDialog dialog;
    final String feedJson;
    final MessageConversation conversation;

    SendFeedClickListener(ConversationChooseActivity conversationChooseActivity, TextButtonsDialog textButtonsDialog, String feedJson, MessageConversation messageConversation) {
        this.activity = conversationChooseActivity;
        this.dialog = textButtonsDialog;
        this.feedJson = feedJson;
        this.conversation = messageConversation;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        MessageBody messageBody = new MessageBody();
        // Parsed with the shared Gson instance; malformed JSON throws here, after the dialog is
        // dismissed and before the send.
        messageBody.feedString = JsonUtils.gson.fromJson(this.feedJson, Feed.class);
        messageBody.type = 7;
        ChatActivity.sendToConversation(messageBody, this.conversation, AppApplication.getCurrentUserRole(this.activity.getInterestId()));
        // setResult must come before finish for the result to reach the caller; the toast uses the
        // application context because the activity is finishing.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
        BaseUtils.showToastShort(this.activity.getApplicationContext(), "已发送");
    }
}
