/*
 * Lets a user apply to open a shop by submitting an invitation code for the role id from the
 * intent, or go to the screen for requesting a code. Setup wires both buttons to onClick; the
 * commit button sends a DistributorApplyParam with the access token, the code and the role id, and
 * OpenStoreListener handles the reply.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.module.shopping.activity.signin.ApplyInviteActivity;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.DistributorApplyParam;
import com.zenvolio.app3013.R;

/**
 * 我要开店
 */
public class OpenStoreActivity extends TopBarActivity{

    /**
     * The role id is the only extra; onCreate reads it back with -1 as the default.
     */
    public static Intent buildIntent(Activity activity, long roleId){
        Intent intent = new Intent(activity, OpenStoreActivity.class);
        intent.putExtra("role_id", roleId);
        return intent;
    }
    private long roleId;
    private TextView codeInputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我要开店");
        roleId = getIntent().getLongExtra("role_id", -1);
        setContentView(R.layout.activity_shopping_open_shop);
        // Despite its name, this only binds the code field and the two buttons; it must run after
        // setContentView.
        onLeftLongClick();
    }

    //提交邀请码
    private void submitApply(String code){
        DistributorApplyParam param = new DistributorApplyParam(AppApplication.getAccessToken());
        param.setApiCode(code);
        // The role id is sent even when it is -1.
        param.setApiRid(roleId);
        sendRequest(new ApiRequest(param, new OpenStoreListener(this, this), new MyResponseErrorListener(this)));
    }

    private void onLeftLongClick(){
        codeInputView = (TextView) findViewById(R.id.tv_code);
        //提交
        findViewById(R.id.btn_commit).setOnClickListener(this);
        //申请邀请码
        findViewById(R.id.btn_apply).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_commit:      //提交
                // Empty or whitespace-only input is rejected, but accepted input is sent
                // untrimmed, so " AB12 " goes out with its spaces.
                if(!TextUtils.isEmpty(codeInputView.getText()) && !TextUtils.isEmpty(codeInputView.getText().toString().trim())){
                    submitApply(codeInputView.getText().toString());
                }else{
                    BaseUtils.showToastShort(this, "邀请码不能为空");
                }
                break;
            case R.id.btn_apply:     //申请邀请码
                // A phone number already bound in preferences is passed along to prefill the
                // invitation-request screen; an empty value is not passed.
                String phone = PreferenceUtil.getString("account_bind_phone", "");
                Intent intent = new Intent(this, ApplyInviteActivity.class);
                if(!TextUtils.isEmpty(phone)) {
                    intent.putExtra("apply_mobile_number", phone);
                }
                startActivity(intent);
                break;
        }
    }
}
