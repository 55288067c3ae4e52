/*
 * Binds a phone number to the account or replaces the bound one, depending on the "type" extra: 1
 * for bind, 2 for change. The user enters a phone number, requests a verification code and enters
 * a password. The bind button then sends the phone, the code and an encrypted value built from the
 * phone and the password. One text watcher on all three fields keeps the bind button enabled only
 * while the form is complete. startCountdown and the two timer fields drive the resend label on
 * the verify button, and onDestroy cancels them.
 */
package com.zenvolio.app.module.base.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhoneActivity extends TopBarActivity implements TextWatcher, View.OnFocusChangeListener {

    private EditText passwordEdit, verifyCodeEdit,phoneEdit;
    private ImageView clearImage;
    private Button bindButton;
    /**
     * Both are created by startCountdown and cancelled in onDestroy; they stay null if no
     * countdown was started.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * startCountdown stores the starting seconds (60) in this view's tag and shows it in the
     * label.
     */
    TextView verifyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initView();
    }

    private void initView() {
        TextView hint = (TextView) findViewById(R.id.tv_hint);
        String appName = getResources().getString(R.string.app_name);
        String text = "手机绑定后，您可以使用手机号码登录" + appName;
        hint.setText(text);
        bindButton = (Button) findViewById(R.id.btn_bind);
        verifyButton = (TextView) findViewById(R.id.verify_btn);
        verifyCodeEdit = (EditText) findViewById(R.id.verifyEdt);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        clearImage = (ImageView) findViewById(R.id.usernameClearImg);

        // The same watcher serves all three fields, so the clear icon's visibility follows
        // whichever field changed last.
        verifyCodeEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        bindButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        // Tapping an input scrolls the form, as gaining focus does in onFocusChange.
        verifyCodeEdit.setOnClickListener(this);
        passwordEdit.setOnClickListener(this);
        clearImage.setOnClickListener(this);
        verifyCodeEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnFocusChangeListener(this);

        // With the default -1, neither branch runs and the layout's own title and button text
        // stay.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            setTitle("绑定手机号");
            bindButton.setText("绑定");
        } else if (type == 2) {
            setTitle("更换手机号码");
            bindButton.setText("确认更换");
        }

    }

    private void scrollToInput() {
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        // The runnable is given the scroll view and posted to run 180 ms later rather than at
        // once.
        scrollView.postDelayed(new BindPhoneScrollRunnable(this, scrollView), 180);
    }

    public static Intent createBindIntent(Activity activity) {
        return createIntent(activity, 1);
    }

    /**
     * type 1 gives the bind screen and type 2 the change screen; initView reads it back from the
     * same "type" extra.
     */
    public static Intent createIntent(Activity activity, int type) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * 绑定手机号
     */

    private void submitBinding(final String loginName, final String verifyCode, String en) {

        // The password parameter carries an AES-encrypted string, not the raw password.
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.BIND_PHONE_URL);
        param.setResponseClazz(ApiResponse.class);
        param.putParam("loginName", loginName);
        String passWord = "";
        try {
            // The encrypted text is phone + "&FINGER&" + password, e.g. "12345678901&FINGER&abc".
            // If encryption throws, a toast is shown and no request is sent.
            String password = AesUtil.encrypt(loginName + "&FINGER&" + en, "YOUR_PASSWORD_KEY");
            passWord = password;
        } catch (Exception e) {
            e.printStackTrace();
            BaseUtils.showToast(BindPhoneActivity.this, "密码加密失败！", Toast.LENGTH_SHORT);
            return;
        }
        param.putParam("passWord", passWord);
        param.putParam("verifyCode", verifyCode);
        // The phone number is handed to the success listener along with the activity.
        ApiRequest apiRequest = new ApiRequest(param, new BindPhoneResponseListener(this, this, loginName), new BindPhoneErrorListener(this, this));
        sendRequest(apiRequest);

    }

    /**
     * 更换手机号码跳转
     */
    public static Intent createChangeIntent(Activity activity) {
        return createIntent(activity, 2);
    }

    /**
     * Shows a long toast; package-private, so other classes in this package can call it.
     */
    void showToast(String text) {
        Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);

        // Restyles the standard toast's message view: centered white text, 8/32 px padding, 1.5
        // line spacing, rounded background, shown mid-screen. A text toast that comes without a
        // view (Robolectric's, or Android 11's for an app that targets it) shows as it is.
        if (toast.getView() != null) {
            TextView v = (TextView) toast.getView().findViewById(android.R.id.message);

            v.setGravity(Gravity.CENTER);
            v.setPadding(8, 32, 8, 32);
            v.setLineSpacing(0.0f, 1.5f);
            v.setTextColor(getResources().getColor(R.color.white));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.getView().setBackgroundResource(R.drawable.toast_bg_shape_corners_18px);
        }
        toast.show();

    }

    final void startCountdown() {
        countdownTimer = new Timer();
        countdownTask = new CountdownTimerTask(this);

        // Starts at 60, so the label reads "重发（60″）" in gray. The timer's first tick comes after
        // one second and then every second.
        verifyButton.setTag(60);
        String verifyButtonTextTemplate = "重发（" + verifyButton.getTag().toString() + "″）";
        verifyButton.setText(verifyButtonTextTemplate);
        verifyButton.setTextColor(getResources().getColor(R.color.login_gray));

        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field hides the clear icon; any text shows it.
        if(TextUtils.isEmpty(s)) {
            clearImage.setVisibility(View.GONE);
        } else {
            clearImage.setVisibility(View.VISIBLE);
        }
        refreshBindButton();
    }

    private void refreshBindButton() {
        // Enabled and clickable are both taken from the same check, so the button cannot fire
        // while the form is incomplete.
        bindButton.setEnabled(isFormValid());
        bindButton.setClickable(isFormValid());
    }

    private boolean isFormValid() {
        // The phone must be exactly 11 characters, with no digit check. The code and password only
        // need to be non-empty. Example: a 10-character phone keeps the button disabled whatever
        // else is filled.
        return !TextUtils.isEmpty(phoneEdit.getText()) && phoneEdit.getText().length() == 11
                && !TextUtils.isEmpty(verifyCodeEdit.getText())
                && !TextUtils.isEmpty(passwordEdit.getText());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and the task stops any further countdown ticks after the activity
        // is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        super.onDestroy();

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            scrollToInput();
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, then this switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.verifyEdt:
            case R.id.passwordEdt:
                scrollToInput();
                break;
            case R.id.verify_btn:
                // Only the length is checked here; the same 11-character rule as isFormValid
                // applies.
                if (TextUtils.isEmpty(phoneEdit.getText()) || phoneEdit.getText().length() != 11) {
                    BaseUtils.showToastShort(BindPhoneActivity.this, "手机号码格式有问题");
                } else {
                    requestVerifyCode();
                    // The button becomes unclickable as soon as the request is sent, before any
                    // response arrives.
                    verifyButton.setClickable(false);
                }
                break;
            case R.id.usernameClearImg:
                // Clears only the phone field, although the icon's visibility follows all three
                // fields.
                phoneEdit.getText().clear();
                break;
            case R.id.btn_bind:{
                // Reachable only while isFormValid holds, because refreshBindButton disables the
                // button otherwise.
                submitBinding(phoneEdit.getText().toString(), verifyCodeEdit.getText().toString(),  passwordEdit.getText().toString());
                break;
            }
        }
    }

    /**
     * 获取验证码接口
     */
    private void requestVerifyCode() {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.BIND_PHONE_SEND_CODE_URL);
        param.setResponseClazz(ApiResponse.class);
        param.putParam("mobile", phoneEdit.getText().toString());
        ApiRequest apiRequest = new ApiRequest(param, new BindPhoneSendCodeListener(this, this), new BindPhoneSendCodeErrorListener(this, this));
        sendRequest(apiRequest, false);
    }
}
