/*
 * Second step of registration. The login name, a phone number or an email, arrives in the
 * "user_name" extra and is assumed to have just been sent a code. countdownSeconds therefore
 * starts at 120 in onCreate, and the first onResume starts the resend countdown. The user types
 * the code into a grid view and chooses a password; OK sends both with device info and the IMEI to
 * create the account, and openCreateRole moves on to role creation. The executor lifecycle matches
 * the forgot-password screen: a new executor in each onResume, shut down in onPause.
 */
package com.zenvolio.app.module.base.account.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ImeiProvider;
import com.zenvolio.app3013.R;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @Title: BusinessRegisterActivity
 * @Package com.zenvolio.app.module.base.account.activity
 * @Description:注册页面
 */
public class BusinessRegisterActivity extends TopBarActivity implements View.OnFocusChangeListener {


    /**
     * An "@" in this name selects the email wording of the info text; otherwise it is shown as a
     * +86 phone number.
     */
    String loginName;
    /**
     * Passed to CreateRoleActivity by openCreateRole; 0 until assigned.
     */
    long accountId;

    GridPasswordView verifyCodeView;
    TextView sendCodeView;
    EditText passwordEdit;
    ImageView passwordClearImage;
    Button okButton;

    int countdownSeconds;
    ScheduledExecutorService countdownExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        setTitle("注册");

        loginName = getIntent().getStringExtra("user_name");
        // Starting at 120 makes the first onResume disable the send control and start ticking
        // without a new request.
        countdownSeconds = 120;

        initView();
    }

    private void initView() {

        okButton = (Button) findViewById(R.id.okBtn);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        passwordClearImage = (ImageView) findViewById(R.id.passwordClearImg);
        okButton.setOnClickListener(this);
        passwordClearImage.setOnClickListener(this);

        findViewById(R.id.switch_over).setOnClickListener(this);
        TextView infoView = (TextView) findViewById(R.id.infoTv);
        if (loginName != null && loginName.contains("@")) {
            infoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
            infoView.setText("邮件已发至 " + loginName + "，如果长时间没有收到邮件，请检查是否被当做垃圾邮件过滤。");
            infoView.setText("验证码已发送到邮箱：" + loginName + "，如果长时间没有收到邮件，请检查是否被当做垃圾邮件过滤。");
        } else {
            infoView.setText("验证码已经发送到手机：+86 " + loginName);
        }
        verifyCodeView = (GridPasswordView) findViewById(R.id.gpv_passwordType);
        // Toggles whether the entered code is shown in the grid.
        verifyCodeView.togglePasswordVisibility();
        // The grid's extra view is styled and used as the resend control; onClick recognizes it by
        // identity, not by id.
        sendCodeView = verifyCodeView.getOtherView();
        sendCodeView.setBackgroundResource(R.drawable.btn_send_verify_code_textview_selector);
        sendCodeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_micro));
        sendCodeView.setTextColor(getResources().getColorStateList(R.color.send_verify_text_selector));
        sendCodeView.setClickable(true);
        sendCodeView.setOnClickListener(this);
        // With no transformation, the control's label is not masked the way the code cells may be.
        sendCodeView.setTransformationMethod(null);

        verifyCodeView.setOnFocusChangeListener(this);
        verifyCodeView.setOnPasswordChangedListener(new RegisterPasswordInputListener(this));

        passwordEdit.setOnFocusChangeListener(this);
        passwordEdit.addTextChangedListener(new RegisterTextWatcher(this));

        View v = findViewById(R.id.scrollContent);
        v.setOnTouchListener(new RegisterTouchListener(this));
    }

    private void scrollToInput() {
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.postDelayed(new RegisterScrollRunnable(this, scrollView), 180);
    }

    /**
     * 开始倒计时
     */
    final void startCountdown() {
        // Runs at once and then every 1000 ms on the executor thread.
        countdownExecutor.scheduleAtFixedRate(new RegisterCountdownRunnable(this), 0, 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            scrollToInput();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        // The same rule as the forgot-password screen: more than one second left restarts the
        // countdown with the control disabled.
        if (countdownSeconds > 1) {
            sendCodeView.setEnabled(false);
            startCountdown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (countdownExecutor != null) {
            // shutdown cancels the periodic task; countdownSeconds keeps its value for the next
            // onResume.
            countdownExecutor.shutdown();
        }
    }

    @Override
    public void onClick(View v) {
        // This check comes before the id switch because the send control is matched by identity.
        if (sendCodeView == v) {
            sendVerifyCode();
        } else {
            switch (v.getId()) {
                case R.id.okBtn:
                    // The keyboard is hidden before the create request is sent.
                    BaseUtils.hideSoftInput(this);
                    createAccount();
                    break;
                case R.id.passwordClearImg:
                    passwordEdit.setText("");
                    break;
                case R.id.switch_over:
                    // A selected switch means the password is shown in plain text; tapping flips
                    // between plain and masked.
                    if (v.isSelected()) {
                        v.setSelected(false);
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        v.setSelected(true);
                        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // Resets the countdown to 120 and disables the control before sending, as on first entry.
        countdownSeconds = 120;
        sendCodeView.setEnabled(false);
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.REGISTER_SEND_CODE_URL);
        param.setResponseClazz(ApiResponse.class);
        param.putParam("loginName", loginName);

        ApiRequest apiRequest = new ApiRequest(param, new SendCodeResponseListener(this, this), new BusinessRegisterErrorListener(this, this));
        sendRequest(apiRequest);
    }

    /**
     * 创建账号
     */
    private void createAccount() {

        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.REGISTER_CREATE_USER_URL);
        param.setResponseClazz(RegisterV2CreateUserResponse.class);
        param.putParam("deviceInfo", BaseUtils.buildRegisterParams(1));
        // The code is read from the grid view's entered text.
        param.putParam("verifyCode", verifyCodeView.getPassWord());
        param.putParam("loginName", loginName);//手机号码/邮箱
        param.putParam("password", passwordEdit.getText().toString());

        // The device's IMEI or MEID is sent as a string.
        param.putParam("registImei", new ImeiProvider(this).getImei().toString());//获取手机MEID/IMEI

        ApiRequest apiRequest = new ApiRequest(param, new CreateUserResponseListener(this, this), new CreateUserErrorListener(this, this));
        sendRequest(apiRequest);


    }

    final void openCreateRole(long interestId) {
        CreateRoleActivity.start(this, interestId, accountId, loginName);
        // Result code 1 tells the caller that registration went on to role creation; this screen
        // then closes.
        setResult(1);
        finish();
    }

}
