package com.zenvolio.app.module.base.chat.conversation;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.ConversationListener;
import com.zenvolio.app.chat.callback.ConversationListenerRegistry;
import com.zenvolio.app.chat.callback.IdSelectListener;
import com.zenvolio.app.chat.callback.LocalMessageListener;
import com.zenvolio.app.chat.callback.MessageSentListener;
import com.zenvolio.app.chat.callback.PositionListener;
import com.zenvolio.app.chat.callback.VoidCallback;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationChangeObserver;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.activity.ChatGroupSettingActivity;
import com.zenvolio.app.module.base.chat.activity.ChatSettingActivity;
import com.zenvolio.app.module.base.chat.adapter.ConversationAdapter;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows conversations sorted by topOrder, highest first, and reports the total unread count to
 * positionListener.
 */
public class ConversationListFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ConversationListener {

    final Handler handler;

    private AsyncTask loadTask;

    private ListView listView;

    ConversationAdapter adapter;

    List<MessageConversation> conversations;

    private PositionListener positionListener;

    private LocalBroadcastManager localBroadcastManager;

    private UnreadCountReceiver unreadCountReceiver;

    /**
     * These listener objects live as long as the fragment, so onDestroy can remove the same
     * instances it registered.
     */
    private ConversationChangeObserver dataListener = new ConversationDataListener(this);
    private MessageSentListener messageSentListener = new MessageReceivedListenerImpl(this);
    private LocalMessageListener localMessageListener = new LocalMessageUpdateListener(this);
    private VoidCallback reloadCallback = new ReloadCallback(this);
    private IdSelectListener idSelectListener = new UserChangeCallback(this);

    int firstVisiblePosition;

    public ConversationListFragment() {
        conversations = new ArrayList<>();
        // The handler is created in the constructor, so it exists before any callback posts to it.
        handler = new ConversationUiHandler(this);
    }

    private void refreshConversationFromMessage(MessageObj msg) {
        // Re-reads the conversation from the database; if it is gone, the list is left unchanged.
        MessageConversation conversation = ConversationHandler
                .getConversationByChannelId(msg.myRoleId, msg.content.cid);
        if (conversation != null) {
            addOrMoveConversation(conversation);
        }
    }

    private boolean containsChannel(String channelId) {
        boolean contain = false;
        int i = 0;
        while (i < conversations.size()) {
            if (conversations.get(i).getChannelId().equals(channelId)) {
                contain = true;
                break;
            } else {
                i++;
            }
        }
        return contain;
    }

    private MessageConversation findConversation(String channelId) {
        int i = 0;
        while (i < conversations.size()) {
            MessageConversation conversation = conversations.get(i);
            if (conversation.getChannelId().equals(channelId)) {
                return conversation;
            } else {
                i++;
            }
        }
        return null;
    }

    /**
     * Moves an existing entry with the same channel id to its sorted slot, or inserts it if
     * absent, then redraws.
     */
    void addOrMoveConversation(MessageConversation conversation) {
        boolean exists = false;
        int i = 0;
        while (i < conversations.size()) {
            if (conversations.get(i).getChannelId().equals(conversation.getChannelId())) {
                exists = true;
                // The old entry is removed after the insert, at i + 1, because inserting at or
                // before i shifts it down one place; for example, an insert at 0 with the old
                // entry at 2 removes index 3.
                conversations.add(getInsertIndex(conversation), conversation);
                conversations.remove(i + 1);
                break;
            } else {
                i++;
            }
        }
        if (!exists) {
            conversations.add(getInsertIndex(conversation), conversation);
        }
        handler.post(new ListRefreshRunnable(this));
    }

    /**
     * Returns the first index whose topOrder is not higher than the given one, so a newcomer goes
     * ahead of equal entries. With orders [5, 3, 0] and 3 this gives 1; an empty list gives 0.
     */
    private int getInsertIndex(MessageConversation conversation) {
        int i = 0;
        while (i < conversations.size()) {
            MessageConversation other = conversations.get(i);
            if (conversation.getTopOrder() >= other.getTopOrder()) {
                return i;
            } else {
                i++;
            }
        }
        return conversations.size();
    }

    private void removeFromList(String channelId) {
        int i = 0;
        while (i < conversations.size()) {
            MessageConversation conversation = conversations.get(i);
            if (conversation.getChannelId().equals(channelId)) {
                conversations.remove(conversation);
                break;
            } else {
                i++;
            }
        }
    }

    MessageConversation findConversationByChannelId(String channelId) {
        MessageConversation conversation;
        int i = 0;
        while (i < conversations.size()) {
            conversation = conversations.get(i);
            if (channelId.equals(conversation.getChannelId())) {
                return conversation;
            } else {
                i++;
            }
        }
        return null;
    }

    /**
     * Clears the counters on the list entry itself and redraws the list 500 ms later.
     */
    private void markConversationRead(MessageConversation conversation) {
        conversation.setUnreadNumber(0);
        conversation.setIsMentioned(false);
        handler.postDelayed(new DataChangeRefreshRunnable(this), 500);
    }

    /**
     * Returns -1 when no entry has this channel id; channelId must not be null.
     */
    final int indexOfChannel(String channelId) {
        int i = 0;
        while (i < conversations.size()) {
            if (channelId.equals(conversations.get(i).getChannelId())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * The empty view is created once and added beside the list, because setEmptyView only toggles
     * a view that is already in the layout.
     */
    final void ensureEmptyView() {
        if (this.listView.getEmptyView() == null) {
            View emptyView = EmptyViewFactory.createEmptyViewWithIcon(this.inflater,
                    R.drawable.empty_ic_chatting_msg, getString(R.string.no_chatting_msg));
            ((ViewGroup) this.listView.getParent()).addView(emptyView);
            this.listView.setEmptyView(emptyView);
        }
    }

    /**
     * Shows the empty view when the list is empty, and hands the new unread total on.
     */
    final void updateEmptyView() {
        ensureEmptyView();
        updateUnreadCount();
    }

    /**
     * Skips null entries; an empty list gives 0.
     */
    private int getTotalUnreadCount() {
        int unreadCount = 0;
        int i = 0;
        while (i < conversations.size()) {
            MessageConversation conversation = conversations.get(i);
            if (conversation != null) {
                unreadCount += conversation.getUnreadNumber();
            }
            i++;
        }
        return unreadCount;
    }

    /**
     * Searches for unread conversations from firstVisiblePosition. Storing i + 1 makes the next
     * call continue past the match, and reaching the last row without a match scrolls back to the
     * top.
     */
    public void scrollToNextUnread() {
        if (conversations == null || firstVisiblePosition >= conversations.size()) {
            return;
        }

        int i = firstVisiblePosition;
        while (i < conversations.size()) {
            MessageConversation conversation = conversations.get(i);
            if (conversation == null || 0 >= conversation.getUnreadNumber() || listView == null) {
                if (i == conversations.size() - 1) {
                    firstVisiblePosition = 0;
                    listView.smoothScrollToPositionFromTop(0, 0);
                }
            } else {
                firstVisiblePosition = i + 1;
                listView.smoothScrollToPositionFromTop(firstVisiblePosition, 0);
                return;
            }
            i++;
        }
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public void onConversationChanged(MessageConversation conversation) {
        loadConversations();
    }

    @Override
    public void onConversationRenamed(MessageConversation conversation, String name) {
        MessageConversation target = findConversation(conversation.getChannelId());
        if (target != null) {
            target.setDraft(name);
            addOrMoveConversation(target);
        } else {
            conversation.setDraft(name);
            conversations.add(getInsertIndex(conversation), conversation);
            handler.post(new NotifyAdapterRunnable(this));
        }
    }

    /**
     * The flag is written before the re-read, so the pinned copy placed at index 0 carries its new
     * order. Unpinning reloads the whole list so the entry returns to its sorted place.
     */
    public void setConversationTop(MessageConversation conversation, boolean isTop) {
        ConversationHandler.setTopConversationFlag(conversation.getRoleId(),
                conversation.getChannelId(), isTop);
        if (isTop) {
            conversations.remove(conversation);
            MessageConversation newTop = ConversationHandler.getConversationByChannelId(
                    conversation.getRoleId(), conversation.getChannelId());
            conversations.add(0, newTop);
            adapter.notifyDataSetChanged();
        } else {
            loadConversations();
        }
    }

    @Override
    public void onMessageReceived(MessageObj msg) {
        // A listed channel is refreshed in place; an unlisted one needs a full reload to appear.
        if (containsChannel(msg.content.cid)) {
            refreshConversationFromMessage(msg);
        } else {
            loadConversations();
        }
    }

    @Override
    public void onTextReceived(String channelId) {
        removeFromList(channelId);
        adapter.notifyDataSetChanged();
        updateUnreadCount();
    }

    public void clearPositionListener() {
        this.positionListener = null;
    }

    public void removeConversation(MessageConversation conversation) {
        conversations.remove(conversation);
        adapter.notifyDataSetChanged();
        // The row leaves the list before the database delete, and the unread total is recomputed
        // from the list afterwards.
        ConversationHandler.deleteConversationByChannelId(conversation.getRoleId(),
                conversation.getChannelId());
        updateUnreadCount();
    }

    public void removeConversationByChannelId(String channelId) {
        Iterator<MessageConversation> iterator = conversations.iterator();
        while (iterator.hasNext()) {
            MessageConversation conversation = iterator.next();
            if (conversation.getChannelId().equals(channelId)) {
                // Returning right after the remove means the iterator is never advanced over the
                // changed list, which would throw ConcurrentModificationException.
                conversations.remove(conversation);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Does nothing until a listener is set; the listener receives the unread total.
     */
    public void updateUnreadCount() {
        if (positionListener != null) {
            positionListener.onPositionSelected(getTotalUnreadCount());
        }
    }

    public void openConversation(MessageConversation conversation) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("type", conversation.getType());
        // The conversation travels to ChatActivity as JSON, together with from and type extras.
        intent.putExtra("obj", JsonUtils.toJson(conversation));
        startActivity(intent);
        markConversationRead(conversation);
    }

    protected void initListView() {
        // Builds the list and adapter only once; the adapter shares the conversations list, so
        // edits show after notifyDataSetChanged.
        if (listView == null) {
            listView = (ListView) rootView.findViewById(R.id.lv);
            adapter = new ConversationAdapter(activity, 0, conversations);
            listView.setAdapter(adapter);
        }
    }

    public void loadConversations() {
        // The newest task is kept so onDestroy can cancel it.
        BaseUtils.executeAsyncTask(this.loadTask = new LoadConversationsTask(this), new Object[0]);
    }

    protected void setListeners() {
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setOnScrollListener(new ConversationScrollListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list must exist before listeners are attached and before loading fills it.
        initListView();
        setListeners();
        loadConversations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every listener registered here is removed again in onDestroy.
        ChatService.addMessageListener(messageSentListener);
        ChatService.addSyncListener(localMessageListener);
        ChatService.addUnreadListener(idSelectListener);
        ConversationListenerRegistry.getInstance().addListener(this);
        ChatSettingActivity.addListener(reloadCallback);
        ChatGroupSettingActivity.addObserver(reloadCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConversationHandler.setListener(dataListener);
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        unreadCountReceiver = new UnreadCountReceiver(this);
        // LocalBroadcastManager delivers only broadcasts sent inside this app, here the
        // unread-count and remark-change actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenvolio.app.fragment.ConversationListFragment.MSG_UNREAD_COUNT_ACTION");
        intentFilter.addAction("action_remark_change");
        localBroadcastManager.registerReceiver(unreadCountReceiver, intentFilter);
        rootView = this.inflater.inflate(R.layout.fragment_msg, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        ChatService.removeMessageListener(messageSentListener);
        ChatService.removeSyncListener(localMessageListener);
        ChatService.removeUnreadListener(idSelectListener);
        ConversationListenerRegistry.getInstance().removeListener(this);
        ChatSettingActivity.removeListener(reloadCallback);
        ChatGroupSettingActivity.removeObserver(reloadCallback);

        if (loadTask != null) {
            // cancel(true) also interrupts the task if it is already running.
            loadTask.cancel(true);
        }
        localBroadcastManager.unregisterReceiver(unreadCountReceiver);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openConversation((MessageConversation) parent.getAdapter().getItem(position));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final MessageConversation conversation = (MessageConversation) parent.getAdapter().getItem(position);
        // The pin option appears only for conversations of the current role, and reads as unpin
        // when topOrder is above 0.
        if (conversation != null) {
            ListDialog dialog = new ListDialog();
            dialog.show(activity)
                    .setTitle(TextUtils.isEmpty(conversation.getName()) ? "聊天" : conversation.getName());
            if (AppApplication.getCurrentUserRole(activity.getInterestId()).getId() == conversation.getRoleId()) {
                dialog.addItem(conversation.getTopOrder() > 0 ? "取消置顶" : "置顶聊天",
                        new TopOrderClickListener(this, dialog, conversation));
            }
            dialog.addItem("删除该聊天", new DeleteClickListener(this, dialog, conversation));
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing the list clears all chat notifications.
        ChatService.cancelAllNotifications();
    }
}
