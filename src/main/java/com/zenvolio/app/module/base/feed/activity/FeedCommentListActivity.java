/*
 * Shows comments for the role of userId in a pull-to-refresh list that pages by creation time, and
 * opens the commented item when a row is tapped. onCreate builds the views and requests the first
 * page with a time of zero. A pull repeats that first-page request, and reaching the last row asks
 * for the page after the last loaded comment. Every request goes through loadComments to response
 * and error listeners that are given this activity. A tap parses the comment's key point to choose
 * the target screen.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.module.base.video.activity.VideoPlayNewVersionActivity;
import com.zenvolio.app.module.outdoors.activity.OutDoorsCommentActivity;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.network.restful.api.request.feed.ComponentCommentGetbyRidParam;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 评论列表页
 */
public class FeedCommentListActivity extends TopBarActivity
        implements AdapterView.OnItemClickListener , PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView> {

    PullToRefreshListView infoList;
    BaseAdapter adapter;
    List<Comment> comments;
    /**
     * Set true at construction and again before each pull-driven reload; page loads from
     * onLastItemVisible leave it unchanged.
     */
    boolean refreshing;
    LoadingFooter loadMoreFooter;

    public FeedCommentListActivity(){
        super();
        refreshing = true;
        // The adapter is created here, before onCreate, so initViews can attach it to the list.
        adapter = new CommentListAdapter(this);
    }

    /**
     * Adds the empty view only when none is set yet, so repeated calls do not stack extra views
     * into the list's parent.
     */
    final void ensureEmptyView() {
        if (((ListView)infoList.getRefreshableView()).getEmptyView() == null) {
            View inflate = EmptyViewFactory.createEmptyViewWithIcon(layoutInflater, R.drawable.empty_ic_comment, "暂无评论");
            ((ViewGroup) infoList.getParent()).addView(inflate);
            infoList.setEmptyView(inflate);
        }
    }

    /**
     * Caches the holder in the row's tag: a recycled row reuses its holder, and a fresh row gets
     * one created and stored.
     */
    CommentViewHolder getViewHolder(View convertView) {
        CommentViewHolder holder = (CommentViewHolder) convertView.getTag();
        if(holder==null){
            holder = new CommentViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    /**
     * A ctime of zero asks for the first page; any other value is the creation time of the last
     * loaded comment, where the next page begins.
     */
    private void loadComments(long ctime){
        ComponentCommentGetbyRidParam param = new ComponentCommentGetbyRidParam(AppApplication.getAccessToken());
        param.setApiCtime(ctime);
        param.setApiRid(AppApplication.getCurrentUserRole(userId).getId());
        sendRequest(new ApiRequest(param, new CommentListResponseListener(this,this),
                new FeedCommentListErrorListener(this,this)),false);
    }

    private void initViews(){
        infoList = (PullToRefreshListView) findViewById(R.id.info_list);
        loadMoreFooter = new LoadingFooter(this);
        ((ListView) infoList.getRefreshableView()).addFooterView(loadMoreFooter.getView());
        infoList.setOnRefreshListener(this);
        infoList.setOnLastItemVisibleListener(this);
        infoList.setOnItemClickListener(this);
        infoList.setAdapter(adapter);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshing = true;
        loadComments(0l);
    }

    @Override
    public void onLastItemVisible() {
        // Prevents a second page request while one is loading, and any request once the footer
        // marks the end.
        if (loadMoreFooter.getState() == FooterState.Loading || loadMoreFooter.getState() == FooterState.TheEnd) {
            return;
        }
        // With no loaded comments there is no ctime to continue from. With ctimes 500, 400 and 300
        // loaded, the next call is loadComments(300).
        if (comments == null || comments.isEmpty()) {
            return;
        }
        loadMoreFooter.setState(FooterState.Loading);
        // next page starts after the creation time of the last loaded comment
        loadComments(comments.get(comments.size() - 1).getCtime());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_common_list_info);
        setTitle("评论");
        initViews();
        loadComments(0l);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row was added without data, so tapping it gives null and is ignored.
        final Comment item = (Comment) parent.getItemAtPosition(position);
        if (item == null)
            return;
        String keyPoint = item.getKeyPoint();
        if(TextUtils.isEmpty(keyPoint))
            return;
        // For "note_42", infos is ["note", "42"], giving type 1 and id "42". A key point with no
        // underscore gives one part and is ignored.
        String[] infos = keyPoint.split("_");
        if(infos.length>1) {
            String feedType = infos[0];
            String feedId = infos[1];
            int type = 0;
            switch (feedType) {
                case "onlineVideo":
                    type = 0;
                    break;
                case "note":
                    type = 1;
                    break;
                case "mate":
                    type = 2;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case 0:
                    Intent intent = new Intent(this, VideoPlayNewVersionActivity.class);
                    // The room number is the full remainder after the prefix. For
                    // "onlineVideo_abc_1" it is "abc_1", while feedId would be only "abc".
                    intent.putExtra("room_number", keyPoint.replace("onlineVideo_", ""));
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(this, OutDoorsCommentActivity.class);
                    intent.putExtra("id", feedId);
                    intent.putExtra("extra_title", item.getExt());
                    // Notes and mates open the same screen and differ only in load_type: 1 here, 2
                    // for mates.
                    intent.putExtra("load_type", 1);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(this, OutDoorsCommentActivity.class);
                    intent.putExtra("id", feedId);
                    intent.putExtra("extra_title", item.getExt());
                    intent.putExtra("load_type", 2);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
