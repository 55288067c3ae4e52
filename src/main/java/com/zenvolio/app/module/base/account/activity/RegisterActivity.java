/*
 * First register step: the name as typed goes to the register send-code endpoint, and
 * BusinessRegisterResponseListener receives the answer together with that name.
 * showLoginPromptDialog is the entry point for an account that already exists. Focus on the name
 * field scrolls the form after a short delay, and touches on the content go to
 * RegisterHideKeyboardTouchListener. A qualifying result from either follow-up screen ends this
 * screen with RESULT_OK.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

/**
 * 注册, first step: the phone number or e-mail a code is sent to. The second step,
 * BusinessRegisterActivity, takes the code and the password. An account that exists already is
 * offered the login screen instead.
 */
public class RegisterActivity extends TopBarActivity implements View.OnFocusChangeListener {

    private EditText usernameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle("注册");
        usernameEdit = (EditText) findViewById(R.id.usernameEdt);
        // The hint follows the app's login-type integer, the same resource ForgetPwdActivity reads
        // as 1 phone, 2 e-mail, 3 either.
        LoginController.setHintForLoginType(getResources().getInteger(R.integer.input_login), usernameEdit);
        usernameEdit.setOnFocusChangeListener(this);
        findViewById(R.id.okBtn).setOnClickListener(this);
        findViewById(R.id.scrollContent).setOnTouchListener(new RegisterHideKeyboardTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.okBtn) {
            BaseUtils.hideSoftInput(this);
            // The text is sent exactly as typed, with no trim or empty check here.
            sendVerifyCode(usernameEdit.getText().toString());
        } else {
            super.onClick(v);
        }
    }

    private void sendVerifyCode(String userName) {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.REGISTER_SEND_CODE_URL);
        param.setResponseClazz(ApiResponse.class);
        param.putParam("loginName", userName);
        // The listener gets userName, so the name that was actually sent reaches the answer
        // handler, whatever the field holds later.
        sendRequest(new ApiRequest(param, new BusinessRegisterResponseListener(this, this, userName),
                new RegisterSendCodeErrorListener(this, this)));
    }

    /**
     * Tells that userName is registered already and offers its login.
     */
    final void showLoginPromptDialog(String message, String userName) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle(message);
        dialog.addButton("取消", new RegisterDismissDialogClickListener(this, dialog));
        // The login button's listener receives the dialog and userName; the cancel listener
        // receives only the dialog.
        dialog.addButton("登录", new RegisterLoginClickListener(this, dialog, userName));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
            // Delayed by 180 ms rather than run at once, so the scroll comes after the focus
            // change, when the keyboard may have resized the window.
            scrollView.postDelayed(new RegisterFocusScrollRunnable(this, scrollView), 180);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: the second step went on to role creation (result 1); 101: the login succeeded.
        if ((requestCode == 100 && resultCode == 1) || (requestCode == 101 && resultCode == RESULT_OK)) {
            // RESULT_OK is set without data, so the caller learns only that registration or login
            // finished here.
            setResult(RESULT_OK);
            finish();
        }
    }
}
