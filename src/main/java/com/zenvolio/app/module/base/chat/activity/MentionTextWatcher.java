/*
 * Watches the chat input. When a single "@" is typed in a chat of type 2 or 3, it opens the member
 * picker. After every change it shows the send button while there is text and the more button when
 * the field is empty.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.app.AppApplication;

class MentionTextWatcher implements TextWatcher {
    final ChatActivity activity;

    MentionTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String c;
        // count == 1 means exactly one character was inserted at start. Deletions and
        // multi-character pastes such as "@abc" do not open the picker.
        if (count == 1) {
            c = String.valueOf(s.charAt(start));

            // 输入@时打开选择成员列表
            if ("@".equals(c)
                    && (activity.chatType == 2
                    || activity.chatType == 3)) {

                Intent intent = new Intent(activity, ChatAtSomeoneListActivity.class);
                // Type 2 passes the channel id and type 3 passes the club id. The picker reply
                // comes back under request code 108.
                switch (activity.chatType) {
                    case 2:
                        intent.putExtra("channel_id", activity.channelId);
                        break;
                    case 3:
                        intent.putExtra("id", activity.club.getId());
                        break;
                }
                intent.putExtra("type", activity.chatType);
                // Club chats with a known conversation use that conversation's role. Every other
                // case uses the current user role for activity.userId.
                intent.putExtra("role_id",
                        activity.isClubChat && activity.conversation != null ?
                                activity.conversation.getRoleId() :
                                AppApplication.getCurrentUserRole(activity.userId).getId());
                activity.startActivityForResult(intent, 108);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This reads inputEdit rather than s. TextUtils.isEmpty only checks for zero length, so a
        // field holding just spaces still shows the send button.
        if (!TextUtils.isEmpty(activity.inputEdit.getText().toString())) {
            activity.moreButton.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.VISIBLE);
        } else {
            activity.moreButton.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.GONE);
        }
    }
}
