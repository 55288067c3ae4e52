/*
 * Shows the user's account and lets them change the password or bind a phone number.
 * loadAccountInfo requests the account from the server. showAccount stores an Account and sets up
 * the account row either as a bound phone number or as a prompt to bind one. The stored account is
 * then read by the password-change click and by onActivityResult. Both showAccount and onClick
 * treat a phone as bound only when the account type is "1" and the login name is present and
 * contains no "@". When an activity started for request code 100 returns OK with a "phone" extra,
 * the new number is written into the account, the saved login name and the account history, and
 * the row is redrawn.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.Account;
import com.zenvolio.app.network.restful.api.request.account.UsersAccountsGetResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

/**
 * @Title: AccountInfoActivity
 * @Package com.zenvolio.app.module.base.account.activity
 * @Description: 帐号信息
 */
public class AccountInfoActivity extends TopBarActivity {

    TextView loginNameView;
    private TextView accountTypeView;
    /**
     * Null until showAccount runs, so onClick checks for null before reading it; onActivityResult
     * reads it without that check.
     */
    private Account account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_info);
        setTitle("帐号信息");

        loginNameView = (TextView) findViewById(R.id.tvAccount);
        accountTypeView = (TextView) findViewById(R.id.tvAccountType);

        // Clicks on the password-change row come to onClick; other ids fall through to
        // TopBarActivity.
        findViewById(R.id.tvEditPwd).setOnClickListener(this);
        loadAccountInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEditPwd:
                //修改密码
                Intent changePasswordIntent = new Intent(this, ForgetPwdActivity2.class);
                // The change-password screen is only opened when a phone is bound; otherwise the
                // user is told to bind a phone first.
                changePasswordIntent.putExtra("extra_send_verify_code_auto", true);
                if (account != null && account.getAccountType().equals("1")
                        && account.getLoginName() != null
                        && !account.getLoginName().contains("@")) {
                    // In this branch showAccount has set the text view to the login name, so the
                    // view's text is the phone number.
                    changePasswordIntent.putExtra("user_name", loginNameView.getText());
                    startActivity(changePasswordIntent);
                } else {
                    BaseUtils.showToastShort(this, "请先绑定手机号");
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void loadAccountInfo() {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.USERS_ACCOUNTS_GET_URL);
        param.setResponseClazz(UsersAccountsGetResponse.class);
        ApiRequest apiRequest = new ApiRequest(param, new AccountInfoResponseListener(this, this), new AccountInfoErrorListener(this, this));
        sendRequest(apiRequest, false);
    }

    final void showAccount(final Account account) {
        this.account = account;

        if (account.getAccountType().equals("1")
                && account.getLoginName() != null
                && !account.getLoginName().contains("@")) {
            loginNameView.setText(account.getLoginName());
            accountTypeView.setText("手机号");
            // The arrow is only visible when a phone is bound and is hidden again in the unbound
            // branch.
            findViewById(R.id.iv_right_next).setVisibility(View.VISIBLE);
            findViewById(R.id.tvAccountInfo).setOnClickListener(new ChangeBindPhoneClickListener(this));
        } else {
            //未绑定手机号
            accountTypeView.setText("手机号");
            loginNameView.setText("立即绑定");
            findViewById(R.id.iv_right_next).setVisibility(View.GONE);
            findViewById(R.id.tvAccountInfo).setOnClickListener(new BindPhoneClickListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 100 is handled; other codes and cancelled results are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        String loginName = data.getStringExtra("phone");
                        // Setting type "1" makes showAccount take the bound-phone branch, as long
                        // as the returned phone is non-null and has no "@".
                        account.setAccountType("1");
                        account.setLoginName(loginName);
                        showAccount(account);
                        // Stores the new number as the saved login username and adds it to the
                        // account history with the current time, an empty string and the current
                        // role's image path.
                        PreferenceUtil.putString("login_username", loginName);
                        HistoryAccountHandler.saveHistoryAccount(loginName, System.currentTimeMillis(), "",
                                AppApplication.getCurrentUserRole(userId).getImgPath());
                    }
                    break;
            }
        }
    }
}
