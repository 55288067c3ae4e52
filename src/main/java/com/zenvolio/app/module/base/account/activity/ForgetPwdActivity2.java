/*
 * Second step of password recovery: the code grid and the new password go to the reset endpoint.
 * When the code was not sent here, a 120-second resend countdown starts at once on a single-thread
 * scheduler. The countdown field and the scheduler are shared with CountdownRunnable and the
 * listeners. A resend tap shuts the scheduler down before asking for a new code, and onDestroy
 * shuts it down too.
 */
package com.zenvolio.app.module.base.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.request.account.ForgetV2SendCodeResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PhoneUtil;
import com.zenvolio.app3013.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 设置新密码: the code sent to "user_name" and the new password. Opened by ForgetPwdActivity, whose
 * code is already on its way, or from the account page with "extra_send_verify_code_auto", which
 * sends the code here. Success answers 100 with the starting intent.
 */
public class ForgetPwdActivity2 extends TopBarActivity implements View.OnFocusChangeListener {

    String userName;
    TextView infoText;
    GridPasswordView passwordGrid;
    /**
     * The resend control, the code grid's extra view.
     */
    TextView sendCodeText;
    EditText passwordEdit;
    ImageView clearImage;
    Button okButton;
    /**
     * Seconds before the code may be asked for again.
     */
    int countdown;
    /**
     * Null until onCreate takes the countdown path; onClick and onDestroy check for null before
     * shutting it down.
     */
    ScheduledExecutorService scheduler;
    /**
     * True while the code this screen sent by itself is on its way.
     */
    boolean autoSendCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password2);
        setTitle("设置新密码");
        userName = getIntent().getStringExtra("user_name");
        infoText = (TextView) findViewById(R.id.infoTv);
        passwordGrid = (GridPasswordView) findViewById(R.id.gpv_passwordType);
        // The resend control belongs to the grid, so onClick matches it by reference before the id
        // switch.
        sendCodeText = passwordGrid.getOtherView();
        sendCodeText.setOnClickListener(this);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        clearImage = (ImageView) findViewById(R.id.passwordClearImg);
        clearImage.setOnClickListener(this);
        okButton = (Button) findViewById(R.id.okBtn);
        // Starts disabled; this class never enables it, so that is left to the input listeners
        // attached below.
        okButton.setEnabled(false);
        okButton.setOnClickListener(this);
        passwordGrid.setOnPasswordChangedListener(new ForgetPwd2PasswordListener(this));
        passwordGrid.setOnFocusChangeListener(this);
        passwordEdit.addTextChangedListener(new ForgetPwd2PasswordWatcher(this));
        // Both inputs share onFocusChange, which scrolls the form whenever either one gains focus.
        passwordEdit.setOnFocusChangeListener(this);
        findViewById(R.id.scrollContent).setOnTouchListener(new ForgetPwd2TouchListener(this));
        autoSendCode = getIntent().getBooleanExtra("extra_send_verify_code_auto", false);
        if (autoSendCode) {
            sendVerifyCode();
        } else {
            // The number is shown behind a +86 prefix, formatted by PhoneUtil. In auto mode
            // infoText is not set here.
            infoText.setText("+86    " + PhoneUtil.formatPhoneNumber(userName));
            countdown = 120;
            sendCodeText.setEnabled(false);
            // A new scheduler for each countdown, because an executor that has been shut down
            // accepts no new tasks.
            scheduler = Executors.newSingleThreadScheduledExecutor();
            startCountdown();
        }
    }

    /**
     * Ticks once a second, off the UI thread, until countdown reaches 0.
     */
    final void startCountdown() {
        // An initial delay of 0 makes the first tick run at once. The fixed rate keeps later ticks
        // aligned to the start time even if one runs late.
        scheduler.scheduleAtFixedRate(new CountdownRunnable(this), 0, 1000, TimeUnit.MILLISECONDS);
    }

    private void sendVerifyCode() {
        // The countdown is reset and resend is disabled before the request, so a second tap cannot
        // fire while the request is pending.
        countdown = 120;
        sendCodeText.setEnabled(false);
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.FORGET_PWD_SEND_CODE_URL);
        param.setResponseClazz(ForgetV2SendCodeResponse.class);
        // source is always 0 here, unlike the first step, which forwards its "from" extra.
        param.putParam("source", 0);
        param.putParam("loginName", userName);
        sendRequest(new ApiRequest(param, new ForgetPwd2SendCodeListener(this, this),
                new ForgetPwd2SendCodeErrorListener(this, this)));
    }

    private void resetPassword() {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.FORGET_PWD_RESET_URL);
        param.setResponseClazz(ApiResponse.class);
        param.putParam("source", 0);
        // The account from the intent goes as "mobile", and the code is read from the grid's
        // content.
        param.putParam("mobile", userName);
        param.putParam("password", passwordEdit.getText().toString());
        param.putParam("verifyCode", passwordGrid.getPassWord());
        param.putParam("type", "");
        sendRequest(new ApiRequest(param, new ForgetPwd2ResetListener(this, this),
                new ForgetPwd2ErrorListener(this, this)));
    }

    @Override
    public void onClick(View v) {
        if (v == sendCodeText) {
            // Stops the ticking countdown before a new code is asked for. The scheduler is null
            // when onCreate took the auto path and nothing has set it since.
            if (scheduler != null) {
                scheduler.shutdown();
            }
            sendVerifyCode();
            return;
        }
        switch (v.getId()) {
            case R.id.okBtn:
                BaseUtils.hideSoftInput(this);
                resetPassword();
                break;
            case R.id.passwordClearImg:
                passwordEdit.setText("");
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
            // Posted 180 ms later rather than run at once, so the scroll comes after the focus
            // change, when the keyboard may have resized the window.
            scrollView.postDelayed(new ForgetPwd2ScrollRunnable(this, scrollView), 180);
        }
    }

    @Override
    protected void onDestroy() {
        // By default, shutting down a scheduled executor cancels its periodic task, so no ticks
        // fire after the screen is gone.
        if (scheduler != null) {
            scheduler.shutdown();
        }
        super.onDestroy();
    }
}
