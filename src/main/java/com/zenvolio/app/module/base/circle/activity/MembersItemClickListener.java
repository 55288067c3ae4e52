package com.zenvolio.app.module.base.circle.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;

class MembersItemClickListener implements AdapterView.OnItemClickListener {

    final CircleMembersActivity activity;

    MembersItemClickListener(CircleMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the list's own adapter, so it matches the tapped row. The
        // profile opened is that member's role id.
        ClubMember member = (ClubMember) parent.getAdapter().getItem(position);
        BaseUtils.startPersonalProfile(activity, member.getRole().getId());
    }
}
