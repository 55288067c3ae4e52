/*
 * Buyer login screen. The integer "from" extra, stored in loginFrom, decides whether other
 * activities are finished and the token cleared, where back and left navigation lead, and what the
 * register button does. The username and password fields drive updateLoginButton. doLogin sends a
 * RegisterV2LoginParam whose password is either AES-encrypted from the typed text or taken
 * ready-made from the password field's tag. Weibo, QQ and WeChat login helpers are created during
 * setup or on click and released in onDestroy. Register, forgot-password and Weibo flows report
 * back through onActivityResult.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.UsernameInputFilter;
import com.zenvolio.app.database.bean.HistoryAccount;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.module.base.account.activity.BusinessForgetPwdActivity;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginParam;
import com.zenvolio.app.third.qq.QqLoginHelper;
import com.zenvolio.app.third.weibo.WeiboLoginHelper;
import com.zenvolio.app.third.wechat.WeixinLoginManager;
import com.zenvolio.app.third.wechat.WeixinShareManager;
import com.zenvolio.app.view.common.LoginButton;
import com.zenvolio.app3013.R;

import java.util.List;

/**
 * 买家登录页面
 */
public class BuyerLoginActivity extends TopBarActivity implements
        View.OnFocusChangeListener {

    /**
     * Key passed to AesUtil.encrypt when doLogin encrypts the credential string.
     */
    static final String PWD_ENCRYPT_KEY = "YOUR_AES_KEY_16B";
    /**
     * Only cancelled in onDestroy, and only when it has been set.
     */
    LoginController loginHelper;
    EditText usernameEdit;
    EditText passwordEdit;
    ImageView usernameClearView;
    ImageView passwordClearView;
    Button loginButton;

    private WeiboLoginHelper weiboHelper;
    private LoginButton weiboButton;
    private QqLoginHelper qqHelper;
    private WeixinLoginManager weixinHelper;

    /**
     * Value of the "from" extra, defaulting to 0. The code below distinguishes entries 0 to 3.
     */
    private int loginFrom;

    private void initWeiboLogin() {
        weiboButton = (LoginButton) findViewById(R.id.weibo_btn);
        weiboHelper = new WeiboLoginHelper(this, weiboButton);
    }

    private void initWxLogin() {
        TextView wxLoginBtn = (TextView) findViewById(R.id.wxLogin);
        wxLoginBtn.setOnClickListener(this);
    }

    private void initQqLogin() {
        TextView qqLoginBtn = (TextView) findViewById(R.id.qqLogin);
        qqLoginBtn.setOnClickListener(this);
    }

    private void adjustThirdPartyLayout() {
        // When the weixin_secret resource is empty, the WeChat entry is hidden and the QQ and
        // Weibo layouts are centred to fill the space.
        if (TextUtils.isEmpty(getString(R.string.weixin_secret))) {
            findViewById(R.id.wx_layout).setVisibility(View.GONE);
            LinearLayout qqLayout = (LinearLayout) findViewById(R.id.qq_layout);
            qqLayout.setGravity(Gravity.CENTER);

            LinearLayout wbLayout = (LinearLayout) findViewById(R.id.weibo_layout);
            wbLayout.setGravity(Gravity.CENTER);
        }
    }

    private void updateLoginButton() {
        String userName = usernameEdit.getText().toString();
        // The second clause requires an all-digit username, so the first clause passes only on
        // length 11. The button is therefore enabled only for an 11-digit number plus a password
        // of at least 6 characters. For example, "13800000000" with "abc123" enables it, while
        // "user@mail" or a 10-digit number does not.
        if ((userName.length() == 11 || !userName.matches("[0-9]+"))
                && userName.matches("[0-9]+") && passwordEdit.getText().toString().length() >= 6) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * Uses the password field's tag as the ready-encrypted password when one is set. Otherwise it
     * encrypts "username&FINGER&password" with the key above. If encryption throws, encrypt stays
     * null and the request is sent with a null password. The listener receives the username and
     * the same encrypted value.
     */
    private void doLogin() {
        String userName = usernameEdit.getText().toString();
        BaseUtils.hideSoftInput(this);
        RegisterV2LoginParam param = new RegisterV2LoginParam("");
        param.setApiDeviceInfo(BaseUtils.getRegisterParams());
        param.setApiLoginName(userName);
        param.setApiSource(1);
        String encrypt = null;
        if (passwordEdit.getTag() == null) {
            String pwd = passwordEdit.getText().toString();
            try {
                encrypt = AesUtil.encrypt(userName + "&FINGER&" + pwd,
                        PWD_ENCRYPT_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            encrypt = passwordEdit.getTag().toString();
        }
        param.setApiPassWord(encrypt);
        executeRequest(new ApiRequest(param,
                new BuyerLoginListener(this, this, false, userName, encrypt),
                new BuyerLoginErrorListener(this, this)));
    }

    private void fillFromHistory(HistoryAccount account) {
        String userName = account.getPhone();
        usernameEdit.setText(userName);
        usernameEdit.setSelection(userName != null ? userName.length() : 0);
        // Clearing the tag makes the next doLogin encrypt whatever password is typed.
        passwordEdit.setTag(null);
    }

    private void initViews() {
        setTitle(getString(R.string.buyer_login));
        setRightText(getString(R.string.buyer_register));

        usernameEdit = (EditText) findViewById(R.id.usernameEdt);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);

        // Every entry point except 3 drops the current access token and marks the user as logged
        // out. Entry point 3 sets externalMode instead.
        if (loginFrom != 3) {
            AppApplication.setAccessToken(null);
            PreferenceUtil.putBoolean("logout", true);
        } else {
            externalMode = true;
        }

        UsernameInputFilter.applyFilter(passwordEdit, " ");
        usernameEdit.setOnClickListener(this);
        usernameEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnClickListener(this);
        passwordEdit.setOnFocusChangeListener(this);
        findViewById(R.id.forgetPasswordTv).setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.loginBtn);
        loginButton.setOnClickListener(this);

        usernameClearView = (ImageView) findViewById(R.id.usernameClearImg);
        usernameClearView.setOnClickListener(this);
        passwordClearView = (ImageView) findViewById(R.id.passwordClearImg);
        passwordClearView.setOnClickListener(this);
        loginButton.setEnabled(false);

        usernameEdit.addTextChangedListener(new BuyerLoginPhoneWatcher(this));
        passwordEdit.addTextChangedListener(new BuyerLoginCodeWatcher(this));

        //加载登录账号
        List<HistoryAccount> historyAccounts = HistoryAccountHandler
                .getHistoryAccounts("");
        String uName = getIntent().getStringExtra("user_name");
        if (!TextUtils.isEmpty(uName)) {
            usernameEdit.setText(uName);
            usernameEdit.setSelection(uName != null ? uName.length() : 0);
            updateLoginButton();
        } else if (historyAccounts != null && historyAccounts.size() > 0) {
            fillFromHistory(historyAccounts.get(0));
        } else {
            String s = PreferenceUtil.getString("login_username", null);
            if (!TextUtils.isEmpty(s)) {
                usernameEdit.setText(s);
                usernameEdit.setSelection(s != null ? s.length() : 0);
            }
        }
    }

    /**
     * Called on field clicks and focus gains. It posts ScrollToBottomTask on the scroll view to
     * run 180 ms later.
     */
    private void scrollInputIntoView() {
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.postDelayed(new ScrollToBottomTask(this, scrollView), 180);
    }

    @Override
    public void onLeftClick() {
        // Entry 0 finished every other activity in onCreate, so the guide screen is started before
        // this one closes.
        if (loginFrom == 0) {
            startActivity(new Intent(BuyerLoginActivity.this, GuideViewActivity.class));
        }
        super.onLeftClick();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        String phone = usernameEdit.getText().toString();
        // The phone is kept only when it is exactly 11 digits; anything else becomes null.
        if (TextUtils.isEmpty(phone) || !TextUtils.isDigitsOnly(phone) || phone.length() != 11) {
            phone = null;
        }
        // Entries 0, 2 and 3 open registration under request 1, passing "from" 3 for entry 3 and 1
        // otherwise. Entry 1 instead returns the phone to its caller and finishes.
        switch (loginFrom) {
            case 0:
            case 2:
            case 3:
                Intent intent = new Intent(this, BuyerRegisterActivity.class);
                if (loginFrom == 3) {
                    intent.putExtra("from", 3);
                } else {
                    intent.putExtra("from", 1);
                }
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    intent.putExtra("user_name", phone);
                }
                startActivityForResult(intent, 1);
                break;
            case 1:
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    Intent retIntent = new Intent();
                    retIntent.putExtra("user_name", phone);
                    setResult(RESULT_OK, retIntent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // A returned username without "@" is filled in and rechecked, and one containing
                // "@" is ignored. A missing or empty result closes this screen with RESULT_OK as
                // well.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String username = data.getStringExtra("user_name");
                        if (!TextUtils.isEmpty(username)) {
                            if (!username.contains("@")) {
                                usernameEdit.setText(username);
                                usernameEdit.setSelection(username != null ? username
                                        .length() : 0);
                                updateLoginButton();
                            }
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
                break;
            case 32973:
                if (resultCode == RESULT_OK) {
                    // This result is forwarded to the Weibo button only when it is RESULT_OK.
                    weiboButton.handleActivityResult(requestCode, resultCode, data);
                }
                break;

            // Forgot-password result: the returned phone replaces the username, with the cursor
            // placed at its end.
            case 3:
                if (resultCode == RESULT_OK) {
                    String phone = data.getStringExtra("user_name");
                    usernameEdit.setText(phone);
                    if (phone != null && !phone.isEmpty()) {
                        usernameEdit.setSelection(phone.length());
                    }
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (loginFrom == 0) {
            startActivity(new Intent(BuyerLoginActivity.this, GuideViewActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.usernameClearImg:
                // Clearing the username also drops a stored encrypted password held in the tag, so
                // it is not sent for a different account.
                usernameEdit.setText("");
                if (passwordEdit.getTag() != null) {
                    passwordEdit.setTag(null);
                    passwordEdit.getText().clear();
                }
                break;
            case R.id.passwordEdt:
                scrollInputIntoView();
                break;
            case R.id.passwordClearImg:
                passwordEdit.setText("");
                break;
            case R.id.usernameEdt:
                scrollInputIntoView();
                break;
            case R.id.forgetPasswordTv:
                String phone = usernameEdit.getText().toString();
                Intent intent = new Intent(BuyerLoginActivity.this, BusinessForgetPwdActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("user_name", phone);
                startActivityForResult(intent, 3);
                break;
            case R.id.loginBtn:
                doLogin();
                break;
            case R.id.wxLogin:
                // The WeChat manager is created once, on the first click. Progress is shown before
                // the auth request, and a toast is shown instead when WeChat is missing.
                if (weixinHelper == null) {
                    weixinHelper = new WeixinLoginManager(this);
                }
                if (WeixinShareManager.getInstance().isWeixinInstalled()) {
                    showProgress();
                    WeixinShareManager.getInstance().sendAuthRequest();
                } else {
                    BaseUtils.showToastShort(this, getString(R.string.is_no_weixin));
                }
                break;
            case R.id.qqLogin:
                // A new helper is made on every click, and onDestroy only dismisses the progress
                // of the last one.
                qqHelper = new QqLoginHelper();
                qqHelper.startLogin(this);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loginFrom is read before super.onCreate. This lets entry 0 finish the other activities
        // and clear chat notifications first, and initViews depends on loginFrom.
        // adjustThirdPartyLayout runs after the third-party buttons are set up.
        loginFrom = getIntent().getIntExtra("from", 0);

        if (loginFrom == 0) {
            finishAllButCurrent();
        }
        ChatService.cancelAllNotifications();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_buyer_login);
        initViews();
        initWeiboLogin();
        initQqLogin();
        initWxLogin();
        adjustThirdPartyLayout();
    }

    @Override
    protected void onDestroy() {
        // Each helper is released only if it was created during this screen's life.
        if (weiboHelper != null) {
            weiboHelper.release();
        }
        if (weixinHelper != null) {
            weixinHelper.release();
        }
        if (qqHelper != null) {
            qqHelper.dismissProgress();
        }
        if (loginHelper != null) {
            loginHelper.cancelTasks();
        }
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            scrollInputIntoView();
        }
    }
}
