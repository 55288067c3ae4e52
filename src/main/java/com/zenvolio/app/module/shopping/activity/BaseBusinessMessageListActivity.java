/*
 * Shows one kind of shopping system message, picked by the subclass's getType code, as a list read
 * from the local database in pages of ten. onCreate sets up the adapter and a loading footer, then
 * starts LoadMessagesTask. LoadMoreListener asks for the next page once the footer is Idle,
 * passing lastTime as the cursor. Live messages from ChatService arrive through onBusinessMessage,
 * which moves to the UI thread and puts unseen ones at the top. A tap marks a message read in
 * memory before MarkReadTask saves it.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.activity.PullToRefreshListActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.BusinessMessageListener;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.handler.BusinessMessageConversationHandler;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.module.shopping.adapter.LogisticsMsgAdapter;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseBusinessMessageListActivity extends PullToRefreshListActivity
    implements AdapterView.OnItemClickListener, BusinessMessageListener {
    protected Handler handler;
    LoadingFooter footer;
    protected LogisticsMsgAdapter adapter;
    /**
     * Time of the last message loaded so far, passed as fromTime when the next page is asked for.
     */
    long lastTime;
    View emptyView;
    Long roleId;
    /**
     * Maps each of the four syscodes to the label put into the empty-list text in onCreate.
     */
    static final Map<Integer,String> typeNames = new HashMap<Integer,String>();
    static {
        typeNames.put(40010,"物流");
        typeNames.put(40012,"账户");
        typeNames.put(40013,"降价");
        typeNames.put(40011,"交易");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.setBackgroundColor(getResources().getColor(R.color.gray1));

        // Pull-to-refresh is switched off, so only the footer-driven paging loads more.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        footer = new LoadingFooter(this);
        // The footer starts at TheEnd, so LoadMoreListener does nothing until the first page
        // arrives and updateFooterState decides whether more may follow.
        footer.setState(FooterState.TheEnd);
        listView.getRefreshableView().addFooterView(footer.getView());
        listView.setOnLastItemVisibleListener(new LoadMoreListener(this));

        // Built on the UI thread during onCreate, so its posts run there, which onBusinessMessage
        // relies on.
        handler = new Handler();

        adapter = new LogisticsMsgAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // roleId must be set before loadMessages, because LoadMessagesTask reads it in the
        // background.
        roleId = AppApplication.getCurrentUserRole(userId).getId();
        loadMessages(true, 0);
        // Assigning emptyView after the load starts is enough, because the task's onPostExecute
        // runs on the UI thread only after onCreate returns.
        emptyView = EmptyViewFactory.createEmptyViewWithIcon(getLayoutInflater(),
            R.drawable.empty_ic_shopping_msg, "暂无"+typeNames.get(getType())+"滴消息(〃v〃)");
        // Opening the screen clears the unread count for this type and role, and the broadcast
        // announces the cleared count.
        BusinessMessageConversationHandler.clearUnreadNumber(getType(), roleId);
        BusinessMessageConversationHandler.sendClearUnreadBroadcast(getType(), roleId, this);

        // Registered here and removed in onDestroy, so ChatService stops calling this activity
        // once it is gone.
        ChatService.addSystemListener(this);
    }

    @Override
    protected void onDestroy() {
        ChatService.removeSystemListener(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows with no message behind them, such as the added footer, give null and are ignored.
        BusinessMessage msg = (BusinessMessage) parent.getAdapter().getItem(position);
        if (msg != null) {
            // The row is marked read at once so the redraw shows it; the database write follows in
            // MarkReadTask.
            msg.setIsRead(1);
            adapter.notifyDataSetChanged();
            BaseUtils.executeAsyncTask(new MarkReadTask(this, msg));
        }
    }

    /**
     * The syscode this screen lists: it filters live messages, selects stored ones and keys the
     * unread count.
     */
    public abstract int getType();

    void updateFooterState(final List<BusinessMessage> result) {
        if (result != null) {
            // Fewer rows than the page size of 10 means the store has no more. For example, 7 rows
            // set TheEnd after 300 ms, while exactly 10 set Idle so the next scroll to the bottom
            // loads again.
            if (result.size() < 10) {
                footer.setStateDelayed(FooterState.TheEnd, 300);
            } else {
                footer.setState(FooterState.Idle);
            }
        } else {
            // A null result also ends paging.
            footer.setState(FooterState.TheEnd);
        }
    }

    private boolean hasMessage(BusinessMessage msg) {
        // Linear scan by primary id over the loaded messages, so a message already in the list is
        // not inserted twice.
        for (BusinessMessage message : adapter.getData()) {
            if (message.getPrimary_id().equals(msg.getPrimary_id())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onBusinessMessage(final int type, final BusinessMessage message) {
        // Chat may call from its socket thread: the list is changed on the UI thread only.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onBusinessMessage(type, message);
                }
            });
            return;
        }
        // Only messages of this screen's type are kept, and each new one goes in at index 0 so the
        // newest sits on top.
        if (message != null && message.getSyscode() == getType()) {
            if (!hasMessage(message)) {
                adapter.getItems().add(0, message);
                handler.post(new NotifyAdapterRunnable(this));
            }
        }
    }

    protected void loadMessages(boolean isRefresh, long time) {
        // isRefresh true replaces the list and shows progress; false appends the page that follows
        // time.
        BaseUtils.executeAsyncTask(new LoadMessagesTask(this, isRefresh, time));
    }

    @Override
    public void finish() {
        // The unread clearing and broadcast from onCreate are repeated when the screen is left.
        BusinessMessageConversationHandler.clearUnreadNumber(getType(), roleId);
        BusinessMessageConversationHandler.sendClearUnreadBroadcast(getType(), roleId, this);
        Intent intent = new Intent();
        intent.putExtra("type", getType());
        setResult(RESULT_OK);
        super.finish();
    }
}
