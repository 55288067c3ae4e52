/*
 * Click listener for the say-hi dialog button. It dismisses the TextButtonsDialog and opens the
 * group chat for the stored channel id with sayHi set to 1.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

import org.json.JSONException;

class SayHiClickListener implements View.OnClickListener {
    final EventInfoActivity activity;
    final TextButtonsDialog dialog;
    final String channelId;

    SayHiClickListener(EventInfoActivity activity, TextButtonsDialog textButtonsDialog, String channelId) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
        this.channelId = channelId;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        try {
            // A JSONException from openGroupChat is printed and otherwise ignored; the dialog is
            // already closed by then.
            this.activity.openGroupChat(this.channelId, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
