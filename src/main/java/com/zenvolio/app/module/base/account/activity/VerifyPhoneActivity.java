/*
 * Opens by requesting a code for the given number. The code request, the answer listener and a
 * once-a-second countdown share this activity's fields: countdownSeconds, countdownExecutor,
 * resendTv and firstLaunch. The flow is sendVerifyCode, then the answer listener's startCountdown,
 * then ticks on the main thread until the finish step re-enables resending. bindPhone then sends
 * the grid's code with the encrypted password.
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
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Binds the phone number given as "phone" to the account: a code is sent to it as the screen opens,
 * and the code with a password binds it. Answers RESULT_OK with the starting intent once bound.
 */
public class VerifyPhoneActivity extends TopBarActivity implements View.OnFocusChangeListener {

    String phone;
    TextView infoTv;
    GridPasswordView passwordView;
    /**
     * The resend control, the code grid's extra view.
     */
    TextView resendTv;
    EditText passwordEdt;
    ImageView passwordClearImg;
    Button okBtn;
    /**
     * Seconds left on the resend control. sendVerifyCode resets it to 60, and each main-thread
     * tick decrements it.
     */
    int countdownSeconds;
    /**
     * Replaced on every startCountdown call. The finish step and onDestroy shut it down.
     */
    ScheduledExecutorService countdownExecutor;
    /**
     * True until the first code request is answered; only later sends are confirmed by a toast.
     */
    boolean firstLaunch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        setTitle("绑定手机号");
        phone = getIntent().getStringExtra("phone");
        infoTv = (TextView) findViewById(R.id.infoTv);
        passwordView = (GridPasswordView) findViewById(R.id.gpv_passwordType);
        // The resend control belongs to the code grid and is not looked up by id here, so onClick
        // compares it by reference.
        resendTv = passwordView.getOtherView();
        resendTv.setOnClickListener(this);
        passwordEdt = (EditText) findViewById(R.id.passwordEdt);
        passwordClearImg = (ImageView) findViewById(R.id.passwordClearImg);
        passwordClearImg.setOnClickListener(this);
        okBtn = (Button) findViewById(R.id.okBtn);
        // The bind button starts disabled.
        okBtn.setEnabled(false);
        okBtn.setOnClickListener(this);
        passwordView.setOnPasswordChangedListener(new GridPasswordListener(this));
        passwordView.setOnFocusChangeListener(this);
        passwordEdt.addTextChangedListener(new PasswordTextWatcher(this));
        passwordEdt.setOnFocusChangeListener(this);
        findViewById(R.id.scrollContent).setOnTouchListener(new VerifyPhoneTouchListener(this));
        findViewById(R.id.bottom_layout).setOnTouchListener(new VerifyPhoneKeyboardHideListener(this));
        // Called last, because it reads phone and resendTv, which are set above.
        sendVerifyCode();
    }

    /**
     * Counts 60 s down, once a second, off the UI thread.
     */
    final void startCountdown() {
        // The task runs at once and then every 1000 ms, so the first tick shows the full count
        // without waiting a second.
        countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        countdownExecutor.scheduleAtFixedRate(new VerifyPhoneCountdownRunnable(this), 0, 1000, TimeUnit.MILLISECONDS);
    }

    private void sendVerifyCode() {
        // The count is reset before the request, so the countdown that the answer starts always
        // begins at 60.
        countdownSeconds = 60;
        // Disabled before sending, so a second tap cannot fire another request while this one is
        // pending; the countdown's finish step enables it again.
        resendTv.setEnabled(false);
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.BIND_PHONE_SEND_CODE_URL);
        param.setResponseClazz(ApiResponse.class);
        param.putParam("mobile", phone);
        sendRequest(new ApiRequest(param, new VerifyPhoneSendCodeListener(this, this),
                new SendCodeErrorListener(this, this)), false);
    }

    /**
     * The password travels AES-encrypted together with the number, as at login.
     */
    private void bindPhone() {
        String passWord;
        try {
            // The number and the typed password are joined with a separator literal and encrypted
            // as one string. On any exception, no request is sent.
            passWord = AesUtil.encrypt(phone + "&FINGER&" + passwordEdt.getText().toString(), "YOUR_PASSWORD_KEY");
        } catch (Exception e) {
            BaseUtils.showToastShort(this, "密码加密失败！");
            return;
        }
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.BIND_PHONE_URL);
        param.setResponseClazz(ApiResponse.class);
        param.putParam("loginName", phone);
        param.putParam("passWord", passWord);
        // The code comes from the grid view; the password field is sent only inside the encrypted
        // value.
        param.putParam("verifyCode", passwordView.getPassWord());
        sendRequest(new ApiRequest(param, new VerifyBindResponseListener(this, this),
                new VerifyPhoneErrorListener(this, this)));
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch because this view is matched by identity, not by layout id.
        if (v == resendTv) {
            sendVerifyCode();
            return;
        }
        switch (v.getId()) {
            case R.id.okBtn:
                BaseUtils.hideSoftInput(this);
                bindPhone();
                break;
            case R.id.passwordClearImg:
                passwordEdt.setText("");
                break;
            default:
                // Any other click, such as one from the top bar, goes to the superclass handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
            // The scroll to the bottom is posted with a 180 ms delay, so it runs after the focus
            // change has been handled rather than inside it. Either field gaining focus triggers
            // it.
            scrollView.postDelayed(new VerifyPhoneScrollRunnable(this, scrollView), 180);
        }
    }

    @Override
    protected void onDestroy() {
        // Null until the first code answer starts a countdown. Shutting down stops further
        // periodic runs, so no tick touches views after the screen is gone.
        if (countdownExecutor != null) {
            countdownExecutor.shutdown();
        }
        super.onDestroy();
    }
}
