/*
 * Watches the password field of BuyerLoginActivity. It keeps the login button and the clear icon
 * in step with what has been typed. When the field carries a tag, the first edit replaces the
 * whole text with only the characters just typed. onTextChanged records those characters in
 * lastText, and afterTextChanged applies the replacement afterwards.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 检查密码输入并更新登录按钮状态
 */
class BuyerLoginCodeWatcher implements TextWatcher {

  /**
   * Holds the characters inserted by the latest edit. It is set in onTextChanged and read in
   * afterTextChanged.
   */
  private CharSequence lastText;

  final BuyerLoginActivity activity;

  BuyerLoginCodeWatcher(BuyerLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // If the field is tagged, its old text is dropped and only the new input is kept. For example,
    // with a tagged "abcdef", typing "x" leaves "x" with the cursor after it. The tag is cleared
    // before setText, which fires this watcher again, so the nested call takes the else branch
    // instead of looping.
    if (activity.passwordEdit.getTag() != null) {
      activity.passwordEdit.setTag(null);
      activity.passwordEdit.setText(lastText);
      if (!TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
        activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
      }
    } else {
      // For an ordinary edit, the stored insertion is forgotten.
      lastText = null;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // A pure deletion has count 0, so it keeps the previous lastText.
    if (count > 0) {
      lastText = charSequence.subSequence(start, start + count);
    }
    // Below six characters the button is always disabled. The clear icon shows only while there is
    // some text.
    if (this.activity.passwordEdit.getText().toString().length() < 6) {
      this.activity.loginButton.setEnabled(false);
      if (this.activity.passwordEdit.getText().toString().length() == 0) {
        this.activity.passwordClearView.setVisibility(View.GONE);
      } else {
        this.activity.passwordClearView.setVisibility(View.VISIBLE);
      }
    } else {
      this.activity.passwordClearView.setVisibility(View.VISIBLE);
      String string = this.activity.usernameEdit.getText().toString();
      // With an empty username the button state is not changed here. && binds tighter than ||, so
      // the button is disabled when the username is all digits but not 11 long, has neither only
      // digits nor an '@', or starts or ends with '@'. For example, "12345" and "abc" are
      // rejected, while "12345678901" and "a@b" are accepted.
      if (!(string.equals(""))) {
        if (string.length() != 11 && string.matches("[0-9]+") || !string.matches("[0-9]+")
            && !string.contains("@") || string.endsWith("@") || string.startsWith("@")) {
          this.activity.loginButton.setEnabled(false);
        } else {
          this.activity.loginButton.setEnabled(true);
        }
      }
    }
  }

}
