/*
 * Invites a contact by phone number. The user types a number, picks an invite scope and confirms a
 * prefilled SMS in a dialog; the app then opens the system SMS composer and also reports the
 * number to the server. initViews filters the current role's interest scopes into scopeList and
 * sets the default limitScope and invitePower. onClick reads those values when the picker opens,
 * and sendInviteMobiles reads them when it builds the request. The send button starts disabled and
 * has InvitingPhoneTextWatcher attached to the number field.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.InterestScope;
import com.zenvolio.app.network.restful.api.request.account.RolesMobileInviteParam;
import com.zenvolio.app.view.dialog.ChooseLimitDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class InvitingByPhoneActivity extends TopBarActivity {
    EditText phoneNumberEt;//设置手机号码的


    Button sendButton;//  发送按钮
    TextView limitText;
    ChooseLimitDialog limitPicker;

    /**
     * Level sent as the invite power; it stays 1 when no scope qualifies in initViews.
     */
    int invitePower = 1;
    String limitScope = "";
    /**
     * Display names for the picker, filled once from scopeList the first time it opens.
     */
    List<String> scopeNames = new ArrayList<>();
    List<InterestScope> scopeList = new ArrayList<>();

    /**
     * ACTION_SENDTO with an smsto: URI opens an SMS app addressed to the number, with the body
     * passed in "sms_body"; the user still sends the message from that app.
     */
    private void sendSmsIntent(String number,String smsMessage){

        Uri uri = Uri.parse("smsto:" + number);

        Intent it = new Intent(Intent.ACTION_SENDTO, uri);

        it.putExtra("sms_body", smsMessage);
        startActivity(it);
    }

    private void showSmsDialog(String contactName, String message, String phoneNumber) {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View v = layoutInflater.inflate(R.layout.dialog_send_sms, null);
        TextView contactsTv = (TextView) v.findViewById(R.id.contacts_tv);
        EditText contentEt = (EditText) v.findViewById(R.id.content_et);
        contactsTv.setText(contactName);
        contentEt.setText(message);
        v.findViewById(R.id.cancel_tv).setOnClickListener(new DismissClickListener(this, dialog));
        v.findViewById(R.id.sure_tv).setOnClickListener(new InvitePhoneClickListener(this, phoneNumber, message, dialog));
        dialog.setContentView(v);
        // The dialog is four fifths of the screen width, e.g. 864 px on a screen 1080 px wide.
        dialog.getWindow().setLayout(BaseUtils.getDisplayMetrics(this).widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Opens the composer and reports the number at once, without waiting to learn whether the SMS
     * was sent.
     */
    final void inviteByPhone(String phoneNumber, String message) {
        sendSmsIntent(phoneNumber, message);
        sendInviteMobiles(phoneNumber);
    }

    /**
     *将通过手机号邀请的手机号发送到服务器
     *发送短信邀请的是否成功，不进行验证
     * @param mobile 输入的手机号码
     */
    private void sendInviteMobiles(String mobile) {
        RolesMobileInviteParam param = new RolesMobileInviteParam(AppApplication.getAccessToken());
        param.setApiMobiles(mobile);
        param.setApiInvitePower(invitePower);
        sendRequest(new ApiRequest(param, new InvitingByPhoneResponseListener(this, this), new InvitingByPhoneErrorListener(this, this)));
    }

    private void initViews() {
        phoneNumberEt = (EditText) findViewById(R.id.phone_num_tv);
        limitText = (TextView) findViewById(R.id.limit_tv);
        sendButton = (Button) findViewById(R.id.send_btn);
        findViewById(R.id.choose_limit).setOnClickListener(this);
        sendButton.setOnClickListener(this);
        sendButton.setEnabled(false);
        phoneNumberEt.addTextChangedListener(new InvitingPhoneTextWatcher(this));

        Integer type = AppApplication.getCurrentUserRole(userId).getType();
        List<InterestScope> scopes = AppApplication.getCurrentUserRole(userId).getInterest().getScopes();

        // Only scopes whose level is strictly below the role's type are kept, and none are kept if
        // the type is null. Example: type 3 with scope levels 1, 2 and 3 keeps levels 1 and 2.
        if (scopes != null) {
            for (InterestScope interestScope : scopes) {
                if (type != null && interestScope.getScopeLevel() < type) {
                    scopeList.add(interestScope);
                }
            }
        }

        // The last kept scope becomes the default, so in the example above limitScope is the
        // level-2 scope and invitePower is 2.
        if (scopeList != null && scopeList.size() > 0) {
            limitScope = scopeList.get(scopeList.size() - 1).getScope();
            limitText.setText(limitScope);
            invitePower = scopeList.get(scopeList.size() - 1).getScopeLevel();
        }

        // The scope picker is shown only when the role type exceeds 2 and at least two scopes
        // qualify. With exactly one scope, its level is used without offering a choice.
        if (type != null && type > 2) {
            if (scopeList != null && scopeList.size() >= 2) {
                findViewById(R.id.choose_limit).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.choose_limit).setVisibility(View.GONE);
                if (scopeList != null && scopeList.size() == 1) {
                    invitePower = scopeList.get(0).getScopeLevel();
                }
            }
        } else {
            findViewById(R.id.choose_limit).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.choose_limit:
                // Names are built only on the first open, so later changes to scopeList do not
                // reach the picker.
                if (scopeNames.size() == 0)
                    for (InterestScope interestScope : scopeList) {
                        scopeNames.add(interestScope.getScope());
                    }

                limitPicker = new ChooseLimitDialog().show(this);
                limitPicker.setTitle("选择权限");
                limitPicker.setItems(scopeNames);
                // Highlights the scope currently chosen; InterestScopeClickListener handles a new
                // choice.
                limitPicker.setSelected(limitScope);
                limitPicker.setOnItemClickListener(new InterestScopeClickListener(this));
                break;
            case R.id.send_btn:
                String phoneNumber = phoneNumberEt.getText().toString();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    String title = "邀请";
                    String message;
                    // There are two message templates. With a company identifier, the message uses
                    // the channel=company download URL carrying the company interest id. Otherwise
                    // it names the current role's interest and uses the from=app URL.
                    if (BaseUtils.hasCompanyIdentifier((Context) this))
                        message = "我定制了一款名字为" + getString(R.string.app_name) + "的APP，下载地址" + ApiUrls.BASE_URL + "/down.html?channel=company&iid=" + BaseUtils.getCompanyInterestId(this) + ",赶紧下载一起玩。";
                    else
                        message = "我在" + getString(R.string.app_name) + "的" + AppApplication.getCurrentUserRole(userId).getInterestName() + "社团，下载" + getString(R.string.app_name) + "用手机号码注册，就可以找到我。APP下载地址" + ApiUrls.BASE_URL + "/down.html?from=app";
                    // The dialog's confirm button hands the number and message to
                    // InvitePhoneClickListener; nothing is sent before the user confirms.
                    showSmsDialog(title, message, phoneNumber);
                } else
                    BaseUtils.showToastShort(this, "请输入手机号");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_invite);
        setTitle("通过手机号码邀请");
        initViews();

    }
}
