/*
 * Handles a tap on one role in the role list from RoleSelectTask. It closes the list and hands the
 * chosen role to the activity to be saved.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.view.dialog.ListDialog;

/**
 * 选择角色监听器
 */
class RoleChoiceListener implements View.OnClickListener {

  final RoleSelectTask owner;
  final ListDialog dialog;
  final UserRole role;

  RoleChoiceListener(RoleSelectTask owner, ListDialog dialog,
                            UserRole role) {
    this.owner = owner;
    this.dialog = dialog;
    this.role = role;
  }

  @Override
  public void onClick(View view) {
    // The dialog is dismissed first, and then saveRoleAndFinish receives the role this listener
    // was built with.
    this.dialog.dismiss();
    this.owner.host.activity.saveRoleAndFinish(this.role);
  }

}
