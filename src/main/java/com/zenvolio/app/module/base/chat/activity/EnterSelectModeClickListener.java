/*
 * Switches the chat list into multi-select mode from a message's menu. The message is checked
 * before the adapter redraws, so the first redraw already shows it selected.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.module.base.chat.adapter.ChatListAdapter;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.view.dialog.ListDialog;

class EnterSelectModeClickListener implements View.OnClickListener {
    final ListDialog dialog;
    final MessageObj message;
    final ChatActivity activity;

    EnterSelectModeClickListener(ChatActivity activity, ListDialog dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (!ChatListAdapter.selectMode) {
            ChatListAdapter.selectMode = true;
            activity.chatAdapter.setChecked(message);
            activity.chatAdapter.notifyDataSetChanged();
            // GONE removes the bottom bar from the layout entirely, so the delete bar takes its
            // place without leaving blank space.
            activity.bottomBar.setVisibility(View.GONE);
            activity.deleteBar.setVisibility(View.VISIBLE);
            activity.setRightIconTag(2);
            activity.updateBottomState(false);
        }
    }
}
