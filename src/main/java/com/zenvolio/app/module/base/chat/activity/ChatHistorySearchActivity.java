/*
 * Shows a chat channel's recent messages and switches the same ListView to keyword search results
 * while the user types. onCreate reads the channel id and role id from the intent, builds one
 * adapter over each of two lists, wires the views, then loads one page of up to 10 messages
 * through MessageHandler. searchMessages swaps the list between messageAdapter, with the cover
 * view shown, and searchResultAdapter, with dividers and the cover hidden. Tapping a row opens
 * ChatSearchResultSelectedActivity with that message's autoID, so the hit can be shown among its
 * neighbours.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.adapter.ChatListAdapter;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class ChatHistorySearchActivity extends TopBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Shown while the search text is blank and hidden while search results are listed.
     */
    private View searchCoverView;
    private ListView resultListView;
    private EditText searchEditText;

    private String channelId;
    /**
     * Defaults to 0 when the intent has no "role_id" extra; passed unchanged to every
     * MessageHandler query here.
     */
    private long roleId;
    /**
     * Paging anchor for getMessageObjListByChannelId. It stays -1 until a non-empty page has been
     * loaded.
     */
    private long firstMessageId = -1L;
    private ChatListAdapter messageAdapter;
    private SearchMessageAdapter searchResultAdapter;

    /**
     * Refilled in place by setMessages; the reference handed to messageAdapter in onCreate is
     * never replaced.
     */
    private List<MessageObj> messages = new ArrayList<>();
    /**
     * Refilled in place by searchMessages; the reference handed to searchResultAdapter in onCreate
     * is never replaced.
     */
    private List<MessageObj> searchResults = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history_search);
        setTopBarVisible(false);
        channelId = getIntent().getStringExtra("channel_id");
        roleId = getIntent().getLongExtra("role_id", 0);

        // Both adapters must exist before initViews, which attaches messageAdapter to the list
        // straight away.
        messageAdapter = new ChatListAdapter(this, messages);
        searchResultAdapter = new SearchMessageAdapter(this, this, 0, searchResults);
        initViews();
        loadMessages();
    }

    /**
     * Replaces the list contents. On null or empty input the list ends up empty and firstMessageId
     * keeps its old value; otherwise the first message's id becomes the anchor, e.g. a page
     * starting with id 57 sets firstMessageId to 57.
     */
    private void setMessages(List<MessageObj> messages){
        this.messages.clear();
        if (messages != null && messages.size() > 0) {
            firstMessageId = messages.get(0).id;
            this.messages.addAll(messages);
        }
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Blank text (null, "" or only spaces such as "  ") restores the message list and leaves
     * searchResults as it was; any other text queries by keyword and replaces searchResults, which
     * ends up empty when the query returns null.
     */
    void searchMessages(String searchText) {
        if(searchText == null || searchText.trim().equals("")){
            resultListView.setAdapter(messageAdapter);
            resultListView.setDivider(new ColorDrawable(getResources().getColor(R.color.transparent)));
            searchCoverView.setVisibility(View.VISIBLE);
        }else{
            List<MessageObj> messages = MessageHandler.getMessageObjListByChannelIdAndKeyWords(roleId, channelId, searchText);
            searchResults.clear();
            if(messages != null){
                searchResults.addAll(messages);
            }
            searchResultAdapter.notifyDataSetChanged();
            searchCoverView.setVisibility(View.GONE);
            resultListView.setDivider(getResources().getDrawable(R.drawable.divider));
            // setDivider resets the divider height to the drawable's intrinsic height, so the 1px
            // height has to be set after it.
            resultListView.setDividerHeight(1);
            resultListView.setAdapter(searchResultAdapter);
        }
    }

    private void initViews(){
        searchCoverView = findViewById(R.id.coverView);
        resultListView = (ListView) findViewById(R.id.lv);
        searchEditText = (EditText) findViewById(R.id.etSearch);
        resultListView.setAdapter(messageAdapter);
        resultListView.setOnItemClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        searchCoverView.setOnTouchListener(new TouchConsumeListener(this));
        searchEditText.addTextChangedListener(new HistorySearchTextWatcher(this));
    }

    /**
     * Collects the non-null autoIDs of messages already held as exclusions and asks for at most 10
     * messages anchored at firstMessageId; on the first call from onCreate both the exclusions and
     * the -1 anchor are still empty or unset.
     */
    private void loadMessages(){
        List<Long> excludes = new ArrayList<>();
        if(messages != null && messages.size() > 0){
            for(MessageObj messageObj : messages){
                if(messageObj.autoID != null){
                    excludes.add(messageObj.autoID);
                }
            }
        }

        List<MessageObj> messages = MessageHandler.getMessageObjListByChannelId(roleId, channelId, firstMessageId, 10, excludes);
        setMessages(messages);
    }

    /**
     * Reuses the holder cached in the row's tag and creates and caches one only the first time a
     * row view is seen.
     */
    SearchMessageViewHolder getHolder(View convertView) {
        SearchMessageViewHolder holder = (SearchMessageViewHolder) convertView.getTag();
        if(holder == null){
            holder = new SearchMessageViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the cancel text is handled here, and it closes the screen.
        switch (v.getId()){
            case R.id.tvCancel:
                finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent(this, ChatSearchResultSelectedActivity.class);
        data.putExtra("channel_id", channelId);
        // Read from the parent's current adapter, so the same code serves both the message list
        // and the search results.
        MessageObj obj = (MessageObj) parent.getAdapter().getItem(position);
        // ChatSearchResultSelectedActivity reads this "id" as its starting oldestId.
        data.putExtra("id", obj.autoID);
        data.putExtra("role_id", roleId);
        startActivity(data);
    }
}
