/*
 * Retry handler for ProfileFragment: it hides the error layout, shows the content panel, then
 * reloads the profile with the stored roleId and nickname, passing true.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

class ShowDetailClickListener implements View.OnClickListener {
    final ProfileFragment owner;

    ShowDetailClickListener(ProfileFragment owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.errorLayout.setVisibility(View.GONE);
        owner.contentPanel.setVisibility(View.VISIBLE);
        owner.loadProfile(owner.roleId, owner.nickname, true);
    }
}
