/*
 * Registers a seller with a phone number, code, password and invitation code. Unlike buyer
 * registration, no field watchers gate the register button: only an empty invitation code is
 * refused locally. The verify button sends a code request for the typed number, and the countdown
 * runs as in buyer registration. The answer goes to RegisterResponseListener; onLeftLongClick is
 * the exit to the home screen, and saveRoleAndFinish stores a picked role before taking it.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserShopParam;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2SendCodeParam;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ImeiProvider;
import com.zenvolio.app3013.R;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 卖家注册: a phone number, the code sent to it, a password and the seller's invitation code. The
 * account comes back with its roles (RegisterResponseListener, RoleSelectTask); with a usable
 * current role the home screen opens, otherwise the user picks a role or creates one.
 */
public class ShopKeeperRegisterActivity extends TopBarActivity {

    private EditText phoneEdit;
    private EditText verifyCodeEdit;
    private EditText passwordEdit;
    private EditText inviteCodeEdit;
    /**
     * Package-private, like the two countdown fields, so the countdown task and send-code
     * listeners can use them.
     */
    TextView verifyBtn;
    int countdownSeconds;
    ScheduledExecutorService countdownExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_shopkeeper_register);
        setTitle("卖家注册");
        phoneEdit = (EditText) findViewById(R.id.usernameEdt);
        verifyCodeEdit = (EditText) findViewById(R.id.verifyEdt);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        inviteCodeEdit = (EditText) findViewById(R.id.inviteCodeEdt);
        verifyBtn = (TextView) findViewById(R.id.verify_btn);
        verifyBtn.setOnClickListener(this);
        // The register button is never disabled, so register runs on every tap.
        findViewById(R.id.registerBtn).setOnClickListener(this);
    }

    /**
     * Counts the 60 s before another code may be asked for, once a second off the UI thread.
     */
    final void startCountdown() {
        // Reset before scheduling, so each run restarts at 60; the first tick runs at once.
        countdownSeconds = 60;
        countdownExecutor.scheduleAtFixedRate(new ResendCountdownTask(this), 0, 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verify_btn:
                // The number is sent unchecked here, unlike buyer registration, and the button is
                // disabled before the request.
                verifyBtn.setEnabled(false);
                RegisterV2SendCodeParam codeParam = new RegisterV2SendCodeParam("");
                codeParam.setApiLoginName(phoneEdit.getText().toString());
                sendRequest(new ApiRequest(codeParam, new ShopKeeperSendCodeListener(this, this),
                        new ShopKeeperSendCodeErrorListener(this, this)), false);
                break;
            case R.id.registerBtn:
                register();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void register() {
        String phone = phoneEdit.getText().toString();
        // Only zero length counts as empty, so a code of spaces passes on to the server.
        if (TextUtils.isEmpty(inviteCodeEdit.getText())) {
            BaseUtils.showToastShort(this, "邀请码不能为空");
            return;
        }
        String password;
        try {
            // The same "number&FINGER&password" form and key as the login and buyer registration.
            password = AesUtil.encrypt(phone + "&FINGER&" + passwordEdit.getText().toString(),
                    BuyerLoginActivity.PWD_ENCRYPT_KEY);
        } catch (Exception e) {
            // If encryption fails, nothing is sent and no message is shown.
            return;
        }
        // Hidden only after both local checks pass.
        BaseUtils.hideSoftInput(this);
        RegisterV2CreateUserShopParam param = new RegisterV2CreateUserShopParam("");
        param.setApiDeviceInfo(BaseUtils.buildRegisterParams(1));
        param.setApiLoginName(phone);
        param.setApiPassword(password);
        param.setApiVerifyCode(verifyCodeEdit.getText().toString());
        // The invitation code is sent as typed, untrimmed.
        param.setApiSellerCode(inviteCodeEdit.getText().toString());
        param.setApiRegistImei(new ImeiProvider(this).getImei().toString());
        param.setApiType(2);
        // The answer goes to RegisterResponseListener, which starts RoleSelectTask on success and
        // hides progress on failure.
        sendRequest(new ApiRequest(param, new RegisterResponseListener(this, this),
                new ShopKeeperRegisterErrorListener(this, this)));
    }

    /**
     * The registered account's current role is usable: on to the home screen.
     */
    final void onLeftLongClick() {
        // Progress is hidden before leaving.
        hideProgress();
        startActivity(new Intent(this, IndexActivity.class));
        // The result is set after the home screen is started, then this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The user picked role among the account's roles.
     */
    final void saveRoleAndFinish(UserRole role) {
        // The role is stored first, then the same exit as onLeftLongClick runs.
        AppApplication.setCurrentRoleFirst(role);
        onLeftLongClick();
    }

    @Override
    protected void onDestroy() {
        // The null check lets the screen close even when no executor was set.
        if (countdownExecutor != null) {
            countdownExecutor.shutdown();
        }
        super.onDestroy();
    }
}
