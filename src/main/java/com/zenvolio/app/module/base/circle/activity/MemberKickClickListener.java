package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.circle.ClubMember;

class MemberKickClickListener implements View.OnClickListener {

    final CircleMemberAdapter adapter;
    final ClubMember member;

    MemberKickClickListener(CircleMemberAdapter adapter, ClubMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        // adapter.role is read at click time, so the dialog follows any later change to it.
        adapter.activity.showRemoveDialog(member, adapter.role);
    }
}
