/*
 * Shows the user's shopping account summary and links to the income, commission and payout-account
 * screens. onCreate reads the interest and role ids from the intent, hides the content area, makes
 * the activity the click listener for three rows and, if both ids are present, sends one account
 * request. showAccountInfo fills every label from a BusinessUser; it is package-private, so the
 * listener classes in this package can reach it. The payout-account label is set there and again
 * in onActivityResult when the binding screen returns.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.module.shopping.bean.BusinessUser;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.MyAccountParam;
import com.zenvolio.app3013.R;

/**
 * 我的账户
 */
public class MyShoppingAccountActivity extends TopBarActivity{

    /**
     * The extra is stored under the key "intrest_id", spelled that way; onCreate reads the same
     * key, so both must change together.
     */
    public static Intent buildIntent(Activity activity, long interestId, long roleId){
        Intent intent = new Intent(activity, MyShoppingAccountActivity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        return intent;
    }

    /**
     * Both ids are -1 when the intent lacks them, and onCreate then skips the request.
     */
    private long interestId;
    private long roleId;
    private TextView totalSalesView;
    private TextView commissionPaidView;
    private TextView commissionPendingView;
    private TextView totalBonus;
    private TextView monthIncomeView;
    private TextView monthSalesView;
    private TextView monthSalesNumView;
    TextView deadlineView;
    private TextView accountStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的账户");
        setContentView(R.layout.activity_my_business_account);
        // The content area starts hidden, before any account data has arrived.
        findViewById(R.id.content).setVisibility(View.GONE);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);

        // The activity itself handles all three rows; onClick picks the target screen by view id.
        findViewById(R.id.ll_my_money_account).setOnClickListener(this);
        findViewById(R.id.ll_team_income).setOnClickListener(this);
        findViewById(R.id.ll_commission_detail).setOnClickListener(this);

        totalSalesView = (TextView)findViewById(R.id.tv_total_sales);

        commissionPaidView = (TextView)findViewById(R.id.tv_total_profit_ed);
        commissionPendingView = (TextView)findViewById(R.id.tv_total_profit_pre);
        totalBonus = (TextView)findViewById(R.id.tv_total_salary);
        monthIncomeView = (TextView)findViewById(R.id.tv_mounth_income);

        monthSalesView = (TextView)findViewById(R.id.tv_mounth_sales);
        monthSalesNumView = (TextView)findViewById(R.id.tv_mounth_sales_num);
        deadlineView = (TextView)findViewById(R.id.tv_deadline_time);
        accountStatusView = (TextView)findViewById(R.id.tv_account_status);
        // Both ids must be present; otherwise only a toast appears and the labels keep their
        // layout defaults.
        if(interestId != -1 && roleId != -1) {
            requestAccount(interestId, roleId);
        }else{
            BaseUtils.showToastShort(this, "数据加载失败");
        }
    }


    private void requestAccount(long interestId, long roleId){
        MyAccountParam param = new MyAccountParam();
        // The ids are sent as decimal strings, so 42 becomes "42".
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        sendRequest(new ApiRequest(param, new MyShoppingAccountResponseListener(this, this),
                new MyShoppingAccountErrorListener(this ,this)));
    }


    /**
     * Every amount uses the ZERO_POINT_ZERO_ZERO pattern. Pending commission is derived as total
     * minus paid: a total of 150.5 and a paid amount of 100 give 50.5 before formatting.
     */
    void showAccountInfo(BusinessUser businessUser){
        totalSalesView.setText(NumberFormatter.format(businessUser.getTotalSales(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
        commissionPaidView.setText(NumberFormatter.format(businessUser.getHasCommission(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
        commissionPendingView.setText(NumberFormatter.format(businessUser.getTotalCommission() - businessUser.getHasCommission(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
        totalBonus.setText(NumberFormatter.format(businessUser.getTotalBonus(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
        monthIncomeView.setText(NumberFormatter.format(businessUser.getMonthIncome(), DecimalPattern.ZERO_POINT_ZERO_ZERO));

        monthSalesView.setText(NumberFormatter.format(businessUser.getMonthSales(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
        // The item count is shown with the "件" unit appended, so 3 becomes "3件".
        monthSalesNumView.setText(String.valueOf(businessUser.getMonthSalesNum()) + "件");
        // TextUtils.isEmpty treats null as empty, so a user with no account gets the bind prompt
        // and anyone else gets the label for an existing account.
        if(TextUtils.isEmpty(businessUser.getAccount())){
            accountStatusView.setText("绑定收款账号");
        }else{
            accountStatusView.setText("我的收款账号");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used for the account-binding screen in onClick. A
        // cancelled result or missing data leaves the label alone, and a missing "is_success"
        // extra counts as false.
        if(requestCode == 100 && resultCode == RESULT_OK && data != null){
            boolean isSuccess = data.getBooleanExtra("is_success", false);
            if(!isSuccess){
                accountStatusView.setText("绑定收款账号");
            }else{
                accountStatusView.setText("我的收款账号");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_team_income:        // 团队推广收入
                startActivity(TeamIncomeBonusDetailActivity.newIntent(this, interestId,roleId));
                break;
            case R.id.ll_commission_detail:   // 我的佣金明细
                startActivity(CommissionDetailActivity.createIntent(this, interestId,roleId));
                break;
            case R.id.ll_my_money_account:
                  // The 100 here must stay equal to the code checked in onActivityResult.
                  startActivityForResult(BindThreeMoneyAccountActivity.createIntent(this,interestId,roleId),100);
                break;
        }
    }
}
