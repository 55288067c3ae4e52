/*
 * Shows the receipt account bound for one interest id and role id, and lets the user bind an ali
 * or a weixin account or unbind the current one. onCreate reads both ids and calls loadBindAccount
 * only when neither is -1. The server's BusinessUser then drives updateBindState, which rebuilds
 * both rows and their click handlers from the account and the account type. Binding starts
 * BindAccountActivity for a result, using request code 100 for type 1 and 101 for type 2.
 * onActivityResult writes the returned account into the same businessUser and redraws the rows.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.shopping.bean.BusinessUser;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.BindAccountGetParam;
import com.zenvolio.app.network.restful.api.request.business.UnBindPayAccountParam;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

public class BindThreeMoneyAccountActivity extends TopBarActivity {
    /**
     * Both updateBindState and onActivityResult use this field. onActivityResult dereferences it,
     * so it must already be assigned when a bind result comes back.
     */
    BusinessUser businessUser;
    long roleId;
    long interestId;
    private TextView weixinAddText, weixinAccountText,
            aliAddText, aliAccountText;
    private View weixinStatusView, aliStatusView;
    private ImageView weixinIcon, aliIcon;

    public static Intent createIntent(Activity activity, long iid, long role_id){
        Intent intent = new Intent(activity, BindThreeMoneyAccountActivity.class);
        intent.putExtra("intrest_id", iid);
        intent.putExtra("role_id", role_id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.bind_receipt));
        findViewById(R.id.content).setVisibility(View.GONE);
        setContentView(R.layout.activity_bind_pay_account);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id",-1);
        initViews();
        // -1 is the default for an absent extra. If either id is missing, no request is sent and
        // the rows keep their layout state.
        if(interestId!=-1&&roleId!=-1){
            loadBindAccount(interestId, roleId);
        }else{
            BaseUtils.showToastShort(this,getString(R.string.load_error_data));
        }

    }

    void updateBindState(BusinessUser businessUser) {
        // Every handler is cleared first so that nothing wired in an earlier state stays
        // clickable.
        findViewById(R.id.ll_bind_ali).setOnClickListener(null);
        findViewById(R.id.ll_bind_weixin).setOnClickListener(null);
        aliAddText.setOnClickListener(null);
        weixinAddText.setOnClickListener(null);
        aliAddText.setClickable(false);
        weixinAddText.setClickable(false);
        // With no account, both rows are enabled and each row container opens BindAccountActivity
        // through onClick. A non-empty account whose type is neither 1 nor 2 matches no branch,
        // which leaves every handler cleared and the texts unchanged.
        if(TextUtils.isEmpty(businessUser.getAccount())){
            weixinStatusView.setEnabled(true);
            aliStatusView.setEnabled(true);
            weixinAddText.setText(getString(R.string.add_account));
            aliAddText.setText(getString(R.string.add_account));
            aliAccountText.setText(getString(R.string.bind_zfb_account));
            weixinAccountText.setText(getString(R.string.bind_wx_account));
            aliIcon.setImageResource(R.drawable.ic_alipay);
            weixinIcon.setImageResource(R.drawable.ic_wechat);
            findViewById(R.id.ll_bind_ali).setOnClickListener(this);
            findViewById(R.id.ll_bind_weixin).setOnClickListener(this);
        }else if(businessUser.getAccountType()==1/*支付宝*/){
            aliStatusView.setEnabled(true);
            weixinStatusView.setEnabled(false);
            aliAccountText.setText(businessUser.getAccount());
            weixinAddText.setText(getString(R.string.add_account));
            aliAddText.setText(getString(R.string.unbind_pay_account));
            aliIcon.setImageResource(R.drawable.ic_alipay);
            weixinIcon.setImageResource(R.drawable.shopping_personne_commission_paywx_gray);
            aliAddText.setOnClickListener(this);
            // onClick sends tv_weixin_add_account to the unbind dialog, so adding a weixin account
            // needs its own listener. The same holds for the ali text in the type 2 branch.
            weixinAddText.setOnClickListener(new BindAccountClickListener(this));
        }else if(businessUser.getAccountType()==2/*微信*/){
            weixinStatusView.setEnabled(true);
            aliStatusView.setEnabled(false);
            weixinAccountText.setText(businessUser.getAccount());
            weixinAddText.setText(getString(R.string.unbind_pay_account));
            aliAddText.setText(getString(R.string.add_account));
            aliIcon.setImageResource(R.drawable.shopping_personne_commission_payzfb_gray);
            weixinIcon.setImageResource(R.drawable.ic_wechat);
            weixinAddText.setOnClickListener(this);
            aliAddText.setOnClickListener(new AliAddAccountClickListener(this));
        }

    }

    /**
     * The reply, including the BusinessUser, is handled by BindAccountListener rather than in this
     * method.
     */
    private void loadBindAccount(long interestId,long roleId) {
        BindAccountGetParam param = new BindAccountGetParam();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        sendRequest(new ApiRequest<>(param, new BindAccountListener(this,this),
                new MyResponseErrorListener(this)));
    }

    private void initViews() {
        weixinStatusView = findViewById(R.id.rl_weixin_status);
        aliStatusView = findViewById(R.id.rl_ali_status);
        aliAccountText = (TextView) findViewById(R.id.tv_ali_pay_account);
        weixinAccountText = (TextView) findViewById(R.id.tv_weixin_pay_account);
        weixinAddText = (TextView) findViewById(R.id.tv_weixin_add_account);
        aliAddText = (TextView) findViewById(R.id.tv_ali_add_account);
        weixinIcon = (ImageView) findViewById(R.id.icon_weixin);
        aliIcon = (ImageView) findViewById(R.id.icon_ali);
    }

    /**
     * sponsorId is sent as the iid, the same way BindAccountActivity does it.
     */
    public void unbindAccount(long sponsorId,long roleId){
        UnBindPayAccountParam param = new UnBindPayAccountParam();
        param.setIid(String.valueOf(sponsorId));
        param.setRid(String.valueOf(roleId));
        sendRequest(new ApiRequest<>(param,new UnbindAccountListener(this,this),
                new MyResponseErrorListener(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, leaves the state untouched.
        if(RESULT_OK==resultCode&&data!=null){
            int type ;
            //101为微信，其余为支付宝
            if(requestCode == 101){
                type = 2;
            }else{
                type = 1;
            }
            // For example, a result for code 101 whose "name" extra is "abc" sets the account to
            // "abc" and the type to 2, so the weixin row then shows "abc".
            String account = data.getStringExtra("name");
            businessUser.setAccount(account);
            businessUser.setAccountType(type);
            updateBindState(businessUser);
            // This reports success to whatever started this activity; the result is delivered when
            // this activity finishes.
            Intent intent = new Intent();
            intent.putExtra("is_success",true);
            setResult(RESULT_OK,intent);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // Type 1 with code 100 agrees with onActivityResult, which maps every code except 101
            // to type 1.
            case R.id.ll_bind_ali:
                Intent intent = BindAccountActivity.createIntent(this,1, roleId,interestId);
                startActivityForResult(intent,100);
                break;
            // Both add texts are wired to onClick only in a bound state, and there their label
            // reads as unbind. A click on either one asks for confirmation.
            case R.id.tv_ali_add_account:
            case R.id.tv_weixin_add_account:
                TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setTitle(getString(R.string.sure_unbind_pay_account));
                dialog.setHead(getString(R.string.smape_unbind_pay_account));
                dialog.addButton(getString(R.string.cancel),new UnbindCancelListener(this,dialog));
                dialog.addButton(getString(R.string.sure),new UnbindConfirmListener(this,dialog));
                break;
            case R.id.ll_bind_weixin:
                intent = BindAccountActivity.createIntent(this,2, roleId, interestId);
                startActivityForResult(intent,101);
                break;
        }
    }
}
