/*
 * Switches the chat list into multi-select mode from a message's menu, with the chosen message
 * already checked. The bottom input bar is swapped for the delete bar.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.module.base.chat.adapter.ChatListAdapter;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.view.dialog.ListDialog;

class EnterSelectModeAltClickListener implements View.OnClickListener {
    final ListDialog dialog;
    final MessageObj message;
    final ChatActivity activity;

    EnterSelectModeAltClickListener(ChatActivity activity, ListDialog dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // selectMode is a static flag on ChatListAdapter, so it is shared by every adapter; if it
        // is already on, a tap only closes the dialog.
        if (!ChatListAdapter.selectMode) {
            ChatListAdapter.selectMode = true;
            activity.chatAdapter.setChecked(message);
            activity.chatAdapter.notifyDataSetChanged();
            // INVISIBLE keeps the bottom bar's space in the layout, whereas
            // EnterSelectModeClickListener uses GONE, which frees that space.
            activity.bottomBar.setVisibility(View.INVISIBLE);
            activity.deleteBar.setVisibility(View.VISIBLE);
            activity.setRightIconTag(2);
            activity.updateBottomState(false);
        }
    }
}
