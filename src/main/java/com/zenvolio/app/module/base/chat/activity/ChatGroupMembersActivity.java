/*
 * Shows a channel's member list with search, opens a member's profile on tap, and lets the user
 * add members through a contact picker. onCreate gives the adapter the members list and starts
 * LoadMembersTask, and loadGroupInfo runs GroupMemberSearchTask with a parameter. Adding uses
 * request code 100. When the picker returns a result code of 100, the new members go into both the
 * adapter and groupResult, the group JSON is saved locally, and RESULT_OK tells the caller to
 * reload.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.handler.GroupChatHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.module.base.chat.bean.MessageGroupMembersAddResult;
import com.zenvolio.app.module.base.contacts.activity.ContactsChooseActivity;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.view.common.SearchView;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupMembersActivity extends TopBarActivity implements AdapterView.OnItemClickListener {
    ListView listView;
    GroupMemberListAdapter memberAdapter;
    List<GroupChatMember> members = new ArrayList<>();
    String channelId;
    MessageGroupCreateResult groupResult;

    /**
     * Keeps the holder in the row's tag, so a recycled row reuses its holder instead of building a
     * new one each time it is bound.
     */
    MemberViewHolder getViewHolder(View convertView) {
        MemberViewHolder holder = (MemberViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new MemberViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    void loadGroupInfo(String optionParam) {
        BaseUtils.executeAsyncTask(new GroupMemberSearchTask(this, optionParam), new Void[0]);
    }

    private void loadMembers() {
        BaseUtils.executeAsyncTask(new LoadMembersTask(this), new Void[0]);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Nothing happens while groupResult is null. The cap is strict: 149 members still opens
        // the picker, while 150 shows the limit toast instead.
        if (groupResult != null) {
            if (groupResult.members.size() < 150) {
                for (GroupChatMember member : groupResult.members) {
                    // Clears kick markers so no member carries a kick flag into the picker list or
                    // the redrawn rows.
                    member.isShowKikedIcon = false;
                }
                memberAdapter.notifyDataSetChanged();
                Intent intent = new Intent(this, ContactsChooseActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("channel_id", channelId);
                // The members are copied into an ArrayList because putExtra needs a Serializable
                // list. The picker gets the current roster along with from=2 and the channel id.
                ArrayList<GroupChatMember> memberList = new ArrayList<>();
                memberList.addAll(groupResult.members);
                intent.putExtra("list", memberList);
                startActivityForResult(intent, 100);
            } else {
                BaseUtils.showToastShort(this, "已超群上限");
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports success with result code 100 rather than RESULT_OK, so both codes
        // must be 100.
        if (requestCode == 100 && resultCode == 100) {
            MessageGroupMembersAddResult addResult = (MessageGroupMembersAddResult) data.getSerializableExtra("obj");
            memberAdapter.addAll(addResult.append_members);
            memberAdapter.notifyDataSetChanged();
            // groupResult is kept in step with the adapter because its JSON is what gets saved
            // below.
            groupResult.members.addAll(addResult.append_members);
            setTitle("详情（" + memberAdapter.getCount() + "人）");
            // RESULT_OK makes ChatGroupSettingActivity, which opens this screen with request 101,
            // reread the cached group detail. The save on the next line writes what it reads.
            setResult(RESULT_OK);
            GroupChatHandler.saveOrUpdateGroupChannelInfo(AppApplication.getCurrentUserRole(userId).getId(), channelId, JsonUtils.toJson(groupResult));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members);
        setTitle("详情");

        setRightText("添加");
        channelId = getIntent().getStringExtra("channel_id");
        listView = (ListView) findViewById(R.id.listview);
        memberAdapter = new GroupMemberListAdapter(this, this, members);
        listView.setAdapter(memberAdapter);
        listView.setOnItemClickListener(this);
        SearchView searchView = (SearchView) findViewById(R.id.search_view);
        searchView.setSearchListener(new GroupMembersCallback(this));
        loadMembers();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is read through the view's own adapter so the position matches what the list
        // shows.
        Adapter adapter = adapterView.getAdapter();
        GroupChatMember member = (GroupChatMember) adapter.getItem(position);
        Intent intent = new Intent(this, PersonalProfileActivity.class);
        // The profile screen is keyed by role id (rid), not user id.
        intent.putExtra("extra_role_id", member.rid);
        startActivity(intent);
    }

}
