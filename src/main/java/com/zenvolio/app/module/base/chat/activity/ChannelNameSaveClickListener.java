/*
 * Sends a group rename request when the input dialog's save button is clicked. It builds a body of
 * the form {cid, upsert: {channel_name}} and passes it to ChatHelper, together with a
 * ChannelNameUpdateResponseHandler that carries the new name.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.view.dialog.InputDialog;

import org.json.JSONException;
import org.json.JSONObject;

class ChannelNameSaveClickListener implements View.OnClickListener {
    final ChatGroupSettingActivity activity;
    final InputDialog dialog;

    ChannelNameSaveClickListener(ChatGroupSettingActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        JSONObject body = new JSONObject();
        try {
            body.put("cid", this.activity.channelId);
            JSONObject upsert = new JSONObject();
            // A null or whitespace-only entry is rejected with a toast and the dialog stays open.
            // Otherwise the untrimmed text is sent, so "  Team " goes out as "  Team ".
            if ((this.dialog.getText() != null) && (this.dialog.getText().trim().length() > 0)) {
                String name = this.dialog.getText();
                upsert.put("channel_name", name);
                body.put("upsert", upsert);
                ChatHelper.updateChannelInfo(body, new ChannelNameUpdateResponseHandler(this, name));
                return;
            }

            BaseUtils.showToastShort(AppApplication.getAppContext(), "群聊名称不允许为空");
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
