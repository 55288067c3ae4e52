/*
 * Shows a paged list of the people who signed up for an outdoor event, and opens a one-to-one chat
 * with a tapped entry. onCreate reads the event type, id, period and iid from the launching
 * Intent. initView binds one of two adapters, over the mates list or the activities list,
 * according to that type, and loadData then sends the request that matches the same type. A
 * further page is requested when the last row becomes visible and the loading footer is neither
 * loading nor at its end. A tap on a row looks up or creates a stored conversation before starting
 * ChatActivity.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGfActGetJoinListParam;
import com.zenvolio.app.network.restful.api.request.outdoors.JoinActivity;
import com.zenvolio.app.network.restful.api.request.outdoors.JoinMate;
import com.zenvolio.app.network.restful.api.request.outdoors.MateGetJoinListParam;
import com.zenvolio.app.network.restful.api.request.outdoors.SimpleActGfActGetJoinListParam;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityActivitiyerListActivity extends TopBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener {

    private PullToRefreshListView listView;
    LoadingFooter loadingFooter;

    //activityType: 2 活动   3 mate   4 simpleAct

    private int activityType;
    /**
     * Id of the event whose sign-ups are listed; onCreate defaults it to -1 when the extra is
     * absent, and it is sent as the mate, activity or simple activity id depending on
     * activityType.
     */
    private long activityId;
    /**
     * Sent only by loadActivityJoinList; it is 0 when the launching Intent has no period extra.
     */
    private long period;
    /**
     * Used both as the request iid and as the key for looking up the current user's role id in
     * every request.
     */
    private long activityIid;
    JoinActivityListAdapter activityAdapter;
    JoinMateAdapter mateAdapter;
    /**
     * These lists back the adapters created in initView; only the list that matches activityType
     * is bound, and the other stays empty.
     */
    List<JoinMate> mates = new ArrayList<>();
    List<JoinActivity> activities = new ArrayList<>();

    /**
     * Page number sent with each request, which always asks for pages of 10 rows; it starts at 1.
     */
    int pageNum = 1;
    /**
     * Dispatches on activityType: 3 loads mates, 2 loads activities and 4 loads simple activities.
     * Any other value, such as the 0 default when the extra is missing, sends no request.
     */
    private void loadData() {
        switch (activityType) {
            case 3:
                loadMates();
                break;
            case 2:
                loadActivityJoinList();
                break;
            case 4:
                loadSimpleActJoinList();
                break;
        }

    }

    /**
     * Builds the mate join-list request. The role id comes from
     * AppApplication.getCurrentUserRole(activityIid), so a null role there would throw a
     * NullPointerException before anything is sent.
     */
    private void loadMates() {
        MateGetJoinListParam param = new MateGetJoinListParam(AppApplication.getAccessToken());
        param.setApiUid(AppApplication.getLoginUserId());
        param.setApiIid(activityIid);
        param.setApiRid(AppApplication.getCurrentUserRole(activityIid).getId());
        param.setApiPageNum(pageNum);
        param.setApiPageSize(10);
        param.setApiMateId(activityId);
        ApiRequest request = new ApiRequest(param, new JoinListResponseListener(this, this),
                new ActivityListErrorListener(this, this));
        sendRequest(request, false);
    }

    /**
     * Same shape as loadMates but for type 2: it also sends period and uses the activity join-list
     * response and error listeners.
     */
    private void loadActivityJoinList() {
        ActivityGfActGetJoinListParam param = new ActivityGfActGetJoinListParam(AppApplication.getAccessToken());
        param.setApiUid(AppApplication.getLoginUserId());
        param.setApiIid(activityIid);
        param.setApiRid(AppApplication.getCurrentUserRole(activityIid).getId());
        param.setApiPageNum(pageNum);
        param.setApiPageSize(10);
        param.setApiActivityId(activityId);
        param.setApiPeriod(period);
        ApiRequest request = new ApiRequest(param, new ActivityJoinListResponseListener(this, this),
                new ActivitiyerListErrorListener(this, this));
        sendRequest(request, false);
    }

    /**
     * Type 4 variant; the event id goes into the simple-act id field, and no period is sent.
     */
    private void loadSimpleActJoinList() {
        SimpleActGfActGetJoinListParam param = new SimpleActGfActGetJoinListParam(AppApplication.getAccessToken());
        param.setApiUid(AppApplication.getLoginUserId());
        param.setApiIid(activityIid);
        param.setApiRid(AppApplication.getCurrentUserRole(activityIid).getId());
        param.setApiPageNum(pageNum);
        param.setApiPageSize(10);
        param.setApiSimpleActId(activityId);
        ApiRequest request = new ApiRequest(param, new ActivityJoinListListener(this, this),
                new SimpleActJoinListErrorListener(this, this));
        sendRequest(request, false);
    }

    /**
     * Adds the empty-list placeholder only once, since it checks the inner ListView's empty view
     * first. The placeholder is added to listView's parent, so listView must already sit inside a
     * ViewGroup.
     */
    final void ensureEmptyView() {
        ListView newsList = listView.getRefreshableView();
        if (newsList.getEmptyView() == null) {
            View emptyView;
            emptyView = EmptyViewFactory.createEmptyViewWithIcon(
                    layoutInflater,
                    R.drawable.empty_ic_find,
                    "还没有人报名");
            ViewGroup parent = (ViewGroup) listView.getParent();
            parent.addView(emptyView);
            listView.setEmptyView(emptyView);
        }
    }

    /**
     * Must run after activityType is read, because it picks the adapter. Types 2 and 4 share
     * JoinActivityListAdapter over activities, 3 uses JoinMateAdapter over mates, and any other
     * type binds no adapter.
     */
    private void initView() {
        loadingFooter = new LoadingFooter(this);
        listView = (PullToRefreshListView)findViewById(R.id.listView);
        // The footer is added before setAdapter, so the loading indicator appears as the last row
        // of the list.
        listView.getRefreshableView().addFooterView(loadingFooter.getView());
        // Pull gestures are disabled, so paging is driven only by onLastItemVisible.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
        switch (activityType){
            case 2:
            case 4:
                activityAdapter = new JoinActivityListAdapter(this,this,0,activities);
                listView.setAdapter(activityAdapter);
                break;
            case 3:
                mateAdapter = new JoinMateAdapter(this,this,0,mates);
                listView.setAdapter(mateAdapter);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitiyer_list);
        setTitle("报名列表");
        // The type arrives as a long extra and is narrowed to int; with no extra it is 0, which
        // matches no case in initView or loadData.
        activityType = (int) getIntent().getLongExtra("activity_type",0);
        activityId = getIntent().getLongExtra("activity_id",-1);
        period = getIntent().getLongExtra("period", 0);
        activityIid = getIntent().getLongExtra("activity_iid",0);
        initView();
        // initView runs first, so the adapter is bound before the first request is sent.
        loadData();
    }

    @Override
    public void onLastItemVisible() {
        // Prevents duplicate page requests while one is in flight and after the footer has reached
        // TheEnd.
        if (loadingFooter.getState() != FooterState.Loading && loadingFooter.getState() != FooterState.TheEnd) {
            loadingFooter.setState(FooterState.Loading);
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ivCall:
                // The phone number travels in the view's tag; the cast assumes that any non-null
                // tag is a String.
                if(v.getTag() != null && !TextUtils.isEmpty((String) v.getTag())) {
                    BaseUtils.callPhone(this, (String) v.getTag());
                } else {
                    BaseUtils.showToastShort(this, "手机号码为空");
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through parent's adapter, which also covers the loading footer;
        // anything that is not a JoinActivity or a JoinMate is ignored.
        Object o = parent.getAdapter().getItem(position);
        if(o != null){
            if(o instanceof JoinActivity){
                JoinActivity join = (JoinActivity) o;
                // Chatting with oneself is refused by comparing the row's uid with the login
                // user's id.
                if (join.getUid() == AppApplication.getLoginUserId().longValue()) {
                    BaseUtils.showToastShort(this, "不能跟自己聊天");
                    return;
                }
                // The p2p channel id combines the other side's uid and rid with the login user's
                // id and current role id, and is then used to find an existing conversation for
                // this pair.
                String channel = ChatActivity.buildP2pChannelId(join.getUid(), join.getRid(), AppApplication.getLoginUserId(), AppApplication.getCurrentUserRole(userId).getId());
                MessageConversation conversation = ConversationHandler.getConversationByChannelId(AppApplication.getCurrentUserRole(userId).getId(), channel);
                // When no conversation is stored yet, a type 1 conversation is created from the
                // row's name, label and head, with both role ids set to the current user's role,
                // and saved before the chat opens.
                if (conversation == null) {
                    conversation = new MessageConversation();
                    conversation.setChannelId(channel);
                    conversation.setName(join.getName());
                    conversation.setLabel(join.getLabel());
                    conversation.setAvatar(join.getHead());
                    conversation.setRoleId(AppApplication.getCurrentUserRole(userId).getId());//自己当前的roleid，不是对方的
                    conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(userId).getId());
                    conversation.setType(1);
                    conversation.setLatestMsgTime(System.currentTimeMillis());
                    ConversationHandler.saveConversation(conversation);
                }
                // ChatActivity receives the conversation serialized as JSON under obj, along with
                // its type and with from set to 2.
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("type", conversation.getType());
                intent.putExtra("from", 2);
                intent.putExtra("obj", JsonUtils.toJson(conversation));
                startActivity(intent);
            } else if (o instanceof JoinMate){
                // Same flow as the JoinActivity branch, using the mate row's fields.
                JoinMate join = (JoinMate) o;
                if (join.getUid() == AppApplication.getLoginUserId().longValue()) {
                    BaseUtils.showToastShort(this, "不能跟自己聊天");
                    return;
                }
                String channel = ChatActivity.buildP2pChannelId(join.getUid(), join.getRid(), AppApplication.getLoginUserId(), AppApplication.getCurrentUserRole(userId).getId());
                MessageConversation conversation = ConversationHandler.getConversationByChannelId(AppApplication.getCurrentUserRole(userId).getId(), channel);
                if (conversation == null) {
                    conversation = new MessageConversation();
                    conversation.setChannelId(channel);
                    conversation.setName(join.getName());
                    conversation.setLabel(join.getLabel());
                    conversation.setAvatar(join.getHead());
                    conversation.setRoleId(AppApplication.getCurrentUserRole(userId).getId());//自己当前的roleid，不是对方的
                    conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(userId).getId());
                    conversation.setType(1);
                    conversation.setLatestMsgTime(System.currentTimeMillis());
                    ConversationHandler.saveConversation(conversation);
                }
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("type", conversation.getType());
                intent.putExtra("from", 2);
                intent.putExtra("obj", JsonUtils.toJson(conversation));
                startActivity(intent);
            }
        }
    }
}
