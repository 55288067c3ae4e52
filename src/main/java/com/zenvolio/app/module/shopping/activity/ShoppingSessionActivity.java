/*
 * Lists business message conversations for the current user role and keeps them up to date.
 * onCreate builds the list and an empty-state view, loads stored conversations with
 * ConversationLoadTask and registers with ChatService; onDestroy unregisters. Incoming messages
 * for this role are merged into the adapter's list by syscode. Tapping a conversation clears its
 * unread count and opens the message list for its syscode, and lists opened for a result can
 * return their syscode so the matching row is marked read.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.BusinessMessageListener;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.database.handler.BusinessMessageConversationHandler;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class ShoppingSessionActivity extends TopBarActivity implements AdapterView.OnItemClickListener, BusinessMessageListener {
    ConversationAdapter conversationAdapter;
    long roleId;
    /**
     * Created on the main thread in onCreate, so the work posted through it runs on the main
     * thread.
     */
    private Handler handler;
    TextView emptyView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_message));
        setContentView(R.layout.fragment_msg);
        ListView listView = (ListView) findViewById(R.id.lv);
        conversationAdapter = new ConversationAdapter(this, new ArrayList<BusinessMessageConversation>());
        listView.setAdapter(conversationAdapter);
        listView.setOnItemClickListener(this);
        // Added over the content frame and hidden; nothing in this class makes it visible.
        emptyView = new TextView(this);
            emptyView.setText(getString(R.string.empty_message));
        emptyView.setTextSize(16.0f);
        emptyView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        emptyView.setLayoutParams(layoutParams);
        ((FrameLayout)findViewById(R.id.content)).addView(emptyView);
        emptyView.setVisibility(View.GONE);
        // onBusinessMessage drops messages for any other role id.
        roleId = AppApplication.getCurrentUserRole(userId).getId();
        // Must be set before registering with ChatService, because a callback from another thread
        // posts through it.
        handler = new Handler();
        // Loading is asynchronous, so the list may still be empty when the listener is registered
        // just below.
        loadConversations();
        ChatService.addSystemListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further callbacks from reaching a destroyed screen.
        ChatService.removeSystemListener(this);
    }

    private void loadConversations() {
        BaseUtils.executeAsyncTask(new ConversationLoadTask(this), new Void[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BusinessMessageConversation conversation = (BusinessMessageConversation) parent.getAdapter().getItem(position);
        if (conversation == null) {
            return;
        }

        // The cleared count is saved and the row redrawn before the next screen opens.
        conversation.setUnreadNumber(0);
        BusinessMessageConversationHandler.saveConversation(conversation);
        conversationAdapter.notifyDataSetChanged();

        // The syscodes here must match each list's getType. Only 40011, 40010 and 40013
        // start with request code 100.
        switch (conversation.getSyscode()) {
            case 40011:
                startActivityForResult(new Intent(this, OrderBusinessMessageListActivity.class), 100);
                break;
            case 40010:
                startActivityForResult(new Intent(ShoppingSessionActivity.this, LogisticsMessageListActivity.class), 100);
                break;
            case 40013:
                startActivityForResult(new Intent(ShoppingSessionActivity.this, ReducePriceMessageListActivity.class), 100);
                break;
            // This list starts without a result, so returning from it does not reach the clearing
            // in onActivityResult.
            case 40012:
                startActivity(new Intent(this, ShoppingAccountInfoListActivity.class));
                break;
        }
    }

    /**
     * Conversations are matched by syscode alone; all other fields are ignored.
     */
    private BusinessMessageConversation findConversation(BusinessMessageConversation conversation) {
        BusinessMessageConversation result = null;

        result = findConversationBySyscode(conversation.getSyscode());

        return result;
    }

    private BusinessMessageConversation findConversationBySyscode(int syscode) {
        BusinessMessageConversation result = null;
        List<BusinessMessageConversation> conversations = conversationAdapter.getItems();
        // A linear scan. If two conversations share a syscode the first one wins, and null is
        // returned when none matches.
        for (BusinessMessageConversation tempConversation : conversations) {
            if (tempConversation.getSyscode() == syscode) {
                result = tempConversation;
                break;
            }
        }


        return result;
    }

    /**
     * Copies the unread count, latest text and latest time, but not the name.
     */
    void copyConversationFields(BusinessMessageConversation src, BusinessMessageConversation dest) {
        dest.setUnreadNumber(src.getUnreadNumber());
        dest.setLatestMsgDesc(src.getLatestMsgDesc());
        dest.setLatestMsgTime(src.getLatestMsgTime());
    }

    @Override
    public void onBusinessMessage(final int type, final BusinessMessage businessMessage) {
        // Chat may call from its socket thread: the list is changed on the UI thread only.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onBusinessMessage(type, businessMessage);
                }
            });
            return;
        }
        // Checked on the main thread after the hop above. For example, a message with rid 7 is
        // dropped when this screen belongs to role 12.
        if (businessMessage.getRid() != roleId) {
            return;
        }

        // A null result ends handling without changing the list.
        BusinessMessageConversation conversation = BusinessMessageConversationHandler.getConversationOf(businessMessage);
        if (conversation == null) {
            return;
        }
        BusinessMessageConversation temp = findConversation(conversation);
        if (temp == null) {
            // A conversation not yet listed goes to the top. A known one is updated in place and
            // keeps its position.
            conversationAdapter.getItems().add(0,conversation);
        } else {
            temp.setName(conversation.getName());
            temp.setLatestMsgDesc(conversation.getLatestMsgDesc());
            temp.setUnreadNumber(conversation.getUnreadNumber());
            temp.setLatestMsgTime(conversation.getLatestMsgTime());
        }
        // ConversationRefreshRunnable runs later on the main thread, after this call has returned.
        handler.post(new ConversationRefreshRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the three lists started with request code 100 are handled.
        if (requestCode != 100) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // The syscode is read from the "type" extra. For example, 40010 clears the conversation
        // with that syscode, and -1 means the extra was absent.
        int syscode = data.getIntExtra("type",-1);
        if (syscode != -1) {
            BusinessMessageConversation conversation = findConversationBySyscode(syscode);
            if (conversation != null) {
                conversation.setUnreadNumber(0);
                conversationAdapter.notifyDataSetChanged();
            }
        }
    }
}
