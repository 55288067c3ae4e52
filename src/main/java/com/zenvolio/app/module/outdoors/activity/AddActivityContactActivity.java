/*
 * Form for adding a new sign-up contact for an event or editing an existing one. The "type" extra
 * selects add (1) or edit (2, with the contact prefilled). A "from" value of 1 or 2 hides the
 * address row and drops the ID, address and group checks. The Serializable event in "obj" decides
 * which rows show, and its assemble and group JSON feed two adapters, either auto-filled when one
 * entry exists or shown in lazily built dialogs. Pressing the top bar's right text validates the
 * form and posts an add or an update request.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.outdoors.bean.ActivityAddress;
import com.zenvolio.app.module.outdoors.bean.ActivityContact;
import com.zenvolio.app.module.outdoors.bean.ActivityGroupInfo;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.outdoors.AddActivityMemberResponse;
import com.zenvolio.app.view.dialog.ActivityAddressAdapter;
import com.zenvolio.app.view.dialog.AddressDialog;
import com.zenvolio.app.view.dialog.GroupInfoAdapter;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

/**
 * 添加或者编辑联系人
 */
public class AddActivityContactActivity extends TopBarActivity {

    /**
     * 编辑
     */
    public static Intent createEditIntent(Activity activity, ActivityContact activityContact, ActivityInfo activityInfo) {
        // Edit mode: type 2 plus the contact to prefill; onCreate reads both.
        Intent intent = new Intent(activity, AddActivityContactActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("contact", activityContact);
        intent.putExtra("obj", activityInfo);
        return intent;
    }

    /**
     * 添加
     * @param activityInfo 活动详情
     */
    public static Intent createAddIntent(Activity activity, ActivityInfo activityInfo) {
        // Add mode: type 1 and no contact.
        Intent intent = new Intent(activity, AddActivityContactActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("obj", activityInfo);
        return intent;
    }

    private EditText nameEdit;
    private RadioButton manRadio;
    private RadioButton womanRadio;
    private EditText phoneEdit;
    private EditText identifyIdEdit;
    TextView addressText;
    TextView groupText;

    /**
     * From the "type" extra: 1 adds and 2 edits, while the default -1 makes onRightClick send
     * nothing.
     */
    private int joinType;
    private ActivityInfo activityInfo;
    private ActivityContact editContact;

    /**
     * From the "from" extra, default -1; the values 1 and 2 skip the ID-number, address and group
     * checks and hide the address row.
     */
    private int fromType;



    /**
     * Update request keyed by the contact id. Address and group are not request params; they go,
     * with the other values, to ContactSaveResponseListener.
     */
    private void submitContact(long id, long uid, String userIdNumber,
                               String mobile, String name, int gender,
                               String address, String group) {
        ApiParam apiParam = new ApiParam();
        apiParam.setResponseClazz(ApiResponse.class);
        apiParam.setUrl(ApiUrls.UPDATE_ACTIVITY_MEMBER_URL);
        apiParam.putParam("id", id);
        apiParam.putParam("uid", uid);
        apiParam.putParam("identifyId", userIdNumber);
        apiParam.putParam("mobile", mobile);
        apiParam.putParam("nickName", name);
        apiParam.putParam("sex", gender);
        sendRequest(
                new ApiRequest(
                        apiParam,
                        new ContactSaveResponseListener(this, this, mobile, name, gender, userIdNumber, id, group, address),
                        new MyResponseErrorListener(this)
                )
        );
    }

    /**
     * Add request for the logged-in uid; assembleInfo and groupInfo reach only
     * AddActivityMemberListener, not the params.
     */
    private void submitMember(long uid, String identifyId, String mobile,
                              String nickName, int sex,
                              String assembleInfo, String groupInfo) {
        ApiParam apiParam = new ApiParam();
        apiParam.setResponseClazz(AddActivityMemberResponse.class);
        apiParam.setUrl(ApiUrls.ADD_ACTIVITY_MEMBER_URL);
        apiParam.putParam("uid", uid);
        apiParam.putParam("identifyId", identifyId);
        apiParam.putParam("mobile", mobile);
        apiParam.putParam("nickName", nickName);
        apiParam.putParam("sex", sex);
        sendRequest(
                new ApiRequest(
                        apiParam,
                        new AddActivityMemberListener(this, this, mobile, nickName, sex, assembleInfo, identifyId, groupInfo),
                        new MyResponseErrorListener(this)
                )
        );
    }

    /**
     * sex 1 checks the man button and any other value checks the woman button, so a loaded contact
     * always has one selected.
     */
    private void fillForm(ActivityContact activityContact) {
        nameEdit.setText(activityContact.getNickName());
        phoneEdit.setText(activityContact.getMobile());
        if (activityContact.getSex() == 1) {
            manRadio.setChecked(true);
            womanRadio.setChecked(false);
        } else {
            womanRadio.setChecked(true);
            manRadio.setChecked(false);
        }
        identifyIdEdit.setText(activityContact.getIdentifyId());

        addressText.setText(activityContact.getAddress());

        groupText.setText(activityContact.getGroupName());
    }


    /**
     * 简单校验
     */
    private boolean onLeftLongClick() {
        // Checks run in order, and the first failure shows a toast and returns false: name,
        // gender, phone, the ID number when the event needs it, the address, and the group for sub
        // type 3. The last three are skipped when fromType is 1 or 2.
        boolean isOk = false;
        if (TextUtils.isEmpty(nameEdit.getText())) {
            BaseUtils.showToastShort(AddActivityContactActivity.this, "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!manRadio.isChecked() && !womanRadio.isChecked()) {
            BaseUtils.showToastShort(AddActivityContactActivity.this, "\u8bf7\u9009\u62e9\u6027\u522b");
        } else if (TextUtils.isEmpty(phoneEdit.getText())) {
            BaseUtils.showToastShort(AddActivityContactActivity.this, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(identifyIdEdit.getText()) &&
                activityInfo.getIsNeedIdCode() == 1 && fromType != 1 && fromType != 2) {
            BaseUtils.showToastShort(AddActivityContactActivity.this, "\u8eab\u4efd\u8bc1\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(phoneEdit.getText())) {
            BaseUtils.showToastShort(AddActivityContactActivity.this, "\u624b\u673a\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(addressText.getText()) && fromType != 1 && fromType != 2) {
            BaseUtils.showToastShort(AddActivityContactActivity.this, "\u672a\u9009\u62e9\u9009\u62e9\u96c6\u5408\u5730\u5740");
        } else if (BaseUtils.nonNullNumber(activityInfo.getSubType()).intValue() == 3 &&
                TextUtils.isEmpty(groupText.getText()) && fromType != 1 && fromType != 2) {
            BaseUtils.showToastShort(AddActivityContactActivity.this, "\u672a\u9009\u62e9\u9009\u62e9\u5206\u7ec4");
        } else {
            isOk = true;
        }
        return isOk;
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (onLeftLongClick()) {
            // sex defaults to 2 and becomes 1 only when the man button is checked; validation has
            // already made sure one button is checked.
            int sex = 2;
            if (manRadio.isChecked()) {
                sex = 1;
            }

            // 添加
            if (joinType == 1) {
                submitMember(AppApplication.getLoginUserId(), identifyIdEdit.getText().toString(),
                        phoneEdit.getText().toString(), nameEdit.getText().toString(), sex,
                        addressText.getText().toString(), groupText.getText().toString());
            } else if (joinType == 2) {
                // 编辑
                submitContact(editContact.getId(), AppApplication.getLoginUserId(), identifyIdEdit.getText().toString(),
                        phoneEdit.getText().toString(), nameEdit.getText().toString(), sex,
                        addressText.getText().toString(), groupText.getText().toString());
            }
        }
    }

    /**
     * Built in onCreate from the event's JSON lists and attached to a dialog the first time that
     * dialog opens.
     */
    BaseListAdapter<ActivityAddress> addressAdapter;
    BaseListAdapter<ActivityGroupInfo> groupAdapter;

    AddressDialog addressDialog;
    AddressDialog groupDialog;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()) {
            case R.id.ll_address:
                // Each dialog is built on its first tap and reused on later taps.
                if (addressDialog == null) {
                    addressDialog = new AddressDialog(this);
                    addressDialog.setAdapter(addressAdapter);
                    addressDialog.setOnItemClickListener(new AddressItemClickListener(this));
                }
                addressDialog.show();
                break;
            case R.id.ll_group:
                if (groupDialog == null) {
                    groupDialog = new AddressDialog(this);
                    groupDialog.setAdapter(groupAdapter);
                    groupDialog.setOnItemClickListener(new GroupItemClickListener(this));
                }
                groupDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_activity_join_member);
        // Both extras default to -1 when absent.
        joinType = getIntent().getIntExtra("type", -1);
        fromType = getIntent().getIntExtra("from", -1);

        // Here the event arrives as a Serializable extra.
        activityInfo = (ActivityInfo) getIntent().getSerializableExtra("obj");
        setTopBarTitle(String.format("%s\u62a5\u540d", getString(R.string.company_event_name)));

        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        addressText = (TextView) findViewById(R.id.tv_address);
        identifyIdEdit = (EditText) findViewById(R.id.et_identifyId);

        groupText = (TextView) findViewById(R.id.tv_group);

        manRadio = (RadioButton) findViewById(R.id.manRdt);
        womanRadio = (RadioButton) findViewById(R.id.womanRdt);

        TextView titleHintView = (TextView) findViewById(R.id.tv_title_hint);
        setRightText("\u786e\u5b9a");

        // Assemble points and groups are parsed from the event's JSON strings through type tokens.
        ArrayList<ActivityAddress> addressList =
                JsonUtils.fromJson(activityInfo.getAssembleInfo(), new AddressListTypeToken(AddActivityContactActivity.this).getType());
        ArrayList<ActivityGroupInfo> groupList =
                JsonUtils.fromJson(activityInfo.getEventGroupInfo(), new ActivityGroupListType(this).getType());

        addressAdapter = new ActivityAddressAdapter(this, addressList);
        groupAdapter =new GroupInfoAdapter(this, groupList);

        // Edit mode fills the form first, so a single auto-filled address below replaces the
        // contact's own address.
        if (joinType == 2) {
            editContact = (ActivityContact) getIntent().getSerializableExtra("contact");
            fillForm(editContact);
        }

        // Hidden for fromType 1 or 2. With exactly one address, it is filled in and its arrow
        // hidden; then exactly one group is filled in the same way, otherwise the group row
        // becomes tappable. With zero or several addresses, only the address row is made tappable
        // here.
        if (fromType == 1 || fromType == 2) {
            findViewById(R.id.ll_address).setVisibility(View.GONE);
        } else {
            if (addressList != null && addressList.size() == 1) {
                addressText.setText(addressList.get(0).getAddress());
                findViewById(R.id.iv_address_right).setVisibility(View.GONE);
                if (groupList != null && groupList.size() == 1) {
                    groupText.setText(groupList.get(0).getName());
                    findViewById(R.id.iv_group_right).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.ll_group).setOnClickListener(this);
                    findViewById(R.id.iv_group_right).setVisibility(View.VISIBLE);
                }
            } else {
                findViewById(R.id.ll_address).setOnClickListener(this);
                findViewById(R.id.iv_address_right).setVisibility(View.VISIBLE);
            }
        }

        // Unless isNeedIdCode is 1, the ID row is hidden and a different hint is shown, and
        // validation skips the ID check too.
        if (activityInfo.getIsNeedIdCode() != 1) {
            findViewById(R.id.ll_identifyId).setVisibility(View.GONE);
            titleHintView.setText("\u5b8c\u5584\u62a5\u540d\u4fe1\u606f");
        } else {
            titleHintView.setText("\u4ee5\u4e0b\u4fe1\u606f\u7528\u4e8e\u8d2d\u4e70\u610f\u5916\u4fdd\u9669\uff0c\u8bf7\u586b\u5199\u771f\u5b9e\u4fe1\u606f");
        }

        // The group row shows only for sub type 3, matching validation, which asks for a group
        // only in that case.
        if (BaseUtils.nonNullNumber(activityInfo.getSubType()).intValue() != 3) {
            findViewById(R.id.ll_group).setVisibility(View.GONE);
        }
    }
}
