/*
 * Collects a name, a phone number and an account string, and submits them as a bind-pay-account
 * request together with the pay type, role id and interest id the activity was started with. The
 * ids and the type arrive as intent extras written by createIntent and are read back in onCreate.
 * The activity watches the text of all three fields and enables the submit button only while each
 * one holds non-blank text. A click on submit checks the phone number and the account length
 * again, then bindAccount sends the request and BindAccountResponseListener handles the reply.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.BindPayAccountParam;
import com.zenvolio.app3013.R;

public class BindAccountActivity extends TopBarActivity implements TextWatcher{
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText accountEdit;
    private Button submitButton;
    private long interestId;
    private long roleId;
    private int payType;

    /**
     * The extra keys here must match the ones onCreate reads, including the spelling "intrest_id".
     * BindThreeMoneyAccountActivity passes type 1 or 2.
     */
    public static Intent createIntent(Activity activity, int type, long role_id, long iid){
        Intent intent = new Intent(activity, BindAccountActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("role_id", role_id);
        intent.putExtra("intrest_id", iid);
        return intent;
    }

    /**
     * The trimmed check makes whitespace-only input such as "   " count as empty. The first check
     * on its own would let that input through.
     */
    private boolean isTextEmpty(EditText editText){
        return TextUtils.isEmpty(editText.getText().toString())||
                TextUtils.isEmpty(editText.getText().toString().trim());
    }
    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.tv_name);
        phoneEdit = (EditText) findViewById(R.id.tv_phone);
        accountEdit = (EditText) findViewById(R.id.tv_account);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // All three fields share one watcher, so an edit to any field makes afterTextChanged
        // re-check every field.
        nameEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
        accountEdit.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * sponsorId is sent as the iid, and both ids are sent as strings. The account is also handed
     * to the response listener along with the request.
     */
    public void bindAccount(long sponsorId,long roleId,int type,String name,String phoneNumber,String account){
        BindPayAccountParam param = new BindPayAccountParam();
        param.setIid(String.valueOf(sponsorId));
        param.setRid(String.valueOf(roleId));
        param.setPayType(type);
        param.setPayAccount(account);
        param.setName(name);
        param.setContactMobile(phoneNumber);
        sendRequest(new ApiRequest<>(param,new BindAccountResponseListener(this,this, account),
                new MyResponseErrorListener(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u7ed1\u5b9a\u6536\u6b3e\u8d26\u53f7");
        setContentView(R.layout.activity_set_bind_account);
        initViews();
        // A missing extra defaults to -1 and is sent as-is, because this activity does not check
        // the ids.
        roleId = getIntent().getLongExtra("role_id", -1);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        payType = getIntent().getIntExtra("type",-1);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(!isTextEmpty(nameEdit)&&!isTextEmpty(phoneEdit)&&!isTextEmpty(accountEdit)){
            submitButton.setEnabled(true);
        }else{
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_submit:
                String phoneNumber = phoneEdit.getText().toString();
                // The number must be exactly 11 characters, all digits. For example, "13800000000"
                // passes, while a 10-digit number or "1380000000a" brings up the toast instead.
                if(phoneNumber.length()==11&&phoneNumber.matches("[0-9]+")){
                    String account = accountEdit.getText().toString();
                    //账户格式太长
                    if(account.length()>20){
                        BaseUtils.showToastShort(this, "\u8d26\u6237\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                    }else{
                        // The name and the account are sent untrimmed, exactly as typed.
                        bindAccount(interestId, roleId, payType, nameEdit.getText().toString(),
                                phoneNumber, account);
                    }
                }else{
                    BaseUtils.showToastShort(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7\u7801");
                }

                break;
        }
    }
}
