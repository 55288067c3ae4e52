/*
 * Lets the user pick one member to mention and returns that choice to the caller. The intent's
 * type selects the source. Type 2 reads a group channel's cached detail string and also asks
 * ChatHelper for channel info. Type 3 requests club members page by page, starting with a first
 * page of 20. Results reach the list through Runnables posted on the main-thread handler. Typing
 * in the header search box clears searchResults and starts a type-specific background search.
 * Tapping a member sets RESULT_OK with the display name and uid, then finishes.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.ClubHandler;
import com.zenvolio.app.database.handler.GroupChatHandler;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.chat.ClubsMembersParam;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChatAtSomeoneListActivity extends TopBarActivity implements AdapterView.OnItemClickListener{
    long roleId;
    long clubId;
    /**
     * Set only for type 2; clubId is set only for type 3 and otherwise stays 0.
     */
    private String channelId;
    private int type;
    PullToRefreshListView listView;
    LoadingFooter loadingFooter;
    boolean isReady;
    /**
     * True while a member search runs; keystrokes meanwhile start no new search.
     */
    boolean searching;
    /**
     * Pseudo member with uid and rid of -1 and the nickname "全体成员" (all members). It is built in
     * onCreate.
     */
    GroupChatMember allMember ;
    GroupMemberAdapter memberAdapter;
    GroupMemberAdapter searchAdapter;
    ArrayList<GroupChatMember> members = new ArrayList<GroupChatMember>();
    ArrayList<GroupChatMember> searchResults = new ArrayList<GroupChatMember>();
    /**
     * Key for RestfulClient.cancel in search() and onDestroy(); only requests sent with this same
     * object are cancelled by those calls.
     */
    Object requestTag = new Object();
    /**
     * Created during construction on the main thread, so posted Runnables run on the UI thread
     * even when the poster is a network or background callback.
     */
    private Handler handler = new Handler();
    EditText searchEdit;
    ImageView clearButton;
    TextView searchTipView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_at_someone_list);
        setTitle("选择提醒的人");
        // Default -1 matches no case here or in loadData/search, so such an intent shows an empty
        // list.
        type = getIntent().getIntExtra("type",-1);
        roleId = getIntent().getLongExtra("role_id",-1);
        switch (type){
            case 2:
                channelId = getIntent().getStringExtra("channel_id");
                break;
            case 3:
                clubId = getIntent().getLongExtra("id",-1);
                break;
        }

        allMember = new GroupChatMember();
        allMember.uid = -1;
        allMember.rid = -1;
        allMember.avatar = "";
        allMember.nick_name = "全体成员";
        initViews();
        loadData();
    }

    private void loadData(){
        switch (type){
            case 2:
                try {
                    // The whole type 2 member set comes from one cached string, so the footer goes
                    // straight to its end state with no paging.
                    loadingFooter.setState(FooterState.TheEnd);
                    String s = GroupChatHandler.getGroupChannelDetail(roleId,channelId);
                    showSearchResult(s,false);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cid",channelId);
                    ChatHelper.getChannelInfo(jsonObject,new ChatDataHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // First page: query timestamp 0, no name filter, no role filter, page size 20,
                // replacing current rows.
                requestMembers(0, "",null, 20, true, false, this);
                break;

        }
    }

    /**
     * Removes the first member whose uid is the logged-in user. The break is required because
     * removing inside a for-each and then continuing would throw ConcurrentModificationException.
     */
    final void removeSelf() {
        for (GroupChatMember m : members) {
            if(AppApplication.getLoginUserId()==m.uid)
            {members.remove(m);
                break;}
        }
    }



    GroupMemberViewHolder findHolder(View view) {
        GroupMemberViewHolder holder = (GroupMemberViewHolder) view.getTag();
        if (holder == null) {
            holder = new GroupMemberViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }
    /**
     * Wraps the club id, page size, optional role filter, nickname filter and timestamp into one
     * API request. Response and error listeners get the page size, search name and showMe. The tag
     * lets callers cancel it later.
     */
    final void requestMembers(long timestamp, String searchName,Integer clubRole, int pageSize, boolean removeAll, boolean showMe, Object tag) {
        ClubsMembersParam param = new ClubsMembersParam(AppApplication.getAccessToken());
        param.setApiCid(clubId);
        param.setApiNumber(pageSize);
        param.setApiClubRole(clubRole);
        param.setApiRoleNickname(searchName);
        param.setApiQueryTimestamp(timestamp);
        ApiRequest request = new ApiRequest(param,
                new MembersResponseListener(this, this,pageSize,searchName, showMe), new MembersErrorListener(
                this, this));

        sendRequestWithTag(request, tag, removeAll);
    }
    void showMembers(String searchName,List<ClubMember> members, boolean isFirstPage, boolean removeAll) {
        // Only a null list stops here; size() is never negative, so an empty page is still posted.
        if (members == null || members.size() < 0) {
            return;
        }
        // The list update is posted to run later on the UI thread. The first page is saved to
        // ClubHandler immediately on the calling thread, so the save happens before the update.
        handler.post(new MemberListUpdater(this,removeAll, members,searchName));
        if (isFirstPage) {
            ClubHandler.saveMembers(members,clubId);
        }
    }

    void showSearchResult(String s,boolean isFirstPage){
        handler.post(new GroupCreateResultRunnable(this,s,isFirstPage));
    }

    /**
     * Results are cleared before either task starts. Type 3 first cancels pending requests tagged
     * requestTag. Other types only clear.
     */
    void search(String search){
        searchResults.clear();
        if(3==type){
            RestfulClient.cancel(requestTag);
            BaseUtils.executeAsyncTask(new MemberFilterTask(this, search));
        }else if(2==type){
            BaseUtils.executeAsyncTask(new MemberSearchTask(this, search));
        }

    }
    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        loadingFooter = new LoadingFooter(this);
        // Footer and header are both added before setAdapter; ListView before API 19 rejects
        // headers or footers added after an adapter is set.
        listView.getRefreshableView().addFooterView(loadingFooter.getView());
        listView.setOnLastItemVisibleListener(new ChatAtSomeoneLoadMoreListener(this));
        memberAdapter = new GroupMemberAdapter(this,this,0,members);
        initHeader();
        listView.setAdapter(memberAdapter);
        // Built over searchResults but not attached here; memberAdapter stays the list's adapter.
        searchAdapter = new GroupMemberAdapter(this,this,0,searchResults);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new KeyboardHideScrollListener(this));


    }

    private void initHeader(){
        View headView = getLayoutInflater().inflate(R.layout.header_at_member_search, null);
        searchEdit = (EditText) headView.findViewById(R.id.etSearch);
        clearButton = (ImageView) headView.findViewById(R.id.ivClear);
        searchTipView = (TextView) headView.findViewById(R.id.tvSearch);
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        searchEdit.setOnTouchListener(new HideOnTouchListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        listView.getRefreshableView().addHeaderView(headView);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps tagged responses from arriving after the activity is torn down.
        RestfulClient.cancel(requestTag);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseUtils.hideSoftInput(this);
        // The list wraps memberAdapter with its header and footer, so position counts the header
        // row and getItem goes through that wrapper.
        GroupChatMember member =  (GroupChatMember)parent.getAdapter().getItem(position);
        // header and footer rows carry no member
        if (member == null) {
            return;
        }
        Intent intent = new Intent();
        // A non-empty remark name wins over the nickname, e.g. remark "Lee" and nick "lee88"
        // return "Lee".
        if(TextUtils.isEmpty(member.remark_name)){
            intent.putExtra("name",member.nick_name);

        }else {
            intent.putExtra("name", member.remark_name);
        }
        // For the all-members entry this is -1.
        intent.putExtra("user_id",member.uid);
        setResult(RESULT_OK,intent);
        finish();
    }
}
