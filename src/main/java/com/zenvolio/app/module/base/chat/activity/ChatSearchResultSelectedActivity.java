/*
 * Shows a channel's messages starting from a selected search hit and pages outward from it.
 * onCreate reads the channel, role and the hit's id (used as the first oldestId), titles the
 * screen with the conversation name, builds a pull-to-refresh list with a loading footer, then
 * onLeftLongClick loads the first page. loadMoreMessages appends older pages anchored at oldestId
 * and loadNewerMessages prepends pages anchored at newestId, and both keep the anchors in step
 * with the list ends. A role id of 0 falls back to the current user's role in every query.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.Bundle;
import android.os.Handler;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.adapter.ChatListAdapter;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索聊天记录，结果选择界面
 */
public class ChatSearchResultSelectedActivity extends TopBarActivity {

    LoadingFooter loadingFooter;
    PullToRefreshListView listView;

    private String channelId;
    private long roleId;
    /**
     * autoID of the last entry in messages, the anchor for the next older page; starts as the "id"
     * extra, or 0 when that extra is missing.
     */
    private long oldestId = -1L;
    /**
     * autoID of the first entry in messages, the anchor for the next newer page.
     */
    private long newestId;

    /**
     * Changed only by loadNewerMessages; false once a newer page comes back empty or with fewer
     * than 10 entries.
     */
    boolean hasMore = true;
    public ChatListAdapter messageAdapter;
    private List<MessageObj> messages = new ArrayList<>();

    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach_result);
        channelId = getIntent().getStringExtra("channel_id");
        roleId = getIntent().getLongExtra("role_id", 0);
        oldestId = getIntent().getLongExtra("id", 0);
        MessageConversation conversation = ConversationHandler.getConversationByChannelId(
                (roleId == 0 ? AppApplication.getCurrentUserRole(userId).getId() : roleId), channelId);
        if(conversation != null){
            setTopBarTitle(conversation.getName());
        }
        messageAdapter = new ChatListAdapter(this, messages);
        initViews();
        onLeftLongClick();
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.result_list);
        loadingFooter = new LoadingFooter(getApplicationContext());
        // The footer goes onto the inner ListView before setAdapter, the order older ListView
        // versions need for footers to show.
        listView.getRefreshableView().addFooterView(loadingFooter.getView());
        listView.setAdapter(messageAdapter);
        listView.setOnRefreshListener(new SearchResultRefreshListener(this));
        listView.setOnLastItemVisibleListener(new SearchResultLoadMoreListener(this));
    }

    /**
     * Drops the first returned entry, appends the rest and moves oldestId to the new last entry.
     * Fewer than 9 remaining marks the end: 10 returned leaves 9 and sets Idle, 6 returned leaves
     * 5 and shows TheEnd after 500 ms.
     */
    public void loadMoreMessages(){
        List<MessageObj> messageObjs = MessageHandler.searchMessageObjListByChannelId(
                (roleId == 0 ? AppApplication.getCurrentUserRole(userId).getId() : roleId), channelId,oldestId);
        if(messageObjs != null){
            messageObjs.remove(0);
            if(messageObjs.size() > 0){
                messages.addAll(messageObjs);
                oldestId = messageObjs.get(messageObjs.size() - 1).autoID;
                messageAdapter.notifyDataSetChanged();
            }
            if(messageObjs.size() < 9){
                loadingFooter.setStateDelayed(FooterState.TheEnd, 500L);
            }else{
                loadingFooter.setState(FooterState.Idle);
            }
        }else{
            loadingFooter.setStateDelayed(FooterState.TheEnd, 500L);
        }
    }

    /**
     * Inserts the page at the top and moves newestId to its first entry without touching the
     * footer, e.g. 4 returned are prepended and hasMore becomes false.
     */
    public void loadNewerMessages(){
        List<MessageObj> messageObjs = MessageHandler.searchUpMessageObjListByChannelId(
                (roleId == 0 ? AppApplication.getCurrentUserRole(userId).getId() : roleId), channelId, newestId);
        if(messageObjs != null && messageObjs.size() > 0){
            hasMore = true;
            messages.addAll(0,messageObjs);
            newestId = messageObjs.get(0).autoID;
            messageAdapter.notifyDataSetChanged();
            if(messageObjs.size() < 10){
                hasMore = false;
            }
        }else{
            hasMore = false;
        }
    }


    /**
     * Replaces the whole list with the page anchored at oldestId, then sets newestId from its
     * first entry and oldestId from its last. Fewer than 10 entries, or none, shows TheEnd after
     * 500 ms. The adapter is notified in every case so that a cleared list is shown too.
     */
    protected void onLeftLongClick() {
        List<MessageObj> messageObjs = MessageHandler.searchMessageObjListByChannelId(
                (roleId == 0 ? AppApplication.getCurrentUserRole(userId).getId() : roleId), channelId, oldestId);
        messages.clear();
        if(messageObjs != null && messageObjs.size() > 0){
            messages.addAll(messageObjs);
            newestId = messageObjs.get(0).autoID;
            oldestId = messageObjs.get(messageObjs.size() - 1).autoID;
            if(messageObjs.size() < 10){
                loadingFooter.setStateDelayed(FooterState.TheEnd, 500L);
            }else{
                loadingFooter.setState(FooterState.Idle);
            }
        }else{
            loadingFooter.setStateDelayed(FooterState.TheEnd, 500L);
        }
        messageAdapter.notifyDataSetChanged();
    }

}
