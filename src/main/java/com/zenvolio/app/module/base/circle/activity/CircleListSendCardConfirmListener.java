package com.zenvolio.app.module.base.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Confirms sending a circle's card: hands the club back as JSON under "club", which the contact
 * picker passes on to the chat as a card message.
 */
class CircleListSendCardConfirmListener implements View.OnClickListener {
    final CircleListActivity activity;
    final TextButtonsDialog dialog;
    final LocalClub club;

    CircleListSendCardConfirmListener(CircleListActivity activity, TextButtonsDialog dialog, LocalClub club) {
        this.activity = activity;
        this.dialog = dialog;
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("club", JsonUtils.toJson(club));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
