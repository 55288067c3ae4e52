/*
 * Shows a paged, pull-to-refresh list of live videos for the current user role, with a header row
 * for pending uploads and a footer that loads more when the last row appears. Loads go through
 * loadVideos. VideoListListener and VideoListErrorListener write the results into the shared
 * videos, pageNo, pageSize and footer fields, which the package's small listener classes access
 * directly. A tap opens the player for a result that updates the tapped video, and a long press on
 * the user's own video offers deletion. A local broadcast receiver is registered in onViewCreated
 * and unregistered in onDestroy.
 */
package com.zenvolio.app.module.base.video.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.video.activity.VideoPlayNewVersionActivity;
import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app.module.base.video.live.LiveUploadActivity;
import com.zenvolio.app.module.base.video.live.upload.UploadService;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.ComnPraiseParam;
import com.zenvolio.app.network.restful.api.request.livevideo.LiveVideoParam;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveVideoListFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {


    PullToRefreshListView videoList;

    /**
     * Header row added to the list; showUploadHeader and hideUploadHeader toggle its content, and
     * a click on it opens LiveUploadActivity.
     */
    View uploadHeader;

    VideoListAdapter videoAdapter;
    /**
     * Item count of the last page received; when it is below 10 the footer is set to TheEnd.
     */
    int pageSize = 10;
    /**
     * Page requested by the next load-more; a full refresh sets it to 2 and each appended page
     * adds one.
     */
    int pageNo = 1;
    /**
     * List shared with the adapter and changed in place by the response, delete and result
     * handlers.
     */
    List<Video> videos = new ArrayList<>();

    LoadingFooter loadMoreFooter;
    /**
     * Set once the first automatic refresh is scheduled, so onCustomInit does not schedule it
     * again.
     */
    private boolean initialized;
    /**
     * When true, the next onResume schedules a list refresh and clears the flag.
     */
    boolean refreshPending;
    private LiveUpdateReceiver uploadReceiver;
    private LocalBroadcastManager broadcastManager;
    /**
     * Video last opened for playback; onActivityResult updates it when the player returns.
     */
    private Video selectedVideo;

    /**
     * Caches the holder in the row's tag, so a recycled row reuses the views it found the first
     * time.
     */
    VideoItemHolder getViewHolder(View convertView) {
        VideoItemHolder viewHolder = (VideoItemHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new VideoItemHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    /**
     * Creates the empty view only once; later calls see that it is already set and do nothing.
     */
    final void updateEmptyView() {
        if (videoList.getRefreshableView().getEmptyView() == null) {
            View emptyView = EmptyViewFactory.createEmptyViewWithIcon(inflater,
                    R.drawable.empty_ic_video, "暂无视频直播");
            videoList.setEmptyView(emptyView);
        }
    }

    /**
     * Builds a share card whose click payload holds the room number as a nested JSON string, e.g.
     * {"aid":41,"p":"{\"roomNo\":7}"}. A JSONException is only printed, and the card is shared
     * with whatever had been put.
     */
    void shareVideo(Video video) {
        CommonCard commonCard = new CommonCard();
        commonCard.setCardTitle(video.getTitle());
        commonCard.setCardType(0);
        commonCard.setCardImage(video.getCover());
        commonCard.setCardDescr("时间: " + DateUtil.formatDateTimeStamp(video.getCreateTime()));
        JSONObject object = new JSONObject();
        try {
            object.put("aid", 41);
            JSONObject p = new JSONObject();
            p.put("roomNo", video.getRoomNo());
            object.put("p", p.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonCard.setCardClick(object.toString());
        CardShareDialog.getInstance().show(activity, commonCard);
    }



    /**
     * Fills the avatar slots that follow child 0: slot i is child i+1, so a row of 6 children has
     * 5 slots. With 3 roles, slots 0 to 2 show avatars and slots 3 and 4 are hidden. With 5 or
     * more roles, slots 0 to 3 show avatars and slot 4 opens the full list. A null or empty list
     * hides the whole row.
     */
    final void bindAvatars(List<UserRole> likeRoles, LinearLayout parent, String curPraiseKey, final String praiseKey) {
        if (likeRoles != null && likeRoles.size() > 0) {
            parent.setVisibility(View.VISIBLE);
            for (int i = 0; i < parent.getChildCount() - 1; i ++) {
                ImageView img = (ImageView) parent.getChildAt(i + 1);
                if (i < likeRoles.size()) {
                    img.setVisibility(View.VISIBLE);
                    // The last slot opens the full list instead of showing an avatar
                    if (i == parent.getChildCount() - 2) {
                        // The list key joins both keys with an underscore, e.g. "a" and "b" give
                        // "a_b".
                        img.setOnClickListener(new CommonLikeClickListener(this, praiseKey + "_" + curPraiseKey));
                    } else {
                        UserRole userRole = likeRoles.get(i);
                        // Tags the image with the role id of the avatar it shows.
                        img.setTag(userRole.getId());
                        img.setOnClickListener(new ProfileClickListener(this, userRole));
                        Glide.with((Activity) getActivity())
                                .load(BaseUtils.transformImageUrl(userRole.getImgPath(),
                                        30.34f, 30.34f))
                                .placeholder(R.drawable.placeholder_avatar108).bitmapTransform(new com.zenvolio.app.module.base.image.glide.direction.CircleCrop(getActivity())).into(img);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps unused slots taking up space, so the
                    // visible avatars keep their positions.
                    img.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            parent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the one onItemClick uses to open the player.
        switch (requestCode) {
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && videoAdapter != null) {
                        boolean isDelete = data.getBooleanExtra("is_success", false);
                        // A successful delete reported by the player removes the selected video;
                        // the break skips the play-count update.
                        if (isDelete) {
                            videos.remove(selectedVideo);
                            videoAdapter.notifyDataSetChanged();
                            break;
                        }

                    }
                    // Otherwise the play count is raised by one locally, even when no data came
                    // back, instead of reloading the list.
                    if (videoAdapter != null && selectedVideo != null) {
                        selectedVideo.setPlayTimes(selectedVideo.getPlayTimes() + 1);
                        videoAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_live_video, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, which is also where broadcastManager is
        // set.
        broadcastManager.unregisterReceiver(uploadReceiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The upload header is a list row too, so it is checked before any video is looked up.
        if (uploadHeader != null && view == uploadHeader) {
            startActivity(new Intent(activity, LiveUploadActivity.class));
        } else {
            if (videos == null || videos.size() == 0) {
                return;
            }
            Intent intent = new Intent(getActivity(), VideoPlayNewVersionActivity.class);
            // parent.getAdapter() includes the header and footer rows, so the position needs no
            // offset; those rows give null and are ignored.
            Video clickedVideo = (Video) parent.getAdapter().getItem(position);
            if (clickedVideo == null) {
                return;
            }
            selectedVideo = clickedVideo;
            intent.putExtra("room_number", selectedVideo.getRoomNo());
            startActivityForResult(intent, 10);

        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (uploadHeader != null && view == uploadHeader) {
            return false;
        } else {
            Video video = (Video) parent.getAdapter().getItem(position);
            // Only the owner of a video, matched by role id against the current user role, gets
            // the delete dialog. Returning true consumes the long press.
            if (video != null && video.getRid() == AppApplication.getCurrentUserRole(activity.getRoleId()).getId()) {
                ListDialog dialog = new ListDialog().show(getActivity());
                dialog.addItem("删除", new VideoDeleteClickListener(this, video, dialog));
                return true;
            }
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Upload status is checked on every resume; any refresh requested while paused runs
        // afterwards.
        refreshUploadStatus();
        startPendingRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        videoList = (PullToRefreshListView) view.findViewById(R.id.video_lv);
        videoList.setOnItemClickListener(this);
        videoList.setOnRefreshListener(new LiveVideoRefreshListener(this));

        uploadHeader = inflater.inflate(R.layout.header_live_upload_msg, videoList.getRefreshableView(), false);
        videoList.getRefreshableView().addHeaderView(uploadHeader);
        loadMoreFooter = new LoadingFooter(getActivity());
        videoList.getRefreshableView().addFooterView(loadMoreFooter.getView());
        videoList.setOnLastItemVisibleListener(new LiveVideoLoadMoreListener(this));
        videoList.getRefreshableView().setOnItemLongClickListener(this);
        videoAdapter = new VideoListAdapter(this);
        videoList.setAdapter(videoAdapter);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // A receiver left over from an earlier view of this instance is unregistered first, so it
        // is not registered twice.
        if (uploadReceiver != null) {
            broadcastManager.unregisterReceiver(uploadReceiver);
        }
        uploadReceiver = new LiveUpdateReceiver(this);
        // Listens for the upload-view and list update actions sent through LocalBroadcastManager.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenvolio.app.module.base.video.fragment.UPDATE_LIVE_UPLOAD_VIEW");
        intentFilter.addAction("com.zenvolio.app.module.base.video.fragment.UPDATE_LIVE_LIST");
        broadcastManager.registerReceiver(uploadReceiver, intentFilter);
    }

    /**
     * Does nothing when there is no current user role. A refresh asks for page 1 and a load-more
     * asks for pageNo. isLoadMore becomes the listener's append flag, and showLoading is passed on
     * to requestWithProgress.
     */
    void loadVideos(boolean showLoading, boolean isLoadMore) {
        if (AppApplication.getCurrentUserRole(activity.getRoleId()) != null) {
            LiveVideoParam liveVideoParam = new LiveVideoParam();
            liveVideoParam.setIid(String.valueOf(AppApplication.getCurrentUserRole(activity.getRoleId()).getInterestId()));
            liveVideoParam.setRid(AppApplication.getCurrentUserRole(activity.getRoleId()).getId());
            liveVideoParam.setPageNo(isLoadMore ? pageNo : 1);
            requestWithProgress(new ApiRequest(liveVideoParam, new VideoListListener(this, getActivity(), isLoadMore),
                    new VideoListErrorListener(this, getActivity())), showLoading);
        }
    }

    final void startPendingRefresh() {
        // Also sets initialized, so onCustomInit will not schedule a second refresh.
        if (refreshPending) {
            refreshPending = false;
            initialized = true;
            videoList.postDelayed(new RefreshListRunnable(this), 500);
        }
    }

    @Override
    public void onCustomInit(Bundle savedInstanceState) {
        super.onCustomInit(savedInstanceState);
        // On the first call only, LiveVideoRefreshRunnable puts the list into its refresh state
        // after 500 ms.
        if (!initialized) {
            initialized = true;
            videoList.postDelayed(new LiveVideoRefreshRunnable(this), 500);
        }
    }

    final void praiseVideo(Video video) {
        ComnPraiseParam comnPraiseParam = new ComnPraiseParam(AppApplication.getAccessToken());
        comnPraiseParam.setApiIid(AppApplication.getCurrentUserRole(activity.getRoleId()).getInterestId());
        comnPraiseParam.setApiRid(AppApplication.getCurrentUserRole(activity.getRoleId()).getId());
        // Same key point form as the comment request: room number 7 gives "onlineVideo_7".
        comnPraiseParam.setApiKeyPoint("onlineVideo_" + video.getRoomNo());
        // Failures get only the default error handling.
        request(new ApiRequest(comnPraiseParam,
                new PraiseResponseListener(this, getActivity(), video),
                new MyResponseErrorListener(getActivity())));
    }

    final void showUploadHeader() {
        if (uploadHeader != null) {
            uploadHeader.findViewById(R.id.liveUploadContent).setVisibility(View.VISIBLE);
            // Two states. While UploadService reports an upload, the progress bar and an uploading
            // message show. Otherwise the info icon and a waiting-to-publish message show.
            if (UploadService.isUploading()) {
                uploadHeader.findViewById(R.id.infoImg).setVisibility(View.GONE);
                uploadHeader.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                ((TextView) uploadHeader.findViewById(R.id.textView)).setText("直播正在上传");
            } else {
                uploadHeader.findViewById(R.id.infoImg).setVisibility(View.VISIBLE);
                uploadHeader.findViewById(R.id.progressBar).setVisibility(View.GONE);
                ((TextView) uploadHeader.findViewById(R.id.textView)).setText("有待发布的直播");
            }
        }
    }

    final void hideUploadHeader() {
        if (uploadHeader != null) {
            // Only the content is hidden; the header row stays in the list.
            uploadHeader.findViewById(R.id.liveUploadContent).setVisibility(View.GONE);
        }
    }

    final void refreshUploadStatus() {
        BaseUtils.executeAsyncTask(new LiveStateCheckTask(this));
    }
}
