/*
 * Lists the current role's feed notifications from the local FeedNotifyHandler store, 20 at a
 * time. initList picks the first batch from the "from" extra. With 1 it shows unread messages
 * first, falls back to all messages, and adds a history link when few are unread; any other value
 * shows all messages. Scrolling to the end loads the batch after the last shown id. Item taps open
 * FeedDetailActivity, and dialogs handle deleting one message or clearing all. The clear action
 * stays disabled until the list has items.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.AppBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.handler.FeedNotifyHandler;
import com.zenvolio.app.module.base.feed.adapter.FeedNotifyAdapter;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class FeedNotifyCenterActivity extends AppBarActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    ListView listView;
    TextView footerView;
    /**
     * Index of the last visible row, updated on every scroll callback.
     */
    int lastVisiblePosition;
    /**
     * True while another batch of 20 may exist; set false once a batch returns fewer than 20 or
     * null.
     */
    boolean hasMore = true;

    FeedNotifyAdapter adapter;

    /**
     * Backing list shared with the adapter; batches are appended in place and followed by
     * notifyDataSetChanged.
     */
    List<FeedNotifyBean> notifyList = new ArrayList<FeedNotifyBean>();

    private void initList() {
        // Defaults to 1, the unread-first path.
        int from = getIntent().getIntExtra("from", 1);
        listView = (ListView) findViewById(R.id.feed_notify_list);
        View emptyView = EmptyViewFactory.createEmptyViewWithIcon(layoutInflater, R.drawable.empty_ic_comment, "暂无消息");
        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
        adapter = new FeedNotifyAdapter(notifyList, this);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setOnScrollListener(this);

        List<FeedNotifyBean> localList;
        if (from == 1) {
            // 未读取显示：优先显示最近20条未读消息，提供加载历史入口
            localList = FeedNotifyHandler.getInstance().getUnReadFeedNotifys(
                    AppApplication.getCurrentUserRole(userId).getId(), 20);
            long readCount = FeedNotifyHandler.getInstance().getReadCount(
                    AppApplication.getCurrentUserRole(userId).getId());
            // Nothing is unread, so the latest 20 of all messages are shown, with hasMore true
            // only if exactly 20 came back.
            if (localList == null || localList.size() == 0) {
                // 已经全都读完了
                localList = FeedNotifyHandler.getInstance().getFeedNotifys(
                        AppApplication.getCurrentUserRole(userId).getId(), 20);
                hasMore = localList != null && localList.size() == 20;
            } else if (localList.size() < 20 && readCount > 0) {
                // 未读比较少，显示加载全部
                footerView = new TextView(getApplicationContext());
                footerView.setText("查看历史消息");
                footerView.setTextColor(getResources().getColor(R.color.chat_text_color));
                footerView.setGravity(Gravity.CENTER);
                footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(40)));
                listView.addFooterView(footerView);
                footerView.setOnClickListener(new FeedNotifyLoadMoreListener(this));
            } else if (localList.size() >= 20) {
                // A full batch of 20 unread leaves scroll paging on.
                hasMore = true;
            } else {
                // Fewer than 20 unread and a read count of 0 leave nothing more to load.
                hasMore = false;
            }
        } else {
            localList = FeedNotifyHandler.getInstance().getFeedNotifys(
                    AppApplication.getCurrentUserRole(userId).getId(), 20);
            hasMore = localList != null && localList.size() == 20;
        }
        listView.setAdapter(adapter);
        if (localList != null) {
            notifyList.addAll(localList);
            adapter.notifyDataSetChanged();
            // The background task starts only when a batch was loaded, so a null result starts
            // none.
            onLeftLongClick();
        }
        // onCreate disabled the clear action before initList; it is enabled here only for a
        // non-empty list.
        if (notifyList.size() > 0) {
            setRightViewsEnabled(true);
        }
    }

    @Override
    public void onRightClick() {
        // The confirm button clears everything, and the cancel button only dismisses.
        TextButtonsDialog clearDialog = new TextButtonsDialog().show(this);
        clearDialog.setTitle("清空所有消息？");
        clearDialog.addButton("取消", new FeedNotifyCancelListener(this, clearDialog));
        clearDialog.addButton("确定", new FeedNotifyClearAllListener(this, clearDialog));
    }

    /**
     * Runs the clean-up task for the loaded messages in the background.
     */
    public void onLeftLongClick() {
        BaseUtils.executeAsyncTask(new FeedNotifyClearTask(this), new Object[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_notify_center);
        setRightText("清空");
        setRightTextColorList(getResources().getColorStateList(R.color.appbar_text_selector));
        setRightViewsEnabled(false);
        setTitle("消息");
        initList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FeedNotifyBean notifyBean = notifyList.get(position);
        Intent intent = new Intent(this, FeedDetailActivity.class);
        intent.putExtra("id", notifyBean.getFeedId());
        intent.putExtra("feed_show_type", notifyBean.getType());
        // For types 4 and 5 the detail screen opens without the sender name and role id.
        if (notifyBean.getType() != 4 && notifyBean.getType() != 5) {
            intent.putExtra("name", notifyBean.getSenderName());
            intent.putExtra("role_id", notifyBean.getSenderId());
        }
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        TextButtonsDialog deleteDialog = new TextButtonsDialog().show(this);
        deleteDialog.setTitle("删除此消息？");
        deleteDialog.addButton("取消", new FeedNotifyDialogDismissListener(this, deleteDialog));
        deleteDialog.addButton("确定", new FeedNotifyDeleteListener(this, position, deleteDialog));
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }


    /**
     * Remembers the last visible row, used by onScrollStateChanged to load the next page.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisiblePosition = listView.getLastVisiblePosition();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads only when scrolling stops (state 0), the last loaded row is visible and hasMore is
        // set. For example, with 20 items and last visible index 19, it queries up to 20 items
        // after item 19's id.
        if (scrollState == 0 && (lastVisiblePosition + 1 == notifyList.size()) && hasMore) {
            // Index 0 is excluded, so a one-item list never pages.
            if(lastVisiblePosition > 0){
                List<FeedNotifyBean> newList = FeedNotifyHandler.getInstance().getFeedNotifysFiltered(
                        AppApplication.getCurrentUserRole(userId).getId(),
                        notifyList.get(lastVisiblePosition).getId(),
                        20);
                // A short or null batch ends paging; a full batch of 20 leaves hasMore true for
                // the next scroll.
                if (newList == null || newList.size() < 20) {
                    hasMore = false;
                }
                if (newList != null) {
                    notifyList.addAll(newList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
