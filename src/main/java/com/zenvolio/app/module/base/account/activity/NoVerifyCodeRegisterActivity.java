/*
 * Runs a registration screen that creates an account without a verification code. The typed
 * password is encrypted with the username under a fixed key and sent to the create-user endpoint,
 * and separate listener objects handle the replies. onCreate reads "from" (default 1) and
 * "user_name" and clears the access token, then onLeftLongClick binds the views and listeners and
 * applies any prefilled credentials. "from" decides the login link: 2 or 3 return the typed
 * credentials to the caller, while 1 opens LoginActivity under request 101 and writes its returned
 * credentials back into the fields.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.activity.setting.HtmlActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ImeiProvider;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserResponse;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginResponse;
import com.zenvolio.app.third.qq.QqLoginHelper;
import com.zenvolio.app.third.wechat.WeixinLoginManager;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.third.weibo.WeiboLoginHelper;
import com.zenvolio.app.view.common.LoginButton;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

public class NoVerifyCodeRegisterActivity extends TopBarActivity implements View
        .OnClickListener, View.OnFocusChangeListener {

    Button registerButton;
    EditText passwordEdit;
    EditText usernameEdit;
    ScrollView scrollView;
    ImageView usernameClearImage;
    int fromType;
    /**
     * Input mode read from the input_register integer resource and passed to LoginController for
     * hint, fill and validity rules.
     */
    int inputType;
    LoginController loginHelper;
    long sourceId;
    /**
     * Username from the intent, replaced by the one LoginActivity returns under request 101;
     * onLeftLongClick uses it for prefill.
     */
    private String userName;
    private WeiboLoginHelper weiboHelper;
    private LoginButton weiboLoginButton;
    private WeixinLoginManager wxHelper;
    private QqLoginHelper qqHelper;

    /**
     * Shows a two-button dialog offering to log in with an already-registered account.
     * NoVerifyDismissDialogClickListener and ConfirmDialogClickListener each receive the dialog.
     */
    final void showRegisteredDialog() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("该账号已注册，点击确定直接登录");
        dialog.addButton("取消", new NoVerifyDismissDialogClickListener(this, dialog));
        dialog.addButton("确定", new ConfirmDialogClickListener(this, dialog));
    }

    /**
     * Logs in with the typed username and password and always encrypts the typed text; the field
     * tag is not consulted here. The encrypted value, e.g. of "13800000000&FINGER&abc123", goes
     * under "passWord" and to NoVerifyLoginResponseListener. If encryption throws, no passWord
     * parameter is added and the listener receives null.
     */
    final void loginWithAccount() {
        String username = usernameEdit.getText().toString(); // 账号
        String password = passwordEdit.getText().toString(); // 密码
        BaseUtils.hideSoftInput(this);
        ApiParam apiParam = new ApiParam("");
        apiParam.setUrl(ApiUrls.REGISTER_V2_LOGIN);
        apiParam.setResponseClazz(RegisterV2LoginResponse.class);
        apiParam.putParam("deviceInfo", BaseUtils.getRegisterParams());
        apiParam.putParam("loginName", username);
        String encryptedPassword = null;
        try {
            encryptedPassword = AesUtil.encrypt(username + "&FINGER&" + password,
                    "YOUR_PASSWORD_KEY");

            apiParam.putParam("passWord", encryptedPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest apiRequest = new ApiRequest(apiParam,
                new NoVerifyLoginResponseListener(this, this, false, username, encryptedPassword),
                new NoVerifyLoginErrorListener(this, this));
        executeRequest(apiRequest);
    }

    /**
     * Needs scrollView, which is bound in onLeftLongClick. ScrollToBottomRunnable is posted 180 ms
     * later, so the scroll happens after the click or focus callback returns.
     */
    private void scrollToBottom() {
        scrollView.postDelayed(new ScrollToBottomRunnable(this), 180);
    }

    /**
     * Starts CreateRoleActivity with the community id, sourceId and typed username, then closes
     * with RESULT_OK; other activities are finished first only when "from" is 3.
     */
    void finishWithRole(long communityId) {
        if (this.fromType == 3) {
            this.finishAllButCurrent();
        }
        CreateRoleActivity.start(this, communityId, sourceId, usernameEdit.getText().toString());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Binds views and listeners once from onCreate, after setContentView. fromType, userName and
     * inputType must already be read, since all three are used here.
     */
    private void onLeftLongClick() {
        registerButton = (Button) findViewById(R.id.registerBtn);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        usernameEdit = (EditText) findViewById(R.id.usernameEdt);
        weiboLoginButton = (LoginButton) findViewById(R.id.weibo_btn);
        usernameClearImage = (ImageView) findViewById(R.id.usernameClearImg);
        LoginController.setHintForLoginType(inputType, usernameEdit);
        findViewById(R.id.loginTv).setOnClickListener(this);
        findViewById(R.id.qqLogin).setOnClickListener(this);
        findViewById(R.id.agreement).setOnClickListener(this);
        findViewById(R.id.switch_over).setOnClickListener(this);
        registerButton.setOnClickListener(this);
        usernameEdit.setOnClickListener(this);
        passwordEdit.setOnClickListener(this);
        usernameClearImage.setOnClickListener(this);
        usernameEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnFocusChangeListener(this);
        weiboHelper = new WeiboLoginHelper(this, weiboLoginButton);
        String wxSecret = getString(R.string.weixin_secret);
        // Without a Weixin secret, the Weixin layout is hidden and the QQ and Weibo layouts switch
        // to centered gravity.
        if (TextUtils.isEmpty(wxSecret)) {
            findViewById(R.id.wx_layout).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.qq_layout)).setGravity(Gravity.CENTER);
            ((LinearLayout) findViewById(R.id.weibo_layout)).setGravity(Gravity.CENTER);
        } else {
            findViewById(R.id.wxLogin).setOnClickListener(this);
        }
        findViewById(R.id.scrollContent).setOnTouchListener(new VerifyHideKeyboardTouchListener(
                this));

        if (fromType == 3) {
            externalMode = true;
        }

        // Prefill runs before the text watchers are attached below, so the register button state
        // is set here directly from isLoginInputValid.
        if (!TextUtils.isEmpty(userName)) {
            String s1 = getIntent().getStringExtra("pass_word");
            LoginController.fillLoginInput(inputType, usernameEdit, userName);
            if (!TextUtils.isEmpty(s1)) {
                passwordEdit.setText(s1);
                passwordEdit.setSelection(s1.length());
            }
            registerButton.setEnabled(LoginController.isLoginInputValid(inputType, userName, s1));
        }

        usernameEdit.addTextChangedListener(new PhoneInputWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordInputWatcher(this));
    }

    /**
     * Creates the account with the same password encoding as loginWithAccount, sending lower-case
     * "password", type 2, device info from buildRegisterParams(1) and the IMEI under "registImei".
     * Username and encrypted password go to RegisterResponseListener; if encryption fails, a null
     * password is sent.
     */
    private void registerAccount() {
        String username = usernameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String encryptedPassword = null;
        try {
            encryptedPassword = AesUtil.encrypt(username + "&FINGER&" + password,
                    "YOUR_PASSWORD_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.REGISTER_V2_CREATE_USER);
        param.setResponseClazz(RegisterV2CreateUserResponse.class);
        param.putParam("deviceInfo", BaseUtils.buildRegisterParams(1));
        param.putParam("type", 2);
        param.putParam("loginName", username);
        param.putParam("password", encryptedPassword);
        param.putParam("registImei", new ImeiProvider(this).getImei().toString());
        ApiRequest request = new ApiRequest(param, new RegisterResponseListener(this, this,
                username, encryptedPassword), new RegisterErrorListener(this, this));
        executeRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 100 only hides the keyboard, 101 carries LoginActivity's credentials, and
        // 32973 is forwarded to the Weibo button on success. 104 closes this screen on success.
        // 102 closes it with RESULT_OK when the code is 1, the value of RESULT_FIRST_USER.
        switch (requestCode) {
            case 100:
                hideKeyboard();
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // No data, or an empty user_name, from LoginActivity closes this screen.
                    // Otherwise the name is filled, the password is filled only if the fill left
                    // text in the username field, and the register button is re-evaluated.
                    if (data != null) {
                        userName = data.getStringExtra("user_name");
                        String password = data.getStringExtra("pass_word");
                        if (TextUtils.isEmpty(userName)) {
                            finish();
                        } else {
                            LoginController.fillLoginInput(inputType, usernameEdit, userName);
                            if (usernameEdit.getText().length() > 0 && !TextUtils.isEmpty
                                    (password)) {
                                passwordEdit.setText(password);
                                passwordEdit.setSelection(password.length());
                            }
                            registerButton.setEnabled(LoginController.isLoginInputValid(inputType,
                                    userName, password));
                        }
                    } else {
                        finish();
                    }
                }
                break;
            case 32973:
                if (resultCode == RESULT_OK) {
                    weiboLoginButton.handleActivityResult(requestCode, resultCode, data);
                }
                break;
            case 104:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case 102:
                if (resultCode == 1) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the ids below are handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.agreement:
                Intent hIntent = new Intent(this, HtmlActivity.class);
                hIntent.putExtra("type", 3);
                hIntent.putExtra("title", "用户协议");
                startActivity(hIntent);
                break;
            case R.id.passwordEdt:
            case R.id.usernameEdt:
                scrollToBottom();
                break;
            case R.id.usernameClearImg:
                usernameEdit.setText("");
                break;
            case R.id.switch_over:
                // Selected means the password is shown as plain text; resetting the selection
                // keeps the caret at the end after the transformation changes.
                if (view.isSelected()) {
                    view.setSelected(false);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                } else {
                    view.setSelected(true);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }
                passwordEdit.setSelection(passwordEdit.length());
                break;
            case R.id.registerBtn:
                registerAccount();
                break;
            case R.id.loginTv:
                Intent intent = null;
                String username = null;
                // With "from" 2 or 3, valid credentials are returned to the caller and the screen
                // finishes either way. With 1, LoginActivity opens as "from" 3 under request 101.
                // Any other value does nothing.
                switch (fromType) {
                    case 2:
                    case 3: {
                        username = usernameEdit.getText().toString();
                        // Valid means containing "@" or being exactly 11 digits; an empty name
                        // fails because its length is 0, even though isDigitsOnly accepts it.
                        boolean isValid = username.contains("@")
                                || (TextUtils.isDigitsOnly(username) && username.length() == 11);
                        if (isValid) {
                            intent = new Intent();
                            intent.putExtra("user_name", username);
                            intent.putExtra("pass_word", passwordEdit.getText().toString());
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                        break;
                    }
                    case 1: {
                        intent = new Intent(this, LoginActivity.class);
                        username = usernameEdit.getText().toString(); // 账号
                        boolean isValid = username.contains("@")
                                || (TextUtils.isDigitsOnly(username) && username.length() == 11);
                        if (isValid) {
                            intent.putExtra("user_name", username);
                            intent.putExtra("pass_word",
                                    passwordEdit.getText().toString());
                        }
                        intent.putExtra("from", 3);
                        startActivityForResult(intent, 101);
                        break;
                    }
                }
                break;
            case R.id.wxLogin:
                hideKeyboard();
                if (wxHelper == null)
                    wxHelper = new WeixinLoginManager(this);
                WeixinShareManager.getInstance().sendAuthRequest();
                break;
            case R.id.qqLogin:
                // Each click creates a new QQ helper in place of any earlier one; onDestroy
                // dismisses only the latest.
                qqHelper = new QqLoginHelper();
                qqHelper.startLogin(this);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color = getResources().getColor(android.R.color.black);
        setStatusColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        setContentView(R.layout.activity_nocode_register);
        setTopBarVisible(false);
        if (!getResources().getBoolean(R.bool.external_login)) {
            findViewById(R.id.bottom_layout).setVisibility(View.GONE);
        }
        // The extras are read after setContentView but before onLeftLongClick, which depends on
        // them.
        fromType = getIntent().getIntExtra("from", 1);
        userName = getIntent().getStringExtra("user_name");
        inputType = getResources().getInteger(R.integer.input_register);
        // Opening this screen always clears the stored access token.
        AppApplication.setAccessToken(null);
        onLeftLongClick();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending controller tasks and releases the third-party helpers before the base
        // teardown; each is null-checked.
        if (loginHelper != null) {
            loginHelper.cancelTasks();
        }
        if (wxHelper != null)
            wxHelper.release();
        if (qqHelper != null) {
            qqHelper.dismissProgress();
        }
        if (weiboHelper != null)
            weiboHelper.release();
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus scrolls the form; losing focus does nothing.
        if (hasFocus)
            scrollToBottom();
    }

}
