/*
 * Handles taps on a user avatar. It flips the row's check view first and then passes the role id
 * and the new state to the owner dialog, so the state it reads is the one after the toggle.
 */
package com.zenvolio.app.view.dialog;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.account.UserRole;

class UserClickListener implements View.OnClickListener {
    final RecommendViewHolder holder;
    final UserRole role;

    UserClickListener(RecommendViewHolder holder, UserRole role) {
        this.holder = holder;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        holder.selectView.setSelected(!holder.selectView.isSelected());
        holder.owner.setRoleSelected(role.getId(), holder.selectView.isSelected());
    }
}
