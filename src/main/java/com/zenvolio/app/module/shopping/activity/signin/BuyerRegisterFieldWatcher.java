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
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    String str1 = this.activity.usernameEdit.getText().toString();
    String str2 = this.activity.passwordEdit.getText().toString();
    String str3 = this.activity.verifyCodeEdit.getText().toString();
    if ((str1.length() == 11) && (str1.matches("[0-9]+")) && (str2.length() >= 6)
        && (str3.length() == 4)) {
      this.activity.registerButton.setEnabled(true);
    } else {
      this.activity.registerButton.setEnabled(false);
    }
  }

}
