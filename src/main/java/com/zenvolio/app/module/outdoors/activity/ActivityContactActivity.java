/*
 * Lets the user pick which of their contacts to sign up for an event, then returns that selection
 * to the caller. onCreate reads the event and any earlier selection from the Intent, parses the
 * event's assemble-address and group JSON, builds the list with a header, footer and adapter, and
 * requests the contacts for the current role and user. markSelected carries earlier choices over
 * onto loaded contacts, and item taps toggle selection. Results from the add and edit screens
 * update the adapter in onActivityResult. Submit validates every selected contact and finishes
 * with RESULT_OK and the chosen list.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.outdoors.bean.ActivityContact;
import com.zenvolio.app.module.outdoors.bean.ActivityGroupInfo;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityContactResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityContactActivity extends TopBarActivity implements AdapterView.OnItemClickListener {

    /**
     * The event being joined; onCreate dereferences it immediately, so the obj extra must be
     * present.
     */
    ActivityInfo activityInfo;

    ActivityContactAdapter contactAdapter;

    /**
     * Contacts chosen before this screen opened; this may be null, and markSelected then changes
     * nothing.
     */
    private ArrayList<ActivityContact> selectedContacts;
    ArrayList<ActivityGroupInfo> groupInfos;
    /**
     * When this is 1 or 2, the submit checks on address, group and id number are all skipped.
     */
    int fromType;

    //obj为活动,contact为被选中的人
    public static Intent createIntent(Activity context, ActivityInfo activityInfo, ArrayList<ActivityContact> contacts) {
        // The obj and contact extras match what onCreate reads. onCreate takes fromType from the
        // type extra, which this builder does not set, so it stays 0.
        Intent i = new Intent(context, ActivityContactActivity.class);
        i.putExtra("obj", activityInfo);
        i.putExtra("contact", contacts);
        return i;
    }

    /**
     * Sends uid and rid to the contact list URL; the reply is parsed as ActivityContactResponse
     * and handed to ActivityContactResponseListener, which receives this activity.
     */
    private void loadContacts(long roleId, long userId) {
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.ACTIVITY_CONTACT_LIST_URL);
        param.setResponseClazz(ActivityContactResponse.class);
        param.putParam("uid", userId);
        param.putParam("rid", roleId);
        ApiRequest request = new ApiRequest(param, new ActivityContactResponseListener(this, this), new MyResponseErrorListener(this));
        sendRequest(request);
    }

    /**
     * Matches contacts by id. For each loaded contact, the first selected contact with the same id
     * marks it selected and copies its group name, id number and address; unmatched contacts keep
     * their own state. Example: loaded ids 5 and 7 with selected id 7 leaves 5 untouched and marks
     * 7.
     */
    void markSelected(List<ActivityContact> tempContacts) {
        if (tempContacts == null || selectedContacts == null) {
            return;
        }
        for (ActivityContact temp : tempContacts) {
            for (ActivityContact selected : selectedContacts) {
                if (selected.getId() == temp.getId()) {
                    temp.setSelect(true);
                    temp.setGroupName(selected.getGroupName());
                    temp.setIdentifyId(selected.getIdentifyId());
                    temp.setAddress(selected.getAddress());
                    break;
                }
            }
        }
    }


    /**
     * Collects the adapter items whose select flag is set, in adapter order; the list is empty
     * when nothing is selected.
     */
    private ArrayList<ActivityContact> onLeftLongClick() {
        ArrayList<ActivityContact> contacts = new ArrayList<>();
        for (ActivityContact contact : contactAdapter.getItems()) {
            if (contact.isSelect()) {
                contacts.add(contact);
            }
        }
        return contacts;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the list unchanged; past this point, data is expected to be
        // non-null and to carry the contact.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ActivityContact contact = (ActivityContact) data.getSerializableExtra("contact");
        // Request 1 comes from the add screen and appends the new contact. Request 2 copies the
        // edited fields onto the contact with the same id.
        if (requestCode == 1) {
            //添加
            contactAdapter.addItem(contact);
            contactAdapter.notifyDataSetChanged();
        } else if (requestCode == 2) {
            //编辑
            List<ActivityContact> contacts = contactAdapter.getItems();
            for (ActivityContact c : contacts) {
                // Only the first contact with a matching id is updated, and then the loop stops.
                if (c.getId() == contact.getId()) {
                    c.setIdentifyId(contact.getIdentifyId());
                    c.setNickName(contact.getNickName());
                    c.setSex(contact.getSex());
                    c.setMobile(contact.getMobile());
                    c.setAddress(contact.getAddress());
                    contactAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add_members:
                //添加报名人
                Intent intent = AddActivityContactActivity.createAddIntent(this, activityInfo);
                intent.putExtra("from", fromType);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_submit:
                //提交
                ArrayList<ActivityContact> contacts = onLeftLongClick();
                // Selected contacts are checked in order, and the first failure shows a toast and
                // returns without finishing. The address is checked for every contact, the group
                // only for subType 3 events, and the id number only when the event needs one;
                // fromType 1 or 2 skips all three checks.
                if (contacts.size() > 0) {
                    for (ActivityContact c : contacts) {
                        if (TextUtils.isEmpty(c.getAddress()) && fromType != 1 && fromType != 2) {
                            BaseUtils.showToastShort(this, "请选择" + c.getNickName() + "的集合地址");
                            return;
                        }
                        if (BaseUtils.nonNullNumber(activityInfo.getSubType()).intValue() == 3 && TextUtils.isEmpty(c.getGroupName())
                                && fromType != 1 && fromType != 2) {
                            BaseUtils.showToastShort(this, "请选择" + c.getNickName() + "的分组");
                            return;
                        }
                        if (activityInfo.getIsNeedIdCode() == 1 && TextUtils.isEmpty(c.getIdentifyId())
                                && fromType != 1 && fromType != 2) {
                            BaseUtils.showToastShort(this, "请编辑" + c.getNickName() + "，完善身份证信息");
                            return;
                        }
                    }
                    // The whole selection is returned under contact, the same key that
                    // createIntent uses to pass an earlier selection in.
                    Intent data = new Intent();
                    data.putExtra("contact", contacts);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    BaseUtils.showToastShort(this, "请选择联系人");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_join_members);
        activityInfo = (ActivityInfo) getIntent().getSerializableExtra("obj");
        fromType = getIntent().getIntExtra("type", 0);
        setTitle(String.format("%s报名", getString(R.string.company_event_name)));
        //解析集合地址和分组信息
        ActivityAddressListType addressListType = new ActivityAddressListType(this);
        // The address list from assembleInfo goes to the adapter; the group info is parsed the
        // same way into groupInfos.
        ArrayList addressList = (ArrayList)
                JsonUtils.fromJson(activityInfo.getAssembleInfo(), addressListType.getType());

        ContactGroupListType type = new ContactGroupListType(this);
        groupInfos = (ArrayList<ActivityGroupInfo>) JsonUtils.fromJson(activityInfo.getEventGroupInfo(), type.getType());


        // This is null when the launching Intent carried no selection.
        selectedContacts = (ArrayList<ActivityContact>) getIntent().getSerializableExtra("contact");


        ListView listView = (ListView) findViewById(R.id.lv_members);
        View headerView = getLayoutInflater().inflate(R.layout.header_join_activities_members, listView, false);
        View footerView = getLayoutInflater().inflate(R.layout.footer_join_activities_members, listView, false);
        // The header and footer share position numbers with the adapter rows, so onItemClick reads
        // items through the list's own adapter and null-checks the result.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        contactAdapter = new ActivityContactAdapter(this, this, addressList);
        listView.setAdapter(contactAdapter);
        footerView.findViewById(R.id.tv_add_members).setOnClickListener(this);
        footerView.findViewById(R.id.btn_submit).setOnClickListener(this);
        listView.setOnItemClickListener(this);

        findViewById(R.id.content).setVisibility(View.GONE);
        // The role id is looked up with getInterestId, and the contact request is sent once per
        // onCreate.
        loadContacts(AppApplication.getCurrentUserRole(getInterestId()).getId(), AppApplication.getLoginUserId());

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped contact's flag; submit later reads these flags through
        // onLeftLongClick.
        ActivityContact contact = (ActivityContact) parent.getAdapter().getItem(position);
        if (contact != null) {
            contact.setSelect(!contact.isSelect());
            contactAdapter.notifyDataSetChanged();
        }
    }
}
