/*
 * Enables the register button of BuyerRegisterActivity only when the username, password and
 * verification code all have a valid shape. Every change reads all three fields, so the result
 * does not depend on which field fired.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.text.Editable;
import android.text.TextWatcher;

class BuyerRegisterFieldWatcher implements TextWatcher {

  final BuyerRegisterActivity activity;

  BuyerRegisterFieldWatcher(BuyerRegisterActivity activity) {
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
    String username = this.activity.usernameEdit.getText().toString();
    String password = this.activity.passwordEdit.getText().toString();
    String verifyCode = this.activity.verifyCodeEdit.getText().toString();
    // All three must hold: exactly 11 digits, at least 6 password characters and exactly 4 code
    // characters. For example, "12345678901", "abcdef" and "1234" enable the button, while a
    // 3-character code disables it.
    if ((username.length() == 11) && (username.matches("[0-9]+")) && (password.length() >= 6)
        && (verifyCode.length() == 4)) {
      this.activity.registerButton.setEnabled(true);
    } else {
      this.activity.registerButton.setEnabled(false);
    }
  }

}
