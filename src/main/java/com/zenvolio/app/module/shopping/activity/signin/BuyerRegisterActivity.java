/*
 * Registers a buyer from three form fields. The register button starts disabled, and three text
 * watchers re-check all fields after each edit to switch it on or off. The verify button checks
 * the number and sends a code request, while a separate countdown counts down in countdownSeconds
 * on countdownExecutor. Register encrypts the password, sends the account request and hands the
 * answer to BuyerRegisterListener; goToCreateRole is the success exit. onRightClick returns to
 * login, and onDestroy shuts the executor down.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.base.account.activity.CreateRoleActivity;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserParam;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2SendCodeParam;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ImeiProvider;
import com.zenvolio.app3013.R;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 买家注册: an 11-digit phone number, the 4-digit code sent to it and a password of at least 6
 * characters. A new account goes on to create its first role. "登录" hands the number back to the
 * login screen. Opened by BuyerLoginActivity with "from" (sent as source) and maybe "user_name".
 */
public class BuyerRegisterActivity extends TopBarActivity implements View.OnFocusChangeListener {

    /**
     * Package-private, like the other views, so the watchers can read every field and switch
     * registerButton.
     */
    EditText usernameEdit;
    EditText verifyCodeEdit;
    EditText passwordEdit;
    TextView verifyButton;
    Button registerButton;
    /**
     * Set to 60 by startCountdown and handed, with this activity, to CountdownRunnable.
     */
    int countdownSeconds;
    /**
     * Only shut down in onDestroy, and only when non-null.
     */
    ScheduledExecutorService countdownExecutor;
    /**
     * The id of the account just registered.
     */
    long userId2;
    /**
     * Taken from the "from" extra and sent as source with both the code request and the
     * registration.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_buyer_register);
        setTitle(getString(R.string.buyer_register));
        setRightText(getString(R.string.buyer_login));
        // 1 when the extra is absent.
        from = getIntent().getIntExtra("from", 1);
        usernameEdit = (EditText) findViewById(R.id.usernameEdt);
        verifyCodeEdit = (EditText) findViewById(R.id.verifyEdt);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        verifyButton = (TextView) findViewById(R.id.verify_btn);
        registerButton = (Button) findViewById(R.id.registerBtn);
        // Stays off until a watcher sees 11 digits, a 4-character code and a password of at least
        // 6 characters.
        registerButton.setEnabled(false);
        verifyButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        usernameEdit.addTextChangedListener(new BuyerRegisterFieldWatcher(this));
        verifyCodeEdit.addTextChangedListener(new BuyerRegisterCodeWatcher(this));
        passwordEdit.addTextChangedListener(new BuyerRegisterPasswordWatcher(this));
        // Gaining focus on either field scrolls the form to its bottom (see onFocusChange).
        verifyCodeEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnFocusChangeListener(this);
        // A number handed over by the login screen prefills the field, which also triggers the
        // field watcher.
        String phone = getIntent().getStringExtra("user_name");
        if (!TextUtils.isEmpty(phone)) {
            usernameEdit.setText(phone);
        }
    }

    /**
     * Counts the 60 s before another code may be asked for, once a second off the UI thread.
     */
    final void startCountdown() {
        // Reset before scheduling so each run restarts at 60; the initial delay of 0 makes the
        // first tick immediate.
        countdownSeconds = 60;
        countdownExecutor.scheduleAtFixedRate(new CountdownRunnable(this), 0, 1000, TimeUnit.MILLISECONDS);
    }

    private void sendVerifyCode() {
        String phone = usernameEdit.getText().toString();
        // isDigitsOnly accepts an empty string, so the length check rejects that case;
        // "1380013800" (10 digits) gets the toast and no request.
        if (!(TextUtils.isDigitsOnly(phone) && phone.length() == 11)) {
            BaseUtils.showToastShort(this, "请输入正确的手机号码");
            return;
        }
        // Disabled before the request goes out, so repeated taps don't send several requests.
        verifyButton.setEnabled(false);
        RegisterV2SendCodeParam param = new RegisterV2SendCodeParam("");
        param.setApiLoginName(phone);
        param.setApiSource(from);
        sendRequest(new ApiRequest(param, new SendCodeResponseListener(this, this),
                new SendCodeErrorListener(this, this)), false);
    }

    /**
     * The password travels AES-encrypted together with the number, as BuyerLoginActivity sends it.
     */
    private void register() {
        String phone = usernameEdit.getText().toString();
        String password;
        try {
            // The plain text is number, "&FINGER&", password, e.g. "13800138000&FINGER&abc123",
            // encrypted with the login screen's key.
            password = AesUtil.encrypt(phone + "&FINGER&" + passwordEdit.getText().toString(),
                    BuyerLoginActivity.PWD_ENCRYPT_KEY);
        } catch (Exception e) {
            // If encryption throws, nothing is sent and no message is shown.
            return;
        }
        RegisterV2CreateUserParam param = new RegisterV2CreateUserParam("");
        param.setApiDeviceInfo(BaseUtils.buildRegisterParams(1));
        param.setApiLoginName(phone);
        param.setApiPassword(password);
        param.setApiVerifyCode(verifyCodeEdit.getText().toString());
        param.setApiRegistImei(new ImeiProvider(this).getImei().toString());
        param.setApiType(2);
        param.setApiSource(from);
        // The listener receives the encrypted password, not the typed one, along with the number.
        sendRequest(new ApiRequest(param, new BuyerRegisterListener(this, this, phone, password),
                new BuyerRegisterErrorListener(this, this)));
    }

    /**
     * The account exists now: on to its first role, in interestId (0 for none).
     */
    final void goToCreateRole(long interestId) {
        // Reads userId2, so it must hold the new account's id before this call.
        CreateRoleActivity.start(this, interestId, userId2, usernameEdit.getText().toString());
        // An OK result with no data, unlike onRightClick, which adds the number.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Only a typed number goes back; an empty result would tell the login screen that
        // registration finished.
        String phone = usernameEdit.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent();
            intent.putExtra("user_name", phone);
            setResult(RESULT_OK, intent);
        }
        // With an empty field no result is set, so the caller gets the default RESULT_CANCELED.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verify_btn:
                sendVerifyCode();
                break;
            case R.id.registerBtn:
                // The keyboard is hidden before any check in register, even if it then returns
                // early.
                BaseUtils.hideSoftInput(this);
                register();
                break;
            default:
                // Any other view, such as the top bar, goes to the base class.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing.
        if (hasFocus) {
            ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
            // Posted to the scroll view and run 180 ms later rather than at once.
            scrollView.postDelayed(new ScrollToBottomRunnable(this, scrollView), 180);
        }
    }

    @Override
    protected void onDestroy() {
        if (countdownExecutor != null) {
            countdownExecutor.shutdown();
        }
        super.onDestroy();
    }
}
