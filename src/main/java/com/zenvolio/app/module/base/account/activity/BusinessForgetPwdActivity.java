/*
 * Resets a forgotten password by phone. The phone field may be prefilled from the "user_name"
 * extra. The user requests a code, then submits the phone, code and new password, and the "from"
 * extra is sent as source in both requests. countdownSeconds is set to 120 when a code is
 * requested. Each onResume creates a fresh executor and, if more than one second remains, restarts
 * the countdown; onPause shuts the executor down.
 */
package com.zenvolio.app.module.base.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.request.account.ForgetV2SendCodeResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BusinessForgetPwdActivity extends TopBarActivity {

    /**
     * Read from the "from" extra, 0 when absent, and sent unchanged with both requests.
     */
    private int source;
    EditText usernameEdit;
    EditText verifyCodeEdit;
    EditText passwordEdit;

    ImageView usernameClearImage;
    ImageView passwordClearImage;
    TextView verifyButton;
    Button sendCodeButton;

    /**
     * Remaining resend seconds; stays 0 until a code is requested, so a resume before any request
     * starts no countdown.
     */
    int countdownSeconds;
    /**
     * Replaced in each onResume, because the previous one is shut down in onPause and a shut-down
     * executor rejects new tasks.
     */
    ScheduledExecutorService countdownExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_password3);
        setTitle("忘记密码");

        source = getIntent().getIntExtra("from", 0);

        initView();
    }

    private void initView() {
        verifyButton = (TextView) findViewById(R.id.verify_btn);
        verifyCodeEdit = (EditText) findViewById(R.id.verifyEdt);
        usernameEdit = (EditText) findViewById(R.id.usernameEdt);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        usernameClearImage = (ImageView) findViewById(R.id.usernameClearImg);
        passwordClearImage = (ImageView) findViewById(R.id.passwordClearImg);
        sendCodeButton = (Button) findViewById(R.id.sendVerifyCodeBtn);

        String userName = getIntent().getStringExtra("user_name");
        if (!TextUtils.isEmpty(userName)) {
            usernameEdit.setText(userName);
            // Puts the caret after the prefilled name.
            usernameEdit.setSelection(userName.length());
        }

        verifyButton.setOnClickListener(this);
        usernameClearImage.setOnClickListener(this);
        passwordClearImage.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);

        // The submit button starts disabled.
        sendCodeButton.setEnabled(false);
        usernameEdit.addTextChangedListener(new ForgetPwdPhoneWatcher(this));
        verifyCodeEdit.addTextChangedListener(new ForgetPwdFieldsWatcher(this));
        passwordEdit.addTextChangedListener(new ForgetPwdCodeWatcher(this));
    }

    private void sendVerifyCode(String mobile) {
        // Set before the request is sent, so a pause and resume even before the response restarts
        // the countdown from 120.
        countdownSeconds = 120;
        // Disabled at once so the code cannot be requested again while this request is pending.
        verifyButton.setEnabled(false);
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.FORGET_PWD_SEND_CODE_URL);
        param.setResponseClazz(ForgetV2SendCodeResponse.class);
        param.putParam("source", source);
        param.putParam("loginName", mobile);
        ApiRequest apiRequest = new ApiRequest(param, new ForgetPwdSendCodeListener(this, this), new ForgetPwdSendCodeErrorListener(this, this));
        sendRequest(apiRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verify_btn:
                // 调用获取验证码接口
                String mobile = usernameEdit.getText().toString();
                // Requires exactly 11 digits: "12345678901" passes, while "1234567890a" fails the
                // pattern and "123456789012" fails the length.
                if (mobile.length() != 11 || !mobile.matches("[0-9]+")) {
                    BaseUtils.showToastShort(this, "请输入正确的手机号码");
                } else {
                    //发送验证码
                    sendVerifyCode(mobile);
                }
                break;
            case R.id.usernameClearImg:
                usernameEdit.getText().clear();
                break;
            case R.id.passwordClearImg:
                passwordEdit.getText().clear();
                break;
            case R.id.sendVerifyCodeBtn:
                // 调用下一步接口
                String password = passwordEdit.getText().toString();
                resetPassword(usernameEdit.getText().toString(), verifyCodeEdit.getText().toString(), password);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword(String mobile, String verifyCode, String password) {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.FORGET_PWD_RESET_URL);
        param.setResponseClazz(ApiResponse.class);
        param.putParam("source", source);
        param.putParam("mobile", mobile);
        param.putParam("password", password);
        param.putParam("verifyCode", verifyCode);
        // The type parameter is always sent as an empty string.
        param.putParam("type", "");
        ApiRequest apiRequest = new ApiRequest(param, new ResetPwdListener(this, this), new ResetPwdErrorListener(this, this));
        sendRequest(apiRequest);
    }

    /**
     * 开始倒计时
     */
    final void startCountdown() {
        verifyButton.setTextColor(getResources().getColor(R.color.menu_text));
        // Runs at once and then every 1000 ms on the executor's own thread, not the UI thread.
        countdownExecutor.scheduleAtFixedRate(new BusinessForgetPwdCountdownRunnable(this),
                0, 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onResume() {
        super.onResume();

        countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        // Example: with 120 or 2 left, the button is disabled and ticking resumes; with 1 or 0,
        // nothing starts.
        if (countdownSeconds > 1) {
            verifyButton.setEnabled(false);
            startCountdown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (countdownExecutor != null) {
            // shutdown cancels the periodic countdown task, so ticks stop while paused and
            // countdownSeconds keeps its value for onResume.
            countdownExecutor.shutdown();
        }
    }
}
