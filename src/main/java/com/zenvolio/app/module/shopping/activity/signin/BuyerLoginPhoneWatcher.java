/*
 * Watches the username field of BuyerLoginActivity. It keeps the username clear icon and the login
 * button in step with what has been typed. Editing the username also wipes a tagged password.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 检查手机号格式是否正确
 */
class BuyerLoginPhoneWatcher implements TextWatcher {

  final BuyerLoginActivity activity;

  BuyerLoginPhoneWatcher(BuyerLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Any change to the username clears a password field that carries a tag, together with the tag
    // itself.
    String username = this.activity.usernameEdit.getText().toString();
    if (activity.passwordEdit.getTag() != null) {
      activity.passwordEdit.setTag(null);
      activity.passwordEdit.getText().clear();
    }
    // An empty username hides the clear icon and always disables the button.
    if (username.equals("")) {
      activity.usernameClearView.setVisibility(View.GONE);
      this.activity.loginButton.setEnabled(false);
    } else {
      activity.usernameClearView.setVisibility(View.VISIBLE);
      // While the password is empty the button keeps whatever state it had. Password length is not
      // checked here; BuyerLoginCodeWatcher checks it.
      if (this.activity.passwordEdit.getText().toString().equals("")) {
        return;
      }
      // The username rule is the same as in BuyerLoginCodeWatcher. An all-digit name must be 11
      // long, any other name must contain '@', and it may not start or end with '@'.
      if (username.length() != 11 && username.matches("[0-9]+") || !username.matches("[0-9]+")
          && !username.contains("@") || username.endsWith("@") || username.startsWith("@")) {
        this.activity.loginButton.setEnabled(false);
      } else {
        this.activity.loginButton.setEnabled(true);
      }
    }
  }

}
