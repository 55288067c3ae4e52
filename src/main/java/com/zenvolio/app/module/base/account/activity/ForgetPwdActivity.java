package com.zenvolio.app.module.base.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app3013.R;

/**
 * 忘记密码, first step: the account a code is sent to. The second step, ForgetPwdActivity2, takes
 * the code and the new password; when it succeeds this screen hands the account back to its caller
 * as "user_name". The "from" extra is sent as "source".
 */
public class ForgetPwdActivity extends TopBarActivity {

    EditText usernameEdit;
    ImageView clearImage;
    Button okButton;
    /**
     * The kind of account the app logs in with: 1 phone, 2 e-mail, 3 either.
     */
    int loginType;
    private int source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        setTitle("找回密码");
        source = getIntent().getIntExtra("from", 0);
        loginType = getResources().getInteger(R.integer.input_login);
        usernameEdit = (EditText) findViewById(R.id.usernameEdt);
        clearImage = (ImageView) findViewById(R.id.usernameClearImg);
        okButton = (Button) findViewById(R.id.okBtn);
        okButton.setEnabled(false);
        okButton.setOnClickListener(this);
        clearImage.setOnClickListener(this);
        findViewById(R.id.scrollContent).setOnTouchListener(new ForgetPwdTouchListener(this));
        LoginController.setHintForLoginType(loginType, usernameEdit);
        usernameEdit.addTextChangedListener(new ForgetPwdInputWatcher(this));
        LoginController.fillLoginInput(loginType, usernameEdit, getIntent().getStringExtra("user_name"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okBtn:
                BaseUtils.hideSoftInput(this);
                sendVerifyCode(usernameEdit.getText().toString());
                break;
            case R.id.usernameClearImg:
                usernameEdit.setText("");
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Asks for a code for userName; ForgetPwdNextStepListener opens the second step once it is
     * sent.
     */
    private void sendVerifyCode(String userName) {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.FORGET_PWD_SEND_CODE_URL);
        param.setResponseClazz(ApiResponse.class);
        param.putParam("source", source);
        param.putParam("loginName", userName);
        sendRequest(new ApiRequest(param, new ForgetPwdNextStepListener(this, this, userName),
                new ForgetPwdErrorListener(this, this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The second step answers 100 with its own intent, which holds "user_name".
        if (requestCode == 100 && resultCode == 100) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
