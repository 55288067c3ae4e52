/*
 * Runs the sign-in screen. The typed password is encrypted together with the username under a
 * fixed key and posted with the username to the login endpoint, and separate listener objects
 * handle the replies. The int extra "from" (default 1) is read first in onCreate and steers most
 * branches: which other activities are finished, whether the access token is cleared, whether
 * cancel is shown, and how register clicks and activity results are routed. Registration runs in
 * NoVerifyCodeRegisterActivity under request 100, and the credentials it returns are written back
 * into the fields. The QQ, Weixin and Weibo sign-in helpers are started here and released in
 * onDestroy.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ImeiProvider;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserResponse;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginGuestResponse;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginResponse;
import com.zenvolio.app.third.qq.QqLoginHelper;
import com.zenvolio.app.third.wechat.WeixinLoginManager;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.third.weibo.WeiboLoginHelper;
import com.zenvolio.app.view.common.LoginButton;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

public class LoginActivity extends TopBarActivity implements View.OnFocusChangeListener {

    /**
     * Views are bound in onCreate; loginButton is enabled only while
     * LoginController.isLoginInputValid accepts the current input.
     */
    Button loginButton;
    EditText passwordEdit;
    ImageView usernameClearImage;
    AutoCompleteTextView usernameEdit;
    int fromType;
    long sourceId;
    private WeiboLoginHelper weiboHelper;
    private LoginButton weiboLoginButton;
    private WeixinLoginManager wxHelper;
    private QqLoginHelper qqHelper;
    /**
     * Created lazily by cancelLogin when a guest login is needed; onDestroy cancels its pending
     * tasks if it was set.
     */
    LoginController loginHelper;
    /**
     * Input mode read from the input_login integer resource and passed to LoginController, which
     * uses it for the hint, for filling names and for deciding what input is valid.
     */
    private int inputType;

    /**
     * Hides the keyboard and then sends the login request. The password sent is the AES output of
     * username, "&FINGER&" and the typed text, e.g. "13800000000&FINGER&abc123". When the password
     * field carries a tag, the tag's text is sent unchanged instead. If encryption throws, the
     * trace is printed and password stays null. The same username and password are handed to
     * LoginResponseListener for use after the reply.
     */
    private void login() {
        String username = usernameEdit.getText().toString();
        BaseUtils.hideSoftInput(this);
        String password = null;
        if (passwordEdit.getTag() == null) {
            String plainPassword = passwordEdit.getText().toString();
            try {
                password = AesUtil.encrypt(username + "&FINGER&" + plainPassword, "YOUR_PASSWORD_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            password = passwordEdit.getTag().toString();
        }
        // The login call uses the key "passWord" with a capital W and device info from
        // getRegisterParams; registerUser uses different keys.
        ApiParam apiParam = new ApiParam("");
        apiParam.setUrl(ApiUrls.REGISTER_V2_LOGIN);
        apiParam.setResponseClazz(RegisterV2LoginResponse.class);
        apiParam.putParam("deviceInfo", BaseUtils.getRegisterParams());
        apiParam.putParam("loginName", username);
        apiParam.putParam("passWord", password);
        ApiRequest apiRequest = new ApiRequest(apiParam,
                new LoginResponseListener(this, this, false, username, password),
                new LoginRequestErrorListener(this, this));
        executeRequest(apiRequest);
    }

    /**
     * Creates an account, encoding the password the same way as login, and hands username and
     * encrypted password to LoginRegisterResponseListener. The create-user endpoint takes
     * "password" in lower case, type 2, device info from buildRegisterParams(1) and the device
     * IMEI under "registImei".
     */
    final void registerUser() {
        String username = usernameEdit.getText().toString();
        String password = null;
        if (passwordEdit.getTag() == null) {
            String plainPassword = passwordEdit.getText().toString();
            try {
                password = AesUtil.encrypt(username + "&FINGER&" + plainPassword, "YOUR_PASSWORD_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            password = passwordEdit.getTag().toString();
        }
        ApiParam param = new ApiParam();
        param.setResponseClazz(RegisterV2CreateUserResponse.class);
        param.setUrl(ApiUrls.REGISTER_V2_CREATE_USER);
        param.putParam("deviceInfo", BaseUtils.buildRegisterParams(1));
        param.putParam("loginName", username);
        param.putParam("password", password);
        param.putParam("type", 2);
        param.putParam("registImei", new ImeiProvider(this).getImei().toString());
        ApiRequest request = new ApiRequest(param, new LoginRegisterResponseListener(this, this, username, password), new LoginRegisterErrorListener(this, this));

        executeRequest(request);
    }

    /**
     * Looks up the scroll view on each call and posts LoginScrollRunnable with a 180 ms delay, so
     * the scroll runs later on the UI thread rather than inside the click or focus callback that
     * triggered it.
     */
    private void scrollToBottom() {
        final ScrollView sv = (ScrollView) findViewById(R.id.scrollView);
        sv.postDelayed(new LoginScrollRunnable(this, sv), 180);
    }

    /**
     * Starts CreateRoleActivity with the community id, sourceId and the typed username, then
     * closes with RESULT_OK. When "from" is 2, finishAllButCurrent runs first.
     */
    void finishWithRole(long communityId) {
        if (this.fromType == 2) {
            this.finishAllButCurrent();
        }
        CreateRoleActivity.start(this, communityId, sourceId, usernameEdit.getText().toString());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Enables the login button only when LoginController.isLoginInputValid accepts the pair for
     * the current inputType; callers pass the values they just placed in the fields.
     */
    final void updateLoginButton(String userName, String passWord) {
        loginButton.setEnabled(LoginController.isLoginInputValid(inputType, userName, passWord));
    }

    /**
     * Shows a two-button dialog offering to register the account directly. The cancel and confirm
     * actions live in LoginCancelListener and LoginConfirmListener, and both are given the dialog
     * so they can act on it.
     */
    final void onLeftLongClick() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle("该账号未注册，点击确定直接注册");
        dialog.addButton("取消", new LoginCancelListener(this, dialog));
        dialog.addButton("确定", new LoginConfirmListener(this, dialog));
    }

    // Opened as guest: log back in with the saved guest account, otherwise just close
    private void cancelLogin() {
        if (fromType == 4) {
            // The guest session is stored as JSON under "login_guest"; a missing or empty value
            // falls back to just finishing.
            String guestJson = PreferenceUtil.getString("login_guest", null);
            if (!TextUtils.isEmpty(guestJson)) {
                RegisterV2LoginGuestResponse response = JsonUtils.fromJson(guestJson,
                        RegisterV2LoginGuestResponse.class);
                // Reuses an existing controller, so onDestroy cancels the same instance's tasks.
                if (loginHelper == null) {
                    loginHelper = new LoginController(this, fromType);
                }
                loginHelper.handleGuestLogin(response, true);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 100 is the registration screen, 102 the forgotten-password screen, 32973
        // is forwarded to the Weibo button, and 101 only closes this screen on success.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // No data, or an empty user_name, from registration closes this screen too,
                    // after finishing other activities when "from" is 2. Otherwise the name is
                    // filled, the password is filled only if non-empty, and the button state is
                    // recomputed.
                    if (data != null) {
                        String username = data.getStringExtra("user_name");
                        String password = data.getStringExtra("pass_word");
                        if (TextUtils.isEmpty(username)) {
                            if (fromType == 2) {
                                finishAllButCurrent();
                            }
                            finish();
                        } else {
                            LoginController.fillLoginInput(inputType, usernameEdit, username);
                            if (!TextUtils.isEmpty(password)) {
                                passwordEdit.setText(password);
                                passwordEdit.setSelection(password.length());
                            }
                            updateLoginButton(username, password);
                        }
                    } else {
                        if (fromType == 2) {
                            finishAllButCurrent();
                        }
                        finish();
                    }
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case 32973:
                if (resultCode == RESULT_OK) {
                    // Only successful results are forwarded to the Weibo button.
                    weiboLoginButton.handleActivityResult(requestCode, resultCode, data);
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    // The forgotten-password screen returns just a user name; the caret moves to
                    // its end when the name is non-empty.
                    String username = data.getStringExtra("user_name");
                    LoginController.fillLoginInput(inputType, usernameEdit, username);
                    if (username != null && !username.isEmpty())
                        usernameEdit.setSelection(username.length());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // cancelLogin runs before the default back handling, so with "from" 4 and a stored guest
        // session the guest login starts before super finishes the activity.
        cancelLogin();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.canelTextView:
                cancelLogin();
                break;
            case R.id.switch_over:
                // The selected state tracks visibility: selected means the password is shown as
                // plain text. Resetting the selection keeps the caret at the end after the
                // transformation changes.
                if (view.isSelected()) {
                    view.setSelected(false);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    view.setSelected(true);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passwordEdit.setSelection(passwordEdit.length());
                break;
            case R.id.loginBtn:
                login();
                break;
            case R.id.forgetPasswordTv:
                // Passes the current username to the forgotten-password screen; its reply under
                // request 102 is handled in onActivityResult.
                String username = usernameEdit.getText().toString();
                intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("user_name", username);
                startActivityForResult(intent, 102);
                break;
            case R.id.registerTv:
                username = usernameEdit.getText().toString();
                // The username qualifies for prefill when it is 11 digits or contains "@", since
                // && binds before ||. For example, "13800000000" passes, "user" does not, and
                // empty text is rejected first.
                boolean isValid = !TextUtils.isEmpty(username)
                        && (TextUtils.isDigitsOnly(username) && username.length() == 11 || username.contains("@"));
                // With "from" 1, 2 or 4 the register screen opens under request 100, given "from"
                // 3 when this screen's value is 2 and 2 otherwise. With "from" 3 this screen
                // returns the credentials to its caller instead. Any other value does nothing.
                switch (fromType) {
                    case 1:
                    case 2:
                    case 4: {
                        intent = new Intent(this, NoVerifyCodeRegisterActivity.class);
                        if (fromType == 2) {
                            intent.putExtra("from", 3);
                        } else {
                            intent.putExtra("from", 2);
                        }
                        if (isValid) {
                            intent.putExtra("user_name", username);
                            String password;
                            if (passwordEdit.getTag() == null) {
                                password = passwordEdit.getText().toString();
                                intent.putExtra("pass_word", password);
                            } else {
                                // A tagged password is stored encrypted. After decryption, the
                                // text following the 8-character separator is sent: in
                                // "13800000000&FINGER&abc123" the index is 11, so substring(19)
                                // gives "abc123". Without a separator the whole decrypted text is
                                // sent. If decryption throws, no password extra is added.
                                try {
                                    password = AesUtil.decrypt(passwordEdit.getTag().toString(), "YOUR_PASSWORD_KEY");
                                    int index = password.indexOf("&FINGER&");
                                    intent.putExtra("pass_word", index >= 0 ? password.substring(index + "&FINGER&".length()) : password);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        startActivityForResult(intent, 100);
                    }
                    break;
                    case 3: {
                        // An invalid username still finishes the screen, but sets no result, so
                        // the caller receives the default cancelled result.
                        if (isValid) {
                            intent = new Intent();
                            intent.putExtra("user_name", username);
                            String password;
                            if (passwordEdit.getTag() == null) {
                                password = passwordEdit.getText().toString();
                                intent.putExtra("pass_word", password);
                            } else {
                                try {
                                    password = AesUtil.decrypt(passwordEdit.getTag().toString(), "YOUR_PASSWORD_KEY");
                                    int index = password.indexOf("&FINGER&");
                                    intent.putExtra("pass_word", index >= 0 ? password.substring(index + "&FINGER&".length()) : password);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                    }
                    break;
                }
                break;
            case R.id.passwordEdt:
            case R.id.usernameEdt:
                scrollToBottom();
                break;
            case R.id.usernameClearImg:
                usernameEdit.setText("");
                break;
            case R.id.wxLogin:
                // Weixin auth goes through the shared WeixinShareManager; the WeixinLoginManager
                // is created once and kept so onDestroy can release it.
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
        // "from" is read before super.onCreate; for values 1 and 4, other activities are finished
        // immediately.
        fromType = getIntent().getIntExtra("from", 1);
        if (fromType == 1 || fromType == 4) {
            finishAllButCurrent();
        }
        ChatService.cancelAllNotifications();
        super.onCreate(savedInstanceState);
        // Paints the status bar black; Window.setStatusBarColor exists only from Lollipop on,
        // hence the version check.
        int color = getResources().getColor(android.R.color.black);
        setStatusColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        setContentView(R.layout.activity_login);
        setTopBarVisible(false);
        // bottom_layout is hidden when the external_login boolean resource is false.
        if (!getResources().getBoolean(R.bool.external_login)) {
            findViewById(R.id.bottom_layout).setVisibility(View.GONE);
        }
        View cancelView = findViewById(R.id.canelTextView);
        // For every value except 2, opening this screen clears the access token and stores
        // "logout" as true. Value 2 sets externalMode instead. The cancel view is shown only for 2
        // and 4.
        if (fromType != 2) {
            AppApplication.setAccessToken(null);
            PreferenceUtil.putBoolean("logout", true);
            if (fromType == 4) {
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setOnClickListener(this);
            }
        } else {
            externalMode = true;
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setOnClickListener(this);
        }
        loginButton = (Button) findViewById(R.id.loginBtn);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        usernameClearImage = (ImageView) findViewById(R.id.usernameClearImg);
        usernameEdit = (AutoCompleteTextView) findViewById(R.id.usernameEdt);
        inputType = getResources().getInteger(R.integer.input_login);
        LoginController.setHintForLoginType(inputType, usernameEdit);
        findViewById(R.id.qqLogin).setOnClickListener(this);
        findViewById(R.id.registerTv).setOnClickListener(LoginActivity.this);
        findViewById(R.id.switch_over).setOnClickListener(LoginActivity.this);
        findViewById(R.id.forgetPasswordTv).setOnClickListener(LoginActivity.this);
        loginButton.setOnClickListener(LoginActivity.this);
        usernameEdit.setOnClickListener(LoginActivity.this);
        passwordEdit.setOnClickListener(LoginActivity.this);
        usernameClearImage.setOnClickListener(LoginActivity.this);
        usernameEdit.setOnFocusChangeListener(LoginActivity.this);
        passwordEdit.setOnFocusChangeListener(LoginActivity.this);
        weiboLoginButton = (LoginButton) findViewById(R.id.weibo_btn);
        weiboHelper = new WeiboLoginHelper(this, weiboLoginButton);
        View wxView = findViewById(R.id.wxLogin);
        String wxSecret = getString(R.string.weixin_secret);
        // Weixin sign-in is hidden when the weixin_secret string resource is empty.
        if (TextUtils.isEmpty(wxSecret)) {
            wxView.setVisibility(View.GONE);
        } else {
            wxView.setOnClickListener(LoginActivity.this);
        }
        findViewById(R.id.bottom_layout).setOnTouchListener(new LoginTouchListener(this));
        findViewById(R.id.scrollContent).setOnTouchListener(new LoginFieldTouchListener(this));
        usernameEdit.addTextChangedListener(new LoginAccountWatcher(this));
        passwordEdit.addTextChangedListener(new LoginPasswordWatcher(this));
        // Credentials from the intent take priority and also set the button state. Otherwise the
        // last saved "login_username" is filled and the password stays empty.
        String intentUserName = getIntent().getStringExtra("user_name");
        String intentPassword = getIntent().getStringExtra("pass_word");
        if (!TextUtils.isEmpty(intentUserName)) {
            LoginController.fillLoginInput(inputType, usernameEdit, intentUserName);
            passwordEdit.setText(intentPassword);
            updateLoginButton(intentUserName, intentPassword);
        } else {
            String userName = PreferenceUtil.getString("login_username", null);
            LoginController.fillLoginInput(inputType, usernameEdit, userName);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the third-party helpers and cancels controller tasks before the base teardown;
        // each is null-checked because most are created only on demand.
        if (wxHelper != null) {
            wxHelper.release();
        }
        if (weiboHelper != null)
            weiboHelper.release();
        if (qqHelper != null) {
            qqHelper.dismissProgress();
        }
        if (loginHelper != null) {
            loginHelper.cancelTasks();
        }
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus on either field scrolls the form down; losing focus does nothing.
        if (hasFocus) {
            scrollToBottom();
        }
    }
}
