/*
 * Confirm handler of the send dialog in CircleListActivity. It closes the dialog and finishes the
 * activity with RESULT_OK, returning the chosen conversation as JSON together with the obj extra
 * the activity was started with.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CircleListSelectClickListener implements View.OnClickListener {
    final CircleListActivity activity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    CircleListSelectClickListener(CircleListActivity activity,
                                  TextButtonsDialog dialog, MessageConversation conversation) {
        this.activity = activity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // obj is copied unchanged from the launching intent; when it was absent, the result
        // carries a null obj.
        String obj = activity.getIntent().getStringExtra("obj");
        Intent intent = new Intent();
        intent.putExtra("MessageConversation", JsonUtils.toJson(conversation));
        intent.putExtra("obj", obj);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
