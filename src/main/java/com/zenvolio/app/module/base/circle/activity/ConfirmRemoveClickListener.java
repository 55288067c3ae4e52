package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmRemoveClickListener implements View.OnClickListener {

    final CircleMembersActivity activity;
    final ClubMember member;
    final TextButtonsDialog dialog;

    ConfirmRemoveClickListener(CircleMembersActivity activity, ClubMember member, TextButtonsDialog dialog) {
        this.activity = activity;
        this.member = member;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Each dialog carries its own member, so confirming removes exactly the row it was opened
        // for.
        activity.removeMember(member);
        dialog.dismiss();
    }
}
