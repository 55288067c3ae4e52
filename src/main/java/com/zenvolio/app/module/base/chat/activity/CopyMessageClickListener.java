/*
 * When its option is tapped, closes the message menu and copies the message's body text to the
 * clipboard. The confirmation string comes from the application context, not from the activity.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;

class CopyMessageClickListener implements View.OnClickListener {
    final MessageObj message;
    final ChatActivity activity;
    final ListDialog dialog;

    CopyMessageClickListener(ChatActivity activity, ListDialog dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Only body.text is copied; the other body fields, such as image or voice urls, are not
        // included.
        BaseUtils.copyToClipboard(message.content.body.text, AppApplication
                .getAppContext().getString(R.string.has_copy));
    }
}
