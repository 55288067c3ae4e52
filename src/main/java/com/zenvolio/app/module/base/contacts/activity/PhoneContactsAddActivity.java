/*
 * Lists phone contacts known to the server so the user can send friend requests from them.
 * onCreate compares two stored preferences with the logged-in user id. For a first read or a
 * different user it starts LoadContactsToUploadTask in the background. Otherwise it calls
 * onLeftLongClick to request the contact list stored for this device id. uploadContacts and
 * onLeftLongClick both send the device id, and their responses are handled by listener objects
 * given this activity. onActivityResult changes the row at the position field once a friend screen
 * returns.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.module.base.contacts.bean.LocalUserContacts;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendsApplyParam;
import com.zenvolio.app.network.restful.api.request.account.UserContacts;
import com.zenvolio.app.network.restful.api.request.account.UsersContactsListParam;
import com.zenvolio.app.network.restful.api.request.account.UsersContactsUploadParam;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactsAddActivity extends TopBarActivity {

    ImageView clearView;

    TextView searchTipView;

    AutoCompleteTextView searchInput;

    ListView contactList;

    /**
     * Rows that the adapter shows; position and onActivityResult index into this list.
     */
    ArrayList<LocalUserContacts> localContacts = new ArrayList<>();

    ArrayList<LocalUserContacts> selectedContacts = new ArrayList<>();

    BaseAdapter adapter = new ContactsAddAdapter(this);

    private AsyncTask loadTask;

    /**
     * Index into localContacts of the row whose screen was opened. onActivityResult reads it, so
     * it must be set before an activity is started with request code 100 or 101.
     */
    int position;

    /**
     * Stores a ContactsAddViewHolder in the view's tag, so each row view creates its holder only
     * once.
     */
    ContactsAddViewHolder getViewHolder(View convertView) {
        ContactsAddViewHolder holder = (ContactsAddViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ContactsAddViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * Sends a friend request with an empty message to the contact's rid. The response listener
     * receives the contact so it can update that entry.
     */
    void applyFriend(UserContacts contact) {
        FriendsApplyParam param = new FriendsApplyParam(AppApplication.getAccessToken());
        param.setApiMessage("");
        param.setApiApplyId(contact.getRid());
        ApiRequest req = new ApiRequest(param,new AddFriendResponseListener(this,this,contact),
                new AddFriendErrorListener(this,this));
        sendRequest(req);
    }

    /**
     * 上传手机联系人
     *
     * @param contacts 手机联系人列表
     */
    void uploadContacts(List<PhoneContact> contacts) {
        // getDeviceId needs the READ_PHONE_STATE permission. The same device id is sent by
        // onLeftLongClick, so both requests refer to the same device.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        String phones = "";
        String names = "";
        // Phone numbers are trimmed but names are not. Both strings keep a trailing comma: two
        // contacts give "111,222,". An empty list sends two empty strings.
        for (PhoneContact contact : contacts) {
            phones += contact.getPhoneNum().trim() + ",";
            names += contact.getName() + ",";
        }
        UsersContactsUploadParam param = new UsersContactsUploadParam(AppApplication.getAccessToken());
        param.setApiImei(imei);
        param.setApiMobiles(phones);
        param.setApiContactsNames(names);
        sendRequest(new ApiRequest(param,new ContactsUploadResponseListener(this,this),
                new ContactsUploadErrorListener(this, this)),false);
    }

    /**
     * Asks the server for the contacts stored for this device, keyed by the access token and the
     * device id.
     */
    final void onLeftLongClick() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        UsersContactsListParam param = new UsersContactsListParam(AppApplication.getAccessToken());
        param.setApiImei(imei);
        sendRequest(new ApiRequest(param,new ContactsListResponseListener(this,this),
                new ContactsListErrorListener(this, this)),false);
    }

    /**
     * Request 100 with RESULT_OK marks the row as waiting. Request 101 reads the "type" extra: 1
     * marks the row as a friend, 2 marks it as waiting, and any other value changes nothing. Each
     * change calls notifyDataSetChanged so the list redraws.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                //添加好友请求
                if (resultCode == Activity.RESULT_OK) {
                    localContacts.get(position).isWait = true;
                    adapter.notifyDataSetChanged();
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    int type = data.getIntExtra("type", 0);
                    if (type == 1) {
                        localContacts.get(position).setFriend(true);
                        adapter.notifyDataSetChanged();
                    } else if (type == 2) {
                        localContacts.get(position).isWait = true;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_iv:
                searchInput.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_phone_contacts);
        setAppBarTitle("添加手机联系人");
        clearView = (ImageView) findViewById(R.id.clear_iv);
        contactList = (ListView) findViewById(R.id.listViewAddPhone);
        searchTipView = (TextView) findViewById(R.id.insert_search_tv);
        searchInput = (AutoCompleteTextView) findViewById(R.id.insert_search_at);
        // The empty view is added to the list's parent before setEmptyView, because the list only
        // toggles its visibility. It shows when the adapter has no rows, and its button opens the
        // invite screen.
        View emptyView = EmptyViewFactory.createEmptyView(layoutInflater, R.drawable.empty_ic_find, "手机通讯录中的朋友没有加入当前App，去邀请他加入吧", new OpenInviteClickListener(this), "邀请");
        ((ViewGroup) contactList.getParent()).addView(emptyView);
        contactList.setEmptyView(emptyView);
        contactList.setOnItemClickListener(new ContactItemClickListener(this));
        contactList.setAdapter(adapter);
        clearView.setOnClickListener(this);
        searchInput.setOnClickListener(new SearchToggleClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        showProgress();
        // read_contact_first defaults to true and last_uid to 0, so with nothing stored the upload
        // path runs. It also runs when the logged-in id differs from the stored one.
        boolean firstRead = PreferenceUtil.getBoolean("read_contact_first",true);
        long uid = PreferenceUtil.getLong("last_uid",0L);
        //================当用户是新用户，或者是切换用户后登录=====================
        if(firstRead || AppApplication.getLoginUserId() != uid)  {
            loadTask = new LoadContactsToUploadTask(this);
            BaseUtils.executeAsyncTask(loadTask, new Object[0]);
        }
        else  {
            onLeftLongClick();
        }
    }

    /**
     * Cancels the load task, if one was started, so it stops before the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if(loadTask!=null)  {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
