/*
 * Retry click handler for ProfileFragment: hides errorPanel, shows scrollLayout again and reloads
 * the profile for the stored roleId and nickname with true as the last argument.
 */
package com.zenvolio.app.fragment;

import android.view.View;

class ShowContentClickListener implements View.OnClickListener {

    final ProfileFragment owner;

    ShowContentClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.errorPanel.setVisibility(View.GONE);
        owner.scrollLayout.setVisibility(View.VISIBLE);
        owner.loadProfile(owner.roleId, owner.nickname, true);
    }
}
