/*
 * Runs a group chat's settings screen: member grid, group name, remark, pin, mute,
 * save-to-contacts, history search and clear, and leaving the group. initData first draws the grid
 * from the group JSON cached by GroupChatHandler, then asks the chat server for channel info
 * through GroupSettingDataHandler. applyGroupResult turns group JSON into the grid list, keeping
 * the add tile, and the remove tile for the group master only, at the end. Results from the member
 * list, picker and remark screens arrive in onActivityResult. Leaving by back or the top-left
 * button always goes through finishWithResult, so the caller learns whether messages were cleared
 * or the group was quit.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.GroupChatHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.module.base.chat.bean.MessageGroupMembersAddResult;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.base.contacts.activity.RemarkActivity;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.chat.RoleGroupCreateParam;
import com.zenvolio.app.network.restful.api.request.chat.RoleGroupDestroyParam;
import com.zenvolio.app.network.restful.api.request.chat.RoleGroupSelectParam;
import com.zenvolio.app.view.common.MyGridView;
import com.zenvolio.app.view.dialog.InputDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatGroupSettingActivity extends TopBarActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Parsed group detail. After saveMembers, its members field points at the grid list itself.
     */
    MessageGroupCreateResult groupResult;
    /**
     * The grid's backing list: real members first, then the tiles with uid -100 (add) and, for the
     * master, -200 (remove), with at most 40 entries when built by applyGroupResult.
     */
    ArrayList<GroupChatMember> members = new ArrayList<>();
    /**
     * Placeholder tiles with empty names, recognised only by their uid of -100 or -200.
     */
    GroupChatMember addMember, removeMember;
    GroupMemberGridAdapter memberAdapter;
    View settingView;
    ScrollView rootScroll;
    private TextView groupNameView;
    private TextView remarkView;
    private MyGridView memberGrid;
    TextView allMemberView;
    private SwitchButton topSwitch;
    private SwitchButton notifySwitch;
    String channelId;
    MessageConversation conversation;
    private boolean groupNameEmpty;
    SwitchButton saveContactSwitch;
    private Gson gson = new Gson();
    Handler eventHandler = new ChatGroupSettingHandler(this);
    Handler uiHandler = new GroupSettingHandler(this);
    /**
     * Real member count from groupResult, which can exceed what the 40-entry grid shows.
     */
    int memberCount;
    /**
     * Static, so registered callbacks are shared by every instance of this screen and stay
     * registered until removeObserver drops them.
     */
    static List<VoidCallback> observers = new ArrayList<VoidCallback>();
    /**
     * Reported back to the caller by finishWithResult.
     */
    boolean isQuitGroup, isClearMsg;

    private void initData() {
        // Emptied before the adapter is rebuilt so a reload does not stack on an earlier list.
        members.clear();
        memberAdapter = new GroupMemberGridAdapter(this, this, 0, members);
        memberGrid.setAdapter(memberAdapter);
        // Cached copy for the current role and channel. It may be null, in which case
        // applyGroupResult does nothing and the grid waits for the server reply.
        String jsonResult = GroupChatHandler.getGroupChannelDetail(
                AppApplication.getCurrentUserRole(userId).getId(),
                channelId);

        // false, so the cached JSON is not written back to the store it came from.
        applyGroupResult(jsonResult, false);
        try {
            // A JSONException can only come from put. In that case the server request is skipped
            // and only the cached data is shown.
            ChatHelper.getChannelInfo(new JSONObject().put("cid", channelId),
                    new GroupSettingDataHandler(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    GroupMemberGridViewHolder getViewHolder(View convertView) {
        GroupMemberGridViewHolder holder = (GroupMemberGridViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new GroupMemberGridViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private void saveMembers() {
        // After this, groupResult.members is the grid list with the placeholder tiles included.
        // removeSpecialMembers strips those tiles from any list it is given.
        BaseUtils.executeAsyncTask(new GroupMembersSaveTask(this), new Object[0]);
        groupResult.members = members;
    }

    final void deleteAndQuitGroup() {
        BaseUtils.showToastShort(this, "删除并退出群");
        // Leaving is a kick of the user's own uid and role id from the channel. A JSONException is
        // only logged, and the request is still sent with whatever fields were put.
        JSONObject obj = new JSONObject();
        try {
            obj.put("cid", channelId);
            obj.put("uid", AppApplication.getLoginUserId().longValue());
            obj.put("iid", userId);
            obj.put("rid", AppApplication.getCurrentUserRole(userId).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress();
        ChatHelper.kickChannel(obj, new KickChannelDataHandler(this));
    }

    public static void addObserver(VoidCallback observer) {
        observers.add(observer);
    }

    public static void removeObserver(VoidCallback observer) {
        // Removing null or an unregistered callback does nothing.
        if (observer != null && observers != null && observers.contains(observer)) {
            observers.remove(observer);
        }
    }

    final void finishWithResult() {
        Intent intent = new Intent();

        // Both flags are false unless they were set before finishing.
        intent.putExtra("extra_is_clear_msg", isClearMsg);
        intent.putExtra("extra_is_quit_group", isQuitGroup);

        setResult(RESULT_OK, intent);
        finish();
    }

    void applyGroupResult(String json, boolean isSave) {
        // null means there is no JSON, and the current grid is left untouched.
        if (null == json) {
            return;
        }
        groupResult = gson.fromJson(json,
                MessageGroupCreateResult.class);
        // Any code other than 200 leaves members and memberCount unchanged, although groupResult
        // itself has already been replaced.
        if (groupResult.code == 200) {


            members.clear();
            addMember = new GroupChatMember();
            addMember.uid = -100;
            addMember.nick_name = "";
            members.add(addMember);

            // Only the master, whose login user id equals groupResult.master, gets the remove
            // tile.
            if (AppApplication.getLoginUserId().longValue() == groupResult.master) {
                removeMember = new GroupChatMember();
                removeMember.uid = -200;
                removeMember.nick_name = "";
                members.add(removeMember);
            }
            memberCount = groupResult.members.size();
            // The cap counts the tiles: a master gets 40 - 2 = 38 real members and anyone else 39.
            // With 50 members a master sees the first 38 plus both tiles. With 10 members a
            // non-master sees all 10 plus the add tile.
            int max = 40 - members.size();
            if (groupResult.members.size() > max) {
                // Inserting at index 0 keeps the tiles last, which onActivityResult relies on when
                // it inserts new members before them.
                members.addAll(0, groupResult.members.subList(0, max));
            } else {
                members.addAll(0, groupResult.members);
            }
            uiHandler.sendEmptyMessage(1);
            // Only when asked to save, and keyed by the group id from the JSON rather than by
            // channelId.
            if (isSave) {
                GroupChatHandler.saveOrUpdateGroupChannelInfo(
                        AppApplication.getCurrentUserRole(userId).getId(),
                        groupResult.id, json);
            }
        }
    }

    void removeSpecialMembers(List<GroupChatMember> members) {
        // An explicit iterator is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<GroupChatMember> iterator = members.iterator();
        while (iterator.hasNext()) {
            GroupChatMember member = iterator.next();
            if (member.uid == -100 || member.uid == -200) {
                iterator.remove();
            }
        }
    }

    // Saves the group to or removes it from the contact list on the server
    void updateSaveToContacts(boolean save) {
        // Ignored once the screen is finishing. false sends a destroy request and true a create
        // request, both for this channel with the current access token.
        if (!isFinishing()) {
            if (!save) {
                RoleGroupDestroyParam param = new RoleGroupDestroyParam(AppApplication.getAccessToken());
                param.setApiCid(channelId);
                sendRequest(new ApiRequest(param, new RoleGroupDestroyListener(this, this),
                        new RoleGroupDestroyErrorListener(this, this)), false);
            } else {
                RoleGroupCreateParam param = new RoleGroupCreateParam(AppApplication.getAccessToken());
                param.setApiCid(channelId);
                sendRequest(new ApiRequest(param, new RoleGroupCreateListener(this, this),
                        new RoleGroupCreateErrorListener(this, this)), false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                // Members added by the picker come back with result code 100, not RESULT_OK.
                if (resultCode == 100) {
                    MessageGroupMembersAddResult addResult =
                            (MessageGroupMembersAddResult) data.getSerializableExtra("obj");
                    // New members go in before the trailing tiles. For a master with [A, B, add,
                    // remove] the insert index is 4 - 2 = 2, and for a non-master with [A, B, add]
                    // it is 3 - 1 = 2.
                    if (AppApplication.getLoginUserId().longValue() == groupResult.master) {
                        members.addAll(members.size() - 2, addResult.append_members);
                    } else {
                        members.addAll(members.size() - 1, addResult.append_members);
                    }
                    // memberCount grows by the number added, e.g. 10 + 3 = 13. Message 3 to
                    // uiHandler handles the redraw.
                    memberCount = memberCount + addResult.append_members.size();
                    uiHandler.sendEmptyMessage(3);
                    // saveMembers persists the grid and points groupResult.members at it.
                    saveMembers();
                }
                break;
            case 101:
                // ChatGroupMembersActivity saves its updated group JSON before returning
                // RESULT_OK, so rereading the cache here picks up the members added there.
                if (resultCode == RESULT_OK) {
                    String jsonResult = GroupChatHandler.getGroupChannelDetail(
                            AppApplication.getCurrentUserRole(userId).getId(),
                            channelId);
                    applyGroupResult(jsonResult, false);
                }

                break;
            case 102:
                // Same reload from the local cache as for request 101, again without saving.
                if (resultCode == RESULT_OK) {
                    String jsonResult = GroupChatHandler.getGroupChannelDetail(
                            AppApplication.getCurrentUserRole(userId).getId(),
                            channelId);
                    applyGroupResult(jsonResult, false);
                }

                break;

            //备注
            case 103:
                if (RESULT_OK == resultCode) {
                    // The remark screen returns the new text under result_new_remark, and it is
                    // shown as is.
                    String newRemark = data.getStringExtra("result_new_remark");
                    remarkView.setText(newRemark);
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finishWithResult();
    }

    public void setGroupName(String groupName) {
        // A null, blank or whitespace-only name only sets groupNameEmpty. The view and the
        // conversation keep their previous name, and the rename dialog then opens empty.
        if (groupName == null || "".equals(groupName.trim())) {
            groupNameEmpty = true;
        } else {
            groupNameEmpty = false;
            groupNameView.setText(groupName);
            conversation.setName(groupName);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_setting);
        setTitle("详情");
        channelId = getIntent().getStringExtra("channel_id");
        conversation = ConversationHandler.getConversationByChannelId(
                AppApplication.getCurrentUserRole(userId).getId(),
                channelId);
        // A missing conversation is replaced with a fresh one, so initViews can read its pin, mute
        // and contact flags.
        if (conversation == null) {
            conversation = new MessageConversation();
        }
        // initViews must run first, because initData sets the adapter on memberGrid, which
        // initViews looks up.
        initViews();
        initData();
    }

    protected void initViews() {
        settingView = findViewById(R.id.setting_v);
        remarkView = (TextView) findViewById(R.id.tvRemark);

        memberGrid = (MyGridView) findViewById(R.id.m_gridView);
        groupNameView = (TextView) findViewById(R.id.tvGroupName);
        rootScroll = (ScrollView) findViewById(R.id.rootScroll);
        allMemberView = (TextView) findViewById(R.id.group_all_member);
        topSwitch = (SwitchButton) findViewById(R.id.setTopSwitchButton);
        notifySwitch = (SwitchButton) findViewById(R.id.notifyNewMsgSwitchButton);
        saveContactSwitch = (SwitchButton) findViewById(R.id.saveToContactsSwitchButton);

        allMemberView.setOnClickListener(this);
        allMemberView.setOnClickListener(this);
        findViewById(R.id.tvClearMsg).setOnClickListener(this);
        findViewById(R.id.tvSearchMsg).setOnClickListener(this);
        findViewById(R.id.setTopPanel).setOnClickListener(this);
        findViewById(R.id.notifyMsgPanel).setOnClickListener(this);
        findViewById(R.id.rlGroupChatName).setOnClickListener(this);
        findViewById(R.id.btnDelAndQuitGroup).setOnClickListener(this);
        findViewById(R.id.saveToContactPanel).setOnClickListener(this);
        findViewById(R.id.rlRemark).setOnClickListener(this);

        // setCheckedImmediately runs before each listener is attached, so restoring the saved
        // state fires no change. A top order above 0 means the chat is pinned.
        topSwitch.setCheckedImmediately(conversation.getTopOrder() > 0);
        topSwitch.setOnCheckedChangeListener(new TopChatCheckListener(this));

        if (conversation.getIsNotify()) {
            notifySwitch.setCheckedImmediately(true);
        } else {
            notifySwitch.setCheckedImmediately(false);
        }
        notifySwitch.setOnCheckedChangeListener(new MuteChatCheckListener(this));

        // 2 is the remark type used for groups here, the same value passed to
        // RemarkActivity.createIntent below. With no remark, the current role's nickname is shown.
        String remark = RemarksHandler.getRemark(AppApplication.getCurrentUserRole(userId).getId(),
                2, channelId);
        if (TextUtils.isEmpty(remark)) {
            remarkView.setText(AppApplication.getCurrentUserRole(userId).getNickname());
        } else {
            remarkView.setText(remark);
        }
        if (conversation.getIsGroupSavedToContactList()) {
            saveContactSwitch.setCheckedImmediately(true);
        } else {
            saveContactSwitch.setCheckedImmediately(false);
        }
        saveContactSwitch.setOnCheckedChangeListener(this);

        // Queries the server about this channel with the current role's nickname. The reply goes
        // to RoleGroupSelectListener, or to RoleGroupErrorListener on failure.
        RoleGroupSelectParam selectParam = new RoleGroupSelectParam(AppApplication.getAccessToken());
        selectParam.setApiCid(channelId);
        selectParam.setApiRoleName(AppApplication.getCurrentUserRole(userId).getNickname());
        sendRequest(new ApiRequest(selectParam, new RoleGroupSelectListener(this, this),
                new RoleGroupErrorListener(this, this)), false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping a panel toggles its switch, which fires that switch's own listener.
            case R.id.setTopPanel:
                topSwitch.toggle();
                break;
            case R.id.notifyMsgPanel:
                notifySwitch.toggle();
                break;
            case R.id.tvSearchMsg:
                Intent searchIntent = new Intent(this, ChatHistorySearchActivity.class);
                searchIntent.putExtra("channel_id", channelId);
                // Uses the conversation's role id, or the current role when that id is 0, as in a
                // conversation created in onCreate.
                searchIntent.putExtra("role_id", conversation.getRoleId() != 0 ? conversation.getRoleId() : AppApplication.getCurrentUserRole(userId).getId());
                startActivity(searchIntent);
                break;
            case R.id.tvClearMsg:
                TextButtonsDialog clearMsgDialog = new TextButtonsDialog().show(this);
                clearMsgDialog.setTitle("确定清空当前聊天记录？");
                clearMsgDialog.addButton("否", new DialogDismissClickListener(this, clearMsgDialog));
                clearMsgDialog.addButton("是", new ClearChatHistoryClickListener(this, clearMsgDialog));
                break;
            case R.id.rlRemark:
                Intent remarkIntent = RemarkActivity.createIntent(this, 2, channelId, remarkView.getText().toString());
                startActivityForResult(remarkIntent, 103);
                break;
            case R.id.group_all_member:
                Intent intent = new Intent(this, ChatGroupMembersActivity.class);
                intent.putExtra("channel_id", channelId);
                startActivityForResult(intent, 101);
                break;
            case R.id.rlGroupChatName:
                InputDialog dialog = new InputDialog(this);
                dialog.setTitle(getString(R.string.group_name));
                // The new name is limited to 16 characters.
                dialog.setMaxLength(16);
                // A blank name is shown as an empty field rather than the conversation's name.
                if (groupNameEmpty) {
                    dialog.setText("");
                } else {
                    dialog.setText(conversation.getName());
                }
                dialog.setPositiveListener(new GroupNameDismissClickListener(this, dialog));
                dialog.setNegativeListener(new ChannelNameSaveClickListener(this, dialog));
                dialog.show();
                break;
            case R.id.saveToContactPanel:
                // The switch is disabled while a save-to-contacts change is pending, so panel taps
                // are ignored until it is enabled again.
                if (saveContactSwitch.isEnabled()) {
                    saveContactSwitch.toggle();
                }
                break;
            case R.id.btnDelAndQuitGroup:
                TextButtonsDialog quitGroupDialog = new TextButtonsDialog().show(this);
                quitGroupDialog.setTitle("如果退出，本地聊天记录将会被删除");
                quitGroupDialog.addButton("取消", new DialogCancelClickListener(this, quitGroupDialog));
                quitGroupDialog.addButton("确定", new DialogConfirmClickListener(this, quitGroupDialog));
                break;
        }
        // super.onClick runs after this screen's own cases, so the top bar's handling comes last.
        super.onClick(view);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the save-to-contacts switch reports here, because the pin and mute switches have
        // their own listeners.
        if (button == saveContactSwitch) {
            // Disabled at once so a second toggle cannot start before the delayed runnable handles
            // this one 250 ms later.
            saveContactSwitch.setEnabled(false);
            button.postDelayed(new GroupSettingRefreshRunnable(this, isChecked), 250);
        }
    }


}
