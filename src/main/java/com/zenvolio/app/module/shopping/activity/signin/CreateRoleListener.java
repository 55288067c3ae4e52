/*
 * Handles the confirm button of the dialog that RoleSelectTask shows when no role can be picked.
 * It closes that dialog and opens first-role creation.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.module.base.account.activity.CreateRoleActivity;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * 创建角色监听器
 */
class CreateRoleListener implements View.OnClickListener {

  final RoleSelectTask owner;
  final TextButtonsDialog dialog;

  CreateRoleListener(RoleSelectTask owner, TextButtonsDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // The dialog is dismissed before the new activity starts. The launch passes 2, the logged-in
    // user id, and the username saved under login_username by BuyerLoginListener.
    this.dialog.dismiss();
    CreateRoleActivity.startForResultFirstRole(this.owner.host.activity,
        2, AppApplication.getLoginUserId().longValue(),
        PreferenceUtil.getString("login_username", null));
  }
}
