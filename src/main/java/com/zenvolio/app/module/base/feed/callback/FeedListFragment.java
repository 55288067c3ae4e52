/*
 * An Android fragment that shows a pull-to-refresh list of feed posts and sends feeds created on
 * the device to the server. `type` picks one of five timeline requests, and `queryTimestamp` is
 * the paging cursor for each request. Responses and local additions go through prepareFeeds, which
 * turns each feed's JSON content string into a typed content object before the row is shown. The
 * `feeds` list is shared by reference with the adapter, so each change to it is followed by
 * notifyDataSetChanged. The listener, receiver, task and runnable helpers all get `this` and work
 * on its package-private fields. onCreate registers the receivers, onActivityCreated builds the
 * list and starts the first load, and onDestroy unregisters the receivers and cancels the tasks.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.handler.FeedHandler;
import com.zenvolio.app.database.handler.FeedNotifyHandler;
import com.zenvolio.app.database.handler.FeedNotifyObserver;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.feed.activity.FeedDetailActivity;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;
import com.zenvolio.app.module.base.feed.adapter.FeedListAdapter;
import com.zenvolio.app.module.base.feed.bean.FeedContentAd;
import com.zenvolio.app.module.base.feed.bean.FeedContentCard;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;
import com.zenvolio.app.module.base.feed.bean.FeedContentRepost;
import com.zenvolio.app.module.base.feed.bean.FeedContentText;
import com.zenvolio.app.module.base.feed.bean.FeedContentVideo;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.module.base.feed.publish.FeedVideoUploadTask;
import com.zenvolio.app.module.base.image.compress.BitmapCompressUtils;
import com.zenvolio.app.module.base.video.thumbnail.VideoThumbnails;
import com.zenvolio.app.network.NetworkUtil;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.network.restful.api.request.feed.FeedCardCreateParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedImageCreateParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedSubjectListResponse;
import com.zenvolio.app.network.restful.api.request.feed.FeedTextCreateParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedVideoCreateParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsClubTimelineParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsForwardParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsHomeTimelineParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsSquareTimelineParam;
import com.zenvolio.app.network.restful.api.request.feed.FeedsTimelineResponse;
import com.zenvolio.app.network.restful.api.request.feed.FeedsUserTimelineParam;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.OperateActionRouter;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as click listener for the four subject labels, item-click listener for the list rows, and
 * FeedNotifyObserver for notification counts, which it receives only for the current user role.
 */
public class FeedListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, FeedNotifyObserver {

    /**
     * Stays null until onCreate runs, and onDestroy checks for that null before unregistering the
     * four receivers that onCreate registered with it.
     */
    private LocalBroadcastManager broadcastManager;
    private RepostReceiver updateReceiver;
    private UploadResultReceiver localFeedUpdateReceiver;
    private FeedAddReceiver localFeedAddReceiver;

    /**
     * 获取动态列表
     */
    void loadFeeds(boolean refresh) {
        // Each case builds a different request and pairs it with its own success and error
        // listener, and the `refresh` flag is passed through to the success listener.
        // queryTimestamp is sent as the cursor, so a value of 0 asks for the first page.
        switch (type) {
            case 3:
                // Only the first page of type 3 also loads the recommended subjects panel, so
                // loading later pages does not ask for it again.
                if (queryTimestamp == 0) {
                    loadRecommendSubjects();
                }
                FeedsSquareTimelineParam feedsSquareTimelineParam = new FeedsSquareTimelineParam(AppApplication.getAccessToken());
                // The interest id sent here comes from the current user role for the activity's
                // interest id, not from the activity itself.
                feedsSquareTimelineParam.setApiIid(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
                feedsSquareTimelineParam.setApiAfterTime(queryTimestamp);
                requestWithProgress(new ApiRequest(feedsSquareTimelineParam, new TimelineFirstLoadListener(this, activity, refresh), new TimelineFirstLoadErrorListener(this, activity)), false);
                break;
            case 0:
                FeedsHomeTimelineParam feedsHomeTimelineParam = new FeedsHomeTimelineParam(AppApplication.getAccessToken());
                // Types 0, 1 and 2 all ask for 10 items per page. Type 0 also sets the isBefore
                // flag so that it pages relative to the timestamp.
                feedsHomeTimelineParam.setApiNumber(10);
                feedsHomeTimelineParam.setApiIsBefore(true);
                feedsHomeTimelineParam.setApiQueryTimestamp(queryTimestamp);
                requestWithProgress(new ApiRequest(feedsHomeTimelineParam, new TimelineReloadListener(this, activity, refresh), new TimelineReloadErrorListener(this, activity)), false);
                break;
            case 4:
                ApiParam feedsFeedTimelineParam = new ApiParam();
                feedsFeedTimelineParam.setUrl(ApiUrls.FEED_SUBJECT_TIMELINE);
                feedsFeedTimelineParam.setResponseClazz(FeedsTimelineResponse.class);
                feedsFeedTimelineParam.putParam("baseRoleId", AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
                feedsFeedTimelineParam.putParam("iid", activity.getInterestId());
                feedsFeedTimelineParam.putParam("queryTimestamp", queryTimestamp);
                // The source and club id are sent only when the host is a FeedListActivity, and
                // other hosts send only role, interest and cursor.
                if (activity instanceof FeedListActivity) {
                    feedsFeedTimelineParam.putParam("source", ((FeedListActivity) activity).onLeftLongClick());
                    feedsFeedTimelineParam.putParam("cid", ((FeedListActivity) activity).getClubId());
                }
                requestWithProgress(new ApiRequest(feedsFeedTimelineParam, new TimelineLoadListener(this, activity, refresh), new TimelineLoadErrorListener(this, activity)), false);
                break;
            case 1:
                FeedsUserTimelineParam feedsUserTimelineParam = new FeedsUserTimelineParam(AppApplication.getAccessToken());
                feedsUserTimelineParam.setApiNumber(10);
                // Types 1 and 2 cast the activity to FeedListActivity without checking it, so
                // these types must only be used inside that activity or a ClassCastException
                // follows.
                feedsUserTimelineParam.setApiRid(((FeedListActivity)activity).getId());
                feedsUserTimelineParam.setApiQueryTimestamp(queryTimestamp);
                requestWithProgress(new ApiRequest(feedsUserTimelineParam, new FeedsTimelineListener(this, activity, refresh), new FeedsLoadErrorListener(this, activity)), false);
                break;
            case 2:
                FeedsClubTimelineParam feedsClubTimelineParam = new FeedsClubTimelineParam(AppApplication.getAccessToken());
                feedsClubTimelineParam.setApiCid(((FeedListActivity) activity).getClubId());
                feedsClubTimelineParam.setApiNumber(10);
                feedsClubTimelineParam.setApiQueryTimestamp(queryTimestamp);
                requestWithProgress(new ApiRequest(feedsClubTimelineParam, new TimelineMoreListener(this, activity, refresh), new FeedListErrorListener(this, activity)), false);
                break;
            // Any other type sends no request at all, so the list stays as it is.
            default:
                break;
        }
    }

    /**
     * The recommended subjects panel and its four labels are inflated lazily by
     * loadRecommendSubjects and then kept for later reuse.
     */
    View recommendView;
    TextView subjectView1;

    TextView subjectView2;

    TextView subjectView3;

    TextView subjectView4;

    /**
     * 加载推荐主题
     */
    private void loadRecommendSubjects() {
        // The panel is inflated and wired only once. Later first-page loads skip this block and
        // only send the subject list request again.
        if (recommendView == null) {
            recommendView = inflater.inflate(R.layout.layout_recommend_subject, null);
            // The panel root gets its own listener. Taps on the four labels go to this fragment's
            // onClick instead.
            recommendView.setOnClickListener(new EmptyClickListener(this));
            subjectView1 = (TextView) recommendView.findViewById(R.id.tvSubject1);
            subjectView2 = (TextView) recommendView.findViewById(R.id.tvSubject2);
            subjectView3 = (TextView) recommendView.findViewById(R.id.tvSubject3);
            subjectView4 = (TextView) recommendView.findViewById(R.id.tvSubject4);
            subjectView1.setOnClickListener(this);
            subjectView2.setOnClickListener(this);
            subjectView3.setOnClickListener(this);
            subjectView4.setOnClickListener(this);
        }
        // The subject list request is scoped by interest id and the current role id, and the
        // response goes to SubjectListResponseListener.
        ApiParam param = new ApiParam();
        param.setResponseClazz(FeedSubjectListResponse.class);
        param.setUrl(ApiUrls.FEED_SUBJECT_LIST);
        param.putParam("iid", activity.getInterestId());
        param.putParam("baseRoleId", AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        requestWithProgress(new ApiRequest(param, new SubjectListResponseListener(this, activity), new SubjectListErrorListener(this, activity)), false);
    }

    @Override
    public void onClick(View v) {
        // All four subject labels behave the same way: their current text is passed to openTopic.
        // Any other view is ignored.
        if (v instanceof TextView) {
            switch (v.getId()) {
                case R.id.tvSubject1:
                    openTopic(((TextView) v).getText().toString());
                    break;
                case R.id.tvSubject2:
                    openTopic(((TextView) v).getText().toString());
                    break;
                case R.id.tvSubject3:
                    openTopic(((TextView) v).getText().toString());
                    break;
                case R.id.tvSubject4:
                    openTopic(((TextView) v).getText().toString());
                    break;
            }
        }
    }

    /**
     * 打开话题动态列表
     */
    private void openTopic(String content) {
        // Empty or null text opens nothing. Otherwise one leading and one trailing '#' are
        // stripped, so "#abc#" becomes "abc". A single "#" becomes "" after the first strip, the
        // trailing check then fails, and the topic list opens with an empty subject.
        if (!TextUtils.isEmpty(content)) {
            if (content.startsWith("#")) {
                content = content.substring(1);
            }
            if (content.endsWith("#")) {
                content = content.substring(0, content.length() - 1);
            }
            Intent intent = new Intent(activity, FeedListActivity.class);
            // Type 4 is the same type that loadFeeds serves with the subject timeline request, so
            // the new list shows feeds for this subject.
            intent.putExtra("type", 4);
            intent.putExtra("subject", content);
            activity.startActivity(intent);
        }
    }

    /**
     * onDestroy cancels this task if it is set. Nothing in this class assigns it.
     */
    AsyncTask feedLoadTask;
    /**
     * Holds the LoadFeedsTask that loadInitialFeeds starts, so that onDestroy can cancel it.
     */
    private AsyncTask timelineTask;

    /**
     * Selects the timeline request, the adapter's list type, the empty-view text and whether the
     * notify listener is removed on destroy. initListView copies it into the adapter, so setType
     * must come before onActivityCreated.
     */
    int type;
    /**
     * 解析单条动态内容，notify 为 true 时追加到列表
     */
    final void addFeed(MyFeed feed, boolean notify) {
        // Wraps the one feed in a list so it goes through the same parsing path as a page of
        // feeds. With notify false the feed is only parsed and is not added to the list.
        List<MyFeed> feeds = new ArrayList<>();
        feeds.add(feed);
        prepareFeeds(feeds, notify);
    }

    void removeFeeds(List<MyFeed> feeds) {
        // A single iterator is shared by the outer loop and never rewinds. Each search resumes
        // just after the previous match, so feeds are found only when `feeds` gives them in the
        // same order they have in this.feeds.
        Iterator<MyFeed> leakIterator = this.feeds.iterator();
        for (MyFeed oldFeed : feeds) {
            while (leakIterator.hasNext()) {
                MyFeed feed = leakIterator.next();
                if (oldFeed.getFeedId() == feed.getFeedId()) {
                    leakIterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Parses each feed's JSON content into the typed slot that matches its feed type (1 text, 2
     * image, 3 video, 5 repost, 8 card, 9 ad). Other types are left unparsed. With notify set,
     * each feed is also appended to the shared list.
     */
    void prepareFeeds(List<MyFeed> feeds, boolean notify) {
        for (MyFeed feed : feeds) {
            switch (feed.getFeedType()) {
                case 1:
                    feed.setFeedContentText(JsonUtils.fromJson(feed.getFeedContent(), FeedContentText.class));
                    break;
                case 2:
                    feed.setFeedContentImage(JsonUtils.fromJson(feed.getFeedContent(), FeedContentImage.class));
                    break;
                case 3:
                    feed.setFeedContentVideo(JsonUtils.fromJson(feed.getFeedContent(), FeedContentVideo.class));
                    break;
                case 5:
                    FeedContentRepost repost = JsonUtils.fromJson(feed.getFeedContent(), FeedContentRepost.class);
                    feed.setFeedContentRepost(repost);
                    // For a repost, the inner feed's content is parsed into the outer feed's own
                    // text, image, video or card slot, so the adapter can draw the reposted body
                    // from the outer feed. An inner type outside 1, 2, 3 and 8 leaves those slots
                    // unset.
                    switch (repost.getFeed().getFeedType()) {
                        case 1:
                            feed.setFeedContentText(JsonUtils.fromJson(repost.getFeed().getFeedContent(), FeedContentText.class));
                            break;
                        case 2:
                            feed.setFeedContentImage(JsonUtils.fromJson(repost.getFeed().getFeedContent(), FeedContentImage.class));
                            break;
                        case 3:
                            feed.setFeedContentVideo(JsonUtils.fromJson(repost.getFeed().getFeedContent(), FeedContentVideo.class));
                            break;
                        case 8:
                            feed.setFeedContentCard(JsonUtils.gson.fromJson(repost.getFeed().getFeedContent(), FeedContentCard.class));
                            break;
                    }
                    break;
                case 8:
                    feed.setFeedContentCard(JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentCard.class));
                    break;
                case 9:
                    feed.setFeedContentAd(JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentAd.class));
                    break;
            }
            // -100 marks a feed whose view type has not been computed yet. Only such feeds get one
            // from the adapter, and a view type that is already set is kept.
            if (feed.getViewType() == -100) {
                feed.setViewType(FeedListAdapter.getFeedViewType(feed));
            }
            // The parsed feed is appended at the end of the list. Callers that need another
            // position, such as addLocalFeed, pass false and insert the feed themselves.
            if (notify) {
                this.feeds.add(feed);
            }
        }
    }

    /**
     * Accepts the same six feed types that prepareFeeds parses: 1, 2, 3, 5, 8 and 9.
     */
    boolean isSupportedFeedType(int feedType) {
        return 1 == feedType
                || 2 == feedType
                || 3 == feedType
                || 5 == feedType
                || 8 == feedType
                || 9 == feedType;
    }


    /**
     * Counts the feeds removed after the detail screen returns result code 100, and is read
     * through getDeletedCount.
     */
    int deletedCount;

    /**
     * 打开动态详情页
     */
    public void openFeedDetail(MyFeed feed, boolean showInput) {
        // The detail screen gets the whole feed as JSON plus this list's type, and request code
        // 201 is matched in onActivityResult.
        Intent intent = new Intent(activity, FeedDetailActivity.class);
        intent.putExtra("feed_string", JsonUtils.toJson(feed));
        intent.putExtra("type", type);
        if (showInput) {
            intent.putExtra("is_show_keyboard", true);
        }
        // When nested in a FeedTabsFragment, the parent starts the activity, so the platform
        // delivers the result to that parent's onActivityResult and not to this fragment's.
        if (getParentFragment() != null && getParentFragment() instanceof FeedTabsFragment) {
            getParentFragment().startActivityForResult(intent, 201);
        } else {
            startActivityForResult(intent, 201);
        }
    }

    /**
     * 删除动态前的确认对话框
     */
    public void confirmDelete(Feed feed) {
        // Shows a two-button dialog. Cancel only dismisses it, and confirm hands the feed to
        // DeleteFeedClickListener.
        TextButtonsDialog dialog = new TextButtonsDialog();
        dialog.show(activity).setTitle("确定删除？").addButton("取消", new DismissDialogClickListener(this, dialog))
                .addButton("确定", new DeleteFeedClickListener(this, dialog, feed));
    }

    /**
     * Set to true the first time onCustomInit runs, so later calls to it take the other branch.
     */
    boolean hasLoaded;

    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        super.onCustomInit(savedInstanceState);
        // The first call only schedules a refresh-mode update after 500 ms. Later calls reload
        // after 500 ms, but only if the list is still empty.
        if (!hasLoaded) {
            hasLoaded = true;
            handler.postDelayed(new UpdateRefreshModeRunnable(this), 500);
        } else if (feeds.size() == 0) {
            handler.postDelayed(new RefreshRunnable(this), 500);
        }
    }

    /**
     * 顶部提示时间
     */
    long lastTipTime;

    FeedNotifyBean notifyBean;

    View headerView;

    View topTipView;

    @Override
    public void onFeedNotifyChanged(FeedNotifyBean bean, long roleId) {
        // Ignores null beans and notifications for any role other than the current one for this
        // activity's interest.
        if (bean == null || roleId != AppApplication.getCurrentUserRole(activity.getInterestId()).getId()) return;
        // Posts the header update to the fragment's handler, so the view work runs on the
        // handler's looper thread and not on the notifier's thread.
        handler.post(new NotifyHeaderRunnable(this, bean));
    }

    /**
     * Lets callers see how many feeds were removed from this list after the detail screen reported
     * a deletion.
     */
    public int getDeletedCount() {
        return deletedCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onDestroy() {
        // Unregisters the same four receivers that onCreate registered, so that broadcasts no
        // longer reach a destroyed fragment.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(updateReceiver);
            broadcastManager.unregisterReceiver(localFeedAddReceiver);
            broadcastManager.unregisterReceiver(localFeedUpdateReceiver);
            broadcastManager.unregisterReceiver(readReceiver);
        }
        // The notify listener is removed only for type 3.
        if (type == 3) {
            FeedNotifyHandler.getInstance().removeListener(this);
        }
        // cancel(true) also interrupts a running background thread, and a cancelled task does not
        // call onPostExecute.
        if (feedLoadTask != null) {
            feedLoadTask.cancel(true);
        }
        if (timelineTask != null) {
            timelineTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Passed to the adapter as owner mode in initListView, so it must be set before
     * onActivityCreated to take effect.
     */
    private boolean onlyMine;

    public void setOnlyMine(boolean onlyMine) {
        this.onlyMine = onlyMine;
    }

    /**
     * 刷新列表
     */
    public void refresh() {
        ((ListView) listView.getRefreshableView()).setSelection(0);
        // Resets the cursor to the first page and loads with refresh false. reload does the same
        // steps but scrolls to the top after sending the request instead of before.
        queryTimestamp = getInitialTimestamp();
        loadFeeds(false);
    }

    /**
     * 重新加载列表并回到顶部
     */
    public void reload() {
        // A cursor of 0 makes loadFeeds ask for the first page, and for type 3 it also reloads the
        // recommended subjects.
        queryTimestamp = getInitialTimestamp();
        loadFeeds(false);
        ((ListView) listView.getRefreshableView()).setSelection(0);
    }

    /**
     * 隐藏顶部提示
     */
    final void hideTopTip() {
        // Acts only when the tip is visible. It clears lastTipTime so the next tip starts fresh,
        // and tells IndexActivity when that activity is the host.
        if (topTipView != null && topTipView.getVisibility() == View.VISIBLE) {
            topTipView.setVisibility(View.GONE);
            lastTipTime = 0;
            if (getActivity() instanceof IndexActivity) {
                ((IndexActivity) getActivity()).onFeedTipHidden();
            }
        }
    }

    View emptyView;

    ImageView emptyImage;

    TextView titleView;

    /**
     * 显示空白动态页面
     */
    final void showEmptyView() {
        // Any existing empty view is made visible first, even when the list has items.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // The message depends on type, but it is used only the first time the empty view is
        // created. The view is then kept, so a later change of type does not change its text.
        if (feeds.size() <= 0) {
            String content = "";
            switch (type) {
                case 3:
                    content = "没有最新，别问我为什么눈‸눈";
                    break;
                case 0:
                    content = "你的好友一定在潜水눈‸눈";
                    break;
                case 4:
                    content = "木有动态，别问我为什么눈‸눈";
                    break;
                case 1:
                    content = "木有动态";
                    break;
                case 2:
                    content = "木有动态，别问我为什么눈‸눈";
                    break;
                default:
                    content = "木有动态，别问我为什么눈‸눈";
                    break;
            }

            if (emptyView == null) {
                emptyView = EmptyViewFactory.createEmptyViewWithIcon(inflater, R.drawable.empty_ic_find, content);
                emptyView.setBackgroundColor(getResources().getColor(R.color.new_bg_gray));
            }
            // Hands the view to the pull-to-refresh list, which shows it whenever the adapter has
            // no items.
            listView.setEmptyView(emptyView);
        }
    }

    void fetchFeeds(long id, long afterTime, boolean notify) {
        // Runs UpdateFeedSendStateTask in the background with the given id, cursor and notify
        // flag.
        BaseUtils.executeAsyncTask(new UpdateFeedSendStateTask(this, id, notify, afterTime));
    }

    void fetchFilteredFeeds(long id, long afterTime, boolean notify, String filterText, String filterImage, ArrayList<String> filterImages) {
        // Passes the filter text, image and image list to UpdateFeedContentTask, which runs in the
        // background.
        BaseUtils.executeAsyncTask(new UpdateFeedContentTask(this, id, notify, afterTime, filterImages, filterText, filterImage));
    }

    /**
     * 获取初始的时间戳
     */
    final long getInitialTimestamp() {
        // Always 0, which the timeline requests treat as a request for the first page.
        return 0;
    }

    void fetchSubjectFeeds(String filterText, String filterImage) {
        // Starts UpdateDraftTask in the background with the given filter text and image.
        BaseUtils.executeAsyncTask(new UpdateDraftTask(this, filterText, filterImage));
    }

    /**
     * Paging cursor sent by loadFeeds. It is reset to getInitialTimestamp on refresh, reload and
     * the first load.
     */
    long  queryTimestamp;

    /**
     * 首次加载列表
     */
    private void loadInitialFeeds() {
        // The task is kept in timelineTask so that onDestroy can cancel it if the fragment goes
        // away while it runs.
        queryTimestamp = getInitialTimestamp();
        timelineTask = new LoadFeedsTask(this);
        BaseUtils.executeAsyncTask(timelineTask);
    }

    /**
     * 替换列表中的动态
     */
    private void replaceFeed(MyFeed newFeed) {
        // Swaps in the new object at the same index as the first feed with a matching id, which
        // keeps the row's position. If no id matches, the list is left unchanged.
        for (int i = 0; i < feeds.size(); i++) {
            if (feeds.get(i).getFeedId() == newFeed.getFeedId()) {
                feeds.remove(i);
                feeds.add(i, newFeed);
                break;
            }
        }
    }

    /**
     * Created in initListView. It is null before onActivityCreated, so methods that notify it
     * check for null first.
     */
    FeedListAdapter adapter;

    /**
     * 初始化动态列表
     */
    private void initListView() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        ((ListView) listView.getRefreshableView()).setSelector(R.color.transparent);
        // The footer is added before setAdapter because ListView on older platform versions
        // rejects footers added after the adapter is set.
        footerView = new LoadingFooter(activity);
        ((ListView) listView.getRefreshableView()).addFooterView(footerView.getView());
        listView.setOnRefreshListener(new RefreshListener(this));
        listView.setOnLastItemVisibleListener(new LoadMoreListener(this));
        // Same ListView as the refreshable view above. It is registered for context menus and gets
        // the adapter.
        ListView mDoubleRow = (ListView) listView.getRefreshableView();
        registerForContextMenu(mDoubleRow);
        // The adapter gets the `feeds` list itself, so changes to this list show up after
        // notifyDataSetChanged.
        adapter = new FeedListAdapter(this, activity, 0, feeds);
        adapter.setFeedListType(type);
        adapter.setOwnerMode(onlyMine);
        // Only pull-down refresh is turned on. Older pages load through the last-item-visible
        // listener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mDoubleRow.setAdapter(adapter);
        ((ListView) listView.getRefreshableView()).setOnItemClickListener(this);
        // Header setup is posted so that it runs after this method returns and the list has its
        // adapter.
        handler.post(new SetupHeaderRunnable(this));
    }

    /**
     * 将动态添加到列表头部并保存为待发送动态
     */
    public void addLocalFeed(MyFeed feed) {
        // Marks the feed as local, so taps on its row show a sending or failed toast instead of
        // opening details.
        feed.setLocalFeed(true);
        addFeed(feed, false);
        // The feed is parsed by addFeed and then inserted at index 0 by hand, so the new feed
        // shows at the top instead of the end.
        feeds.add(0, feed);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            ((ListView) listView.getRefreshableView()).setSelection(0);
        }
        // Stores the feed as a sending feed under the current role id and list type.
        FeedHandler.saveSendingFeed(feed, AppApplication.getCurrentUserRole(activity.getInterestId()).getId(), type);
    }

    /**
     * 对转发数目进行+1
     */
    public void incrementForwardNum(MyFeed feed) {
        // Adds one to the forward count of the first feed with a matching id. Listed feeds are
        // changed in place, so the passed object itself is not changed.
        for (int i = 0; i < feeds.size(); i++) {
            MyFeed f = feeds.get(i);
            if (f.getFeedId() == feed.getFeedId()) {
                f.setForwardNum(f.getForwardNum() + 1);
                break;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Guards sendFeed: while it is true, further calls do nothing.
     */
    boolean sending;

    private void sendCard(FeedCardCreateParam param, final long id) {
        // The local feed id goes to the success listener so it can match the server's reply to the
        // local row.
        requestWithProgress(new ApiRequest(param, new FeedCreateWithIdListener(this, activity, id), new FeedCreateFailListener(this, activity)), false);
    }

    void sendImage(FeedImageCreateParam imageParam, final long id) {
        // The image param already holds the uploaded image URLs at this point, and the listener
        // gets the param and the local id.
        requestWithProgress(new ApiRequest(imageParam, new FeedImageCreateListener(this, activity, imageParam, id), new FeedImageCreateErrorListener(this, activity)), false);
    }

    private void uploadImagesThenSend(final FeedImageCreateParam imageParam, final String[] images, final long id) {
        // Returns without sending anything when there are no images.
        if (images == null || images.length == 0) return;
        List<String> imagePaths = new ArrayList<>(Arrays.asList(images));
        //用来放已上传图片的地址
        JSONArray newImageArray = new JSONArray();
        //先看之前上传过的
        Iterator<String> iter = imagePaths.iterator();
        while (iter.hasNext()) {
            String imageFile = iter.next();
            // uploadedImageUrls maps a local path to its remote URL from an earlier try. With
            // paths [a, b, c] where only a is cached, the array starts as [urlA] and only b and c
            // are compressed and uploaded.
            String imageUrl = uploadedImageUrls.get(imageFile);
            if (imageUrl != null) {
                newImageArray.put(imageUrl);
                iter.remove();
            }
        }
        //全部上传过了
        if (imagePaths.size() == 0) {
            imageParam.setApiImages(newImageArray.toString());
            sendImage(imageParam, id);
        } else {
            //上传新的图片
            String[] bitmapTemp = new String[imagePaths.size()];
            imagePaths.toArray(bitmapTemp);
            // Compression runs first, and its callback gets the param, the local id and the partly
            // filled URL array so it can finish the upload.
            BitmapCompressUtils.compressImages(bitmapTemp, new ImageUploadCallback(this, imageParam, id, newImageArray));
        }
    }

    /**
     * Uploads the compressed file at index i to OSS. The listener gets both path arrays, the index
     * and the growing URL array, so it can go on with the next image or send the feed.
     */
    void uploadImage(FeedImageCreateParam imageParam, final String[] bitmap, String[] bitmapTemp, final int i, long id, JSONArray newImageArray) {
        //刚发送时会在缓存中保存key为缓存文件地址，value为网上地址
        //当要创建时会使用缓存的网络地址，当发送失败时可以找到已上传的图片
        OSSManager.upload(AppApplication.getLoginUserId(), 2, bitmapTemp[i], BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(activity.getInterestId()).getId()), new OssImageUploadListener(this, bitmap, i, newImageArray, bitmapTemp, imageParam, id));
    }

    private void sendText(FeedTextCreateParam textParam, final long id) {
        // Same pattern as sendCard: the local feed id lets the listener match the reply to its
        // row.
        requestWithProgress(new ApiRequest(textParam, new FeedCreateListener(this, activity, id), new FeedCreateErrorListener(this, activity)), false);
    }

    private void sendForward(FeedsForwardParam forwardParam, long id) {
        // Reposts pass the local feed id to their listener in the same way.
        requestWithProgress(new ApiRequest(forwardParam, new FeedCreateSuccessListener(this, activity, id), new FeedCreateFailedListener(this, activity)), false);
    }

    public void sendFeed(MyFeed feed) {
        // Each branch builds its request from the stored feed's fields. Location is stored as a
        // JSON string and is applied only when present.
        if (!sending) {
            sending = true;
            switch (feed.getFeedType()) {
                case 1:
                    FeedTextCreateParam textParam = new FeedTextCreateParam(AppApplication.getAccessToken());
                    textParam.setApiSource(feed.getSource());
                    textParam.setApiIsBelongClub(feed.isBelongClub());
                    Location location = null;
                    if (feed.getLocation() != null) {
                        location = JsonUtils.gson.fromJson(feed.getLocation(), Location.class);
                    }
                    if (location != null) {
                        textParam.setApiLat((float) location.latitude);
                        textParam.setApiLng((float) location.longitude);
                        textParam.setLoc(location.address);
                    }
                    textParam.setApiBelongId(feed.getFeedBelongId());
                    textParam.setApiPhoneType(feed.getPhoneType());
                    FeedContentText feedContentText = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentText.class);
                    textParam.setApiFeedContent(feedContentText.getText());
                    sendText(textParam, feed.getFeedId());
                    break;
                case 2:
                    FeedImageCreateParam imageParam = new FeedImageCreateParam(AppApplication.getAccessToken());
                    imageParam.setApiSource(feed.getSource());
                    imageParam.setApiIsBelongClub(feed.isBelongClub());
                    Location imageLocation = null;
                    if (feed.getLocation() != null) {
                        imageLocation = JsonUtils.gson.fromJson(feed.getLocation(), Location.class);
                    }
                    if (imageLocation != null) {
                        imageParam.setApiLat((float) imageLocation.latitude);
                        imageParam.setApiLng((float) imageLocation.longitude);
                        imageParam.setLoc(imageLocation.address);
                    }
                    imageParam.setApiBelongId(feed.getFeedBelongId());
                    imageParam.setApiPhoneType(feed.getPhoneType());
                    FeedContentImage feedContentImage = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentImage.class);
                    imageParam.setApiFeedContent(feedContentImage.getText());
                    uploadImagesThenSend(imageParam, feedContentImage.getImages(), feed.getFeedId());
                    break;
                case 3:
                    // Off Wi-Fi, a video send stops here and asks the user first. "Send anyway"
                    // goes to SendVideoAnywayClickListener with the same feed.
                    if (!NetworkUtil.isWifi()) {
                        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
                        dialog.setTitle("当前未连接Wifi网络，建议连接Wifi网络后重新发送，否则将可能导致发送缓慢以及带来额外的流量费用损失");
                        dialog.addButton("取消发送", new DismissClickListener(this, dialog));
                        dialog.addButton("仍然发送", new SendVideoAnywayClickListener(this, dialog, feed));
                        return;
                    }
                    // Clears the failure mark so the row shows as sending again before the upload
                    // starts.
                    feed.setSendingFailure(false);
                    adapter.notifyDataSetChanged();
                    uploadVideo(feed);
                    break;
                case 5:
                    FeedsForwardParam forwardParam = new FeedsForwardParam(AppApplication.getAccessToken());
                    forwardParam.setApiSource(feed.getSource());
                    forwardParam.setApiIsBelongClub(feed.isBelongClub());
                    Location forwardLocation = null;
                    if (feed.getLocation() != null) {
                        forwardLocation = JsonUtils.gson.fromJson(feed.getLocation(), Location.class);
                    }
                    if (forwardLocation != null) {
                        forwardParam.setApiLat((float) forwardLocation.latitude);
                        forwardParam.setApiLng((float) forwardLocation.longitude);
                        forwardParam.setLoc(forwardLocation.address);
                    }
                    forwardParam.setApiBelongId(feed.getFeedBelongId());
                    forwardParam.setApiPhoneType(feed.getPhoneType());
                    FeedContentRepost feedContentRepost = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentRepost.class);
                    forwardParam.setApiFeedContent(feedContentRepost.getText());
                    // A repost sends the id of the reposted feed taken from the stored content.
                    // The local feed id is passed separately for the listener.
                    forwardParam.setApiForwardFeedId(feedContentRepost.getFeed().getFeedId());
                    sendForward(forwardParam, feed.getFeedId());
                    break;
                case 8:
                    // Card feeds copy type, title, description, image, URL and click data from the
                    // parsed card content into the request.
                    FeedCardCreateParam rawFeedCardCreateParam = new FeedCardCreateParam(AppApplication.getAccessToken());
                    rawFeedCardCreateParam.setApiSource(feed.getSource());
                    rawFeedCardCreateParam.setApiIsBelongClub(feed.isBelongClub());
                    Location rawLocation = null;
                    if (feed.getLocation() != null) {
                        rawLocation = JsonUtils.gson.fromJson(feed.getLocation(), Location.class);
                    }
                    if (rawLocation != null) {
                        rawFeedCardCreateParam.setApiLat((float) rawLocation.latitude);
                        rawFeedCardCreateParam.setApiLng((float) rawLocation.longitude);
                        rawFeedCardCreateParam.setLoc(rawLocation.address);
                    }
                    rawFeedCardCreateParam.setApiBelongId(feed.getFeedBelongId());
                    rawFeedCardCreateParam.setApiPhoneType(feed.getPhoneType());
                    FeedContentCard feedContentCard = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentCard.class);
                    rawFeedCardCreateParam.setApiFeedContent(feedContentCard.getText());
                    rawFeedCardCreateParam.setApiType(feedContentCard.getType());
                    rawFeedCardCreateParam.setApiTitle(feedContentCard.getTitle());
                    rawFeedCardCreateParam.setApiDescr(feedContentCard.getDescr());
                    rawFeedCardCreateParam.setApiImage(feedContentCard.getImage());
                    rawFeedCardCreateParam.setApiUrl(feedContentCard.getUrl());
                    rawFeedCardCreateParam.setApiClick(feedContentCard.getClick());
                    sendCard(rawFeedCardCreateParam, feed.getFeedId());
                    break;
            }
        }
    }

    /**
     * 上传视频，并发送
     */
    final void uploadVideo(final MyFeed feed) {
        // Builds the video create request from the stored feed, then hands it to
        // FeedVideoUploadTask on a new thread together with the video path, cover, duration and
        // role id.
        FeedContentVideo feedContentVideo = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentVideo.class);
        FeedVideoCreateParam rawFeedVideoCreateParam = new FeedVideoCreateParam(AppApplication.getAccessToken());
        rawFeedVideoCreateParam.setApiPhoneType(feed.getPhoneType());
        rawFeedVideoCreateParam.setApiBelongId(feed.getFeedBelongId());
        if (feed.getLocation() != null) {
            Location location = JsonUtils.gson.fromJson(feed.getLocation(), Location.class);
            rawFeedVideoCreateParam.setApiLat((float) location.latitude);
            rawFeedVideoCreateParam.setApiLng((float) location.longitude);
            rawFeedVideoCreateParam.setLoc(location.address);
        }
        rawFeedVideoCreateParam.setApiIsBelongClub(feed.isBelongClub());
        rawFeedVideoCreateParam.setApiFeedContent(feedContentVideo.getText());
        String localImage = null;
        // A path not starting with "http" is a local file, so a thumbnail is made from it and
        // saved under a name based on the current time. For remote URLs localImage stays null.
        if (!feedContentVideo.getVideoUrl().startsWith("http")) {
            Bitmap bitmap = VideoThumbnails.createThumbnail(feedContentVideo.getVideoUrl(), 1);
            localImage = BitmapUtils.saveBitmap("" + DateUtil.getNow(), bitmap);
        }

        // The duration is cast to int before it is passed on, so any fraction is dropped.
        new Thread(new FeedVideoUploadTask(feed.getFeedId(), rawFeedVideoCreateParam, feedContentVideo.getVideoUrl(),
                feedContentVideo.getVideoImage(), (int) feedContentVideo.getDuration(), localImage,
                AppApplication.getCurrentUserRole(activity.getInterestId()).getId())).start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The list and adapter must exist before the first load starts, because loading adds rows
        // to the adapter's list.
        super.onActivityCreated(savedInstanceState);
        initListView();
        loadInitialFeeds();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyFeed feed;
        // Request code 201 is the detail screen. RESULT_OK carries an updated feed as JSON, and
        // result code 100 carries the id of a deleted feed.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 201:
                    feed = JsonUtils.fromJson(data.getStringExtra("feed_string"), MyFeed.class);
                    // The returned feed is parsed first, so its typed content is filled in before
                    // it replaces the listed feed with the same id.
                    addFeed(feed, false);
                    updateFeed(feed);
                    break;
            }
        } else if (resultCode == 100) {
            switch (requestCode) {
                case 201:
                    // A missing id falls back to -1, which matches no feed unless a feed really
                    // has id -1, so nothing is removed.
                    feed = findFeed(data.getLongExtra("id", -1));
                    if (feed != null) {
                        feeds.remove(feed);
                        adapter.notifyDataSetChanged();
                        deletedCount++;
                    }
                    break;
            }
        }
    }

    private MyFeed findFeed(long id) {
        // Linear scan that returns the first feed with the given id, or null when none matches.
        for (MyFeed feed : feeds) {
            if (feed.getFeedId() == id) {
                return feed;
            }
        }
        return null;
    }

    /**
     * The single list that backs the adapter. Everything that adds, removes or replaces feeds
     * changes this instance.
     */
    List<MyFeed> feeds = new ArrayList<>();

    /**
     * 更新动态信息
     */
    public void updateFeed(MyFeed feed) {
        // Replaces the listed feed by id and redraws only when the adapter exists.
        replaceFeed(feed);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle root1) {
        super.onViewCreated(root, root1);
        // A host gets told that this fragment is attached. Without a host, the empty-state
        // runnable runs after 500 ms.
        if (host != null)
            host.onFragmentAttached(this);
        else {
            handler.postDelayed(new EmptyStateRunnable(this), 500);
        }
    }

    PullToRefreshListView listView;

    LoadingFooter footerView;

    /**
     * Cache from local image path to uploaded URL, which lets a failed image send reuse the
     * uploads that succeeded. It lives as long as this fragment instance.
     */
    HashMap<String, String> uploadedImageUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache and the receivers are set up here, before any view exists, so broadcasts are
        // handled from creation until onDestroy.
        uploadedImageUrls = new HashMap<>();
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localFeedAddReceiver = new FeedAddReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Each receiver listens for one action: adding a local feed, read notices, updates, and
        // local feed upload results.
        filter.addAction("com.zenvolio.app.FeedListFragment.add.LocalFeed");
        broadcastManager.registerReceiver(localFeedAddReceiver, filter);

        readReceiver = new ReadNoticeReceiver(this);
        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("com.zenvolio.app.FeedListFragment.read");
        broadcastManager.registerReceiver(readReceiver, filter3);

        updateReceiver = new RepostReceiver(this);
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("com.zenvolio.app.FeedListFragment.UPDATE");
        broadcastManager.registerReceiver(updateReceiver, filter2);

        localFeedUpdateReceiver = new UploadResultReceiver(this);
        IntentFilter localFeedUpdateFilter = new IntentFilter();
        localFeedUpdateFilter.addAction("com.zenvolio.app.FeedListFragment.update.LocalFeed");
        broadcastManager.registerReceiver(localFeedUpdateReceiver, localFeedUpdateFilter);
    }


    /**
     * 接收已读广播
     */
    private ReadNoticeReceiver readReceiver;

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the fragment, and all delayed runnables here run on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater field rather than the parameter, and keeps the
        // root in rootView for initListView.
        View v = rootView = this.inflater.inflate(R.layout.fragment_feeds, container, false);
        return v;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows of view type 0 are skipped. Any other row is read as a MyFeed.
        if (parent.getAdapter().getItemViewType(position) != 0) {
            MyFeed feed = (MyFeed) parent.getAdapter().getItem(position);
            // A local feed has no server copy yet, so only a toast shows, and its text depends on
            // whether sending failed.
            if (feed.isLocalFeed()) {
                if (feed.isSendingFailure()) {
                    BaseUtils.showToastShort(activity, "请重发...");
                } else {
                    BaseUtils.showToastShort(activity, "动态发送中...");
                }
                return;
            }
            // Ad feeds (type 9) parse an OperateAction from the ad content and route it. All other
            // feeds open the detail screen without the keyboard.
            if (feed.getFeedType() == 9) {
                OperateAction action = JsonUtils.gson.fromJson(feed.getFeedContentAd().getP(), OperateAction.class);
                OperateActionRouter.handleAction(activity, action);
            } else {
                openFeedDetail(feed, false);
            }
        }
    }

    List<String> pendingImages = new ArrayList<>();


}
