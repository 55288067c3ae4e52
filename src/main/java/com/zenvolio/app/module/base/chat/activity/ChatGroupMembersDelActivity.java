/*
 * Lets the user mark group members and remove them from a channel. Tapping a row toggles that
 * member's isShowKikedIcon flag, except for the current role, and reruns GroupMembersDelLoadTask.
 * showSelectedMembers redraws the chip row and the confirm button count from a given list. Confirm
 * collects the flagged members from selectedMembers, and kickMembers sends one kick request for
 * the first of them, handing the rest to RemoveMemberResponseHandler. selectedMembers is the list
 * given to the adapter, so the flags sit on the same objects the rows display.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.chat.bean.MessageGroupCreateResult;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.receiver.NetworkReceiver;
import com.zenvolio.app.view.common.SearchView;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatGroupMembersDelActivity extends TopBarActivity implements AdapterView.OnItemClickListener {
    ListView listView;
    GroupMemberDelAdapter adapter;
    GroupChatMember selectedMember;
    List<GroupChatMember> selectedMembers = new ArrayList<>();
    MessageGroupCreateResult groupResult;
    String channelId;
    private Button confirmButton;
    HorizontalScrollView scrollView;
    private LinearLayout selectedContainer;
    Handler handler = new ChatGroupMembersDelHandler(this);

    /**
     * Keeps the holder in the row's tag so a recycled row reuses it.
     */
    MemberDelViewHolder getViewHolder(View convertView) {
        MemberDelViewHolder holder = (MemberDelViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new MemberDelViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    void loadGroupInfo(String optionParam) {
        BaseUtils.executeAsyncTask(new GroupMembersDelSearchTask(this, optionParam), new Void[0]);
    }

    private void loadMembers() {
        BaseUtils.executeAsyncTask(new GroupMembersLoadTask(this), new Void[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_group_member);
        setTitle("删除成员");

        channelId = getIntent().getStringExtra("channel_id");
        adapter = new GroupMemberDelAdapter(this, this, selectedMembers);

        listView = (ListView) findViewById(R.id.listview);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        selectedContainer = (LinearLayout) findViewById(R.id.llSelectedContacts);
        // Stays disabled until showSelectedMembers receives a non-empty list.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        SearchView searchView = (SearchView) findViewById(R.id.search_view);
        searchView.setSearchListener(new ChatGroupMembersDelCallback(this));
        loadMembers();
    }


    public void showSelectedMembers(List<GroupChatMember> memberList) {
        // An empty list disables confirm, but the label still shows the count, e.g. "确定 ( 0 )".
        if (memberList.size() <= 0) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
        confirmButton.setText("确定 ( " + memberList.size() + " )");
        // The chip row is rebuilt from scratch on each call, so the list passed in must be the
        // full current selection, not only the changes.
        selectedContainer.removeAllViews();
        for (int i = 0; i < memberList.size(); i++) {
            GroupChatMember member = memberList.get(i);
            EmojiconTextView textView = new EmojiconTextView(getApplicationContext());
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            // Each chip gets its member and the same list, so its click listener can act on that
            // member within the current selection.
            textView.setOnClickListener(new KickMemberClickListener(this, member, memberList));
            // The 3 dp padding and the 5 dp left margin are converted to pixels for the current
            // screen density.
            int i1 = ScreenUtil.dpToPx(3.0F);
            textView.setPadding(i1, i1, i1, i1);
            textView.setText(member.nick_name);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = ScreenUtil.dpToPx(5.0F);
            selectedContainer.addView(textView, params);
        }
        // Scrolling by the screen width pushes toward the end of the row, and HorizontalScrollView
        // clamps this to its maximum scroll. The runnable posted 5 ms later runs after the new
        // chips have been laid out.
        scrollView.scrollTo(ScreenUtil.getScreenSize(this)[0], 0);
        new Handler().postDelayed(new ScrollToStartRunnable(this), 5);
    }

    List<GroupChatMember> getKickedMembers(List<GroupChatMember> members) {
        // A new list is returned, so kickMembers can consume it without shrinking selectedMembers.
        List<GroupChatMember> results = new ArrayList<>();
        for (GroupChatMember member : members) {
            // isShowKikedIcon is a Boolean, so null is treated as not flagged instead of being
            // unboxed.
            if (member.isShowKikedIcon != null && member.isShowKikedIcon) {
                results.add(member);
            }
        }
        return results;
    }

    void kickMembers(final List<GroupChatMember> members) {
        // An empty list sends nothing and shows no progress.
        if (members.size() <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        // This check runs before showProgress, so a failed network check leaves no progress
        // indicator up.
        if (!ChatHelper.isConnected() || !NetworkReceiver.isNetworkAvailable()) {
            BaseUtils.showToastShort(this, "请检查网络");
            return;
        }
        showProgress();
        // The first member is taken off the list, so the list the handler receives holds only the
        // members not yet sent.
        GroupChatMember removeMember = members.remove(0);
        try {
            // iid is this screen's userId, while uid and rid identify the member being removed.
            object.put("iid", userId);
            object.put("cid", channelId);
            object.put("uid", removeMember.uid);
            object.put("rid", removeMember.rid);
            ChatHelper.kickChannel(object, new RemoveMemberResponseHandler(this, removeMember, members));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first so the top bar's own clicks are still handled.
        switch (v.getId()) {
            case R.id.btnConfirm:
                List<GroupChatMember> members = getKickedMembers(selectedMembers);
                kickMembers(members);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        GroupChatMember member = (GroupChatMember) adapter.getItem(position);
        // The current role can never mark itself: a row whose rid equals the current role id is
        // ignored entirely.
        long currentRid = AppApplication.getCurrentUserRole(userId).getId();
        if (member.rid != currentRid) {
            // null counts as unmarked, so the first tap on a fresh member sets the flag to true.
            if (member.isShowKikedIcon != null && member.isShowKikedIcon) {
                member.isShowKikedIcon = false;
            } else {
                member.isShowKikedIcon = true;
            }
            ((ArrayAdapter) parent.getAdapter()).notifyDataSetChanged();
            BaseUtils.executeAsyncTask(new GroupMembersDelLoadTask(this), new Void[0]);
        }
    }
}
