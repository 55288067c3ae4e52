/*
 * Plays one room's video, identified by the room_number extra, with a comment input, heart
 * animation, share card, follow dialog and a mute toggle. onCreate first inflates and wires the
 * views (onShow), then captures the current music volume, then requests the video detail (onHide).
 * The detail, follow, unfollow, praise and refresh requests are answered by listener classes that
 * receive this activity. The video field gates the clear, share and heart actions while it is
 * null. Muting and onDestroy share savedVolume, so the music stream returns to the level held
 * before muting, and onDestroy also clears pending handler messages.
 */
package com.zenvolio.app.module.base.video.activity;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app.module.base.video.detail.CommentAddedCallback;
import com.zenvolio.app.module.base.video.detail.CommentFragment;
import com.zenvolio.app.module.base.video.detail.CommentInputFragment;
import com.zenvolio.app.module.base.video.detail.LiveVideoPlayerFragment;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsCreateResponse;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.network.restful.api.request.livevideo.VideoDetailParam;
import com.zenvolio.app.network.restful.api.request.livevideo.VideoDetailResponse;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app.view.common.HeartFlyView;
import com.zenvolio.app.view.common.KeyBoardListenerView;
import com.zenvolio.app.view.common.WatchVideoUserListView;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app3013.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能 视频播放界面
 */

public class VideoPlayNewVersionActivity extends BaseActivity implements CommentAddedCallback {

    CommentInputFragment commentInput;
    LiveVideoPlayerFragment playerFragment;

    private KeyBoardListenerView rootView;
    private ImageView voiceButton;
    private View bottomLayout;

    /**
     * True while the voice button holds the music stream at zero; it starts false.
     */
    private boolean muted;

    ImageView avatarView;
    TextView nameView;
    TextView userLabelView;

    TextView watchNumView;

    private View userInfoLayout;

    TextView followDialogName;
    TextView descView;

    TextView fansView;

    TextView followsView;

    private TextView followButton;

    CircleImageView dialogAvatar;

    View followView;
    private View commentLayout;

    HeartFlyView heartFlyView;
    private ImageView clearButton;
    private AudioManager audioManager;
    /**
     * Music-stream level to restore: it is read in onCreate and again each time muting begins, and
     * written back on unmute and in onDestroy. For example, with level 7 at start, muting sets 0
     * and unmuting restores 7.
     */
    private int savedVolume;
    CommentFragment commentPanel;
    View commentEditView;
    View watcherLayout;
    AlertDialog followDialog;
    WatchVideoUserListView watchUserListView;

    /**
     * PlayerHandler receives this activity; onDestroy drops its queued callbacks and messages so
     * none run after destruction.
     */
    Handler handler = new PlayerHandler(this);

    /**
     * Builds the detail request for the room taken from the intent, using the role id and interest
     * id of the current role for userId, and sends it with VideoDetailListener handling the
     * result.
     */
    private void onHide() {
        VideoDetailParam param = new VideoDetailParam();
        param.setRoomNo(getIntent().getStringExtra("room_number"));
        param.setRid(String.valueOf(AppApplication.getCurrentUserRole(userId).getId()));
        param.setIid(String.valueOf(AppApplication.getCurrentUserRole(userId).getInterestId()));
        ApiRequest request = new ApiRequest(param,
                new VideoDetailListener(this, this),
                new MyResponseErrorListener(this));
        sendRequest(request, true);
    }

    /**
     * 添加关注
     */

    private void createFriendship(long id) {

        // Posts the target's id as rid to the create-friendship endpoint; FollowListener receives
        // the parsed FriendshipsCreateResponse.
        ApiParam param = new ApiParam();
        param.setUrl(ApiUrls.FRIENDSHIPS_CREATE_URL);
        param.setResponseClazz(FriendshipsCreateResponse.class);
        param.putParam("rid", id);
        ApiRequest request = new ApiRequest(param,
                new FollowListener(this, this),
                new MyResponseErrorListener(this));
        sendRequest(request);
    }

    /**
     * Sends interest id, role id and room number to /online/praise; the video is handed to
     * VideoPraiseListener so the result applies to that same instance.
     */
    private void praise(Video video) {
        ApiParam param = new ApiParam();
        param.putParam("iid", AppApplication.getCurrentUserRole(getInterestId()).getInterestId());
        param.putParam("rid", AppApplication.getCurrentUserRole(getInterestId()).getId());
        param.putParam("roomNo", video.getRoomNo());
        param.setResponseClazz(ApiResponse.class);
        param.setUrl(ApiUrls.BASE_URL + "/online/praise");
        ApiRequest request = new ApiRequest(param,
                new VideoPraiseListener(this, this, video),
                new MyResponseErrorListener(this));
        sendRequest(request, false);
    }


    /**
     * 取消关注
     */

    private void deleteFriendship(long id) {
        // Same shape as createFriendship, but against the destroy endpoint, parsed as a plain
        // ApiResponse and handled by UnfollowListener.
        ApiParam param = new ApiParam();
        param.setResponseClazz(ApiResponse.class);
        param.setUrl(ApiUrls.FRIENDSHIPS_DESTROY_URL);
        param.putParam("rid", id);
        ApiRequest request = new ApiRequest(param,
                new UnfollowListener(this, this),
                new MyResponseErrorListener(this));
        sendRequest(request);
    }

    /**
     * Stream 3 is AudioManager.STREAM_MUSIC. With true, the current level is saved and then set to
     * 0 with no UI flags; with false, the saved level is written back.
     */
    private void setRightTopDotVisible(boolean val) {
        if (val) {
            savedVolume = audioManager.getStreamVolume(3);
            audioManager.setStreamVolume(3, 0, 0);
        } else {
            audioManager.setStreamVolume(3, savedVolume, 0);
        }
    }

    /**
     * With true, the follow dialog's button shows the unfollow label and icon; with false, it
     * shows the follow label. Only the button changes and no request is sent.
     */
    final void setCenterIconMode(boolean val) {
        if (val) {
            followButton.setText("取消关注");
            followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_personne_transaction_care_less, 0, 0, 0);
        } else {
            followButton.setText("添加关注");
            followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_user_other_attention, 0, 0, 0);
        }
    }

    /**
     * Does nothing until the video is loaded. The card's click payload is a JSON object whose p
     * field holds a second JSON object, carrying roomNo, serialised as a string. If a put fails,
     * the exception is printed and the card still gets whatever was built so far.
     */
    private void getLeftIcon() {
        if (video != null) {
            CommonCard card = new CommonCard();
            card.setCardTitle(video.getTitle());
            card.setCardType(0);
            card.setCardImage(video.getCover());
            card.setCardDescr("时间: " + DateUtil.formatDateTimeStamp(video.getCreateTime()));
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("aid", 41);
                JSONObject paramObj = new JSONObject();
                paramObj.put("roomNo", video.getRoomNo());
                jsonObject.put("p", paramObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            card.setCardClick(jsonObject.toString());
            CardShareDialog.getInstance().show(VideoPlayNewVersionActivity.this, card);
        }
    }

    /**
     * Starts null; the clear, share and heart handlers skip their video work while it is null.
     */
    Video video;
    /**
     * Room number from the room_number extra; loadLastInfo sends it with each refresh.
     */
    String roomNo;

    /**
     * Must run before anything touches the view fields, because it inflates the layout and assigns
     * them.
     */
    private void onShow() {
        setContentView(R.layout.activity_video_play);
        watcherLayout = findViewById(R.id.ll_watcher);
        watchUserListView = (WatchVideoUserListView) findViewById(R.id.watch_user_list_view);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        rootView = (KeyBoardListenerView) findViewById(R.id.view_root);
        heartFlyView = (HeartFlyView) findViewById(R.id.heart_fly_view);

        commentEditView = findViewById(R.id.comment_edit);

        findViewById(R.id.iv_heart).setOnClickListener(this);

        final TextView editView = (TextView) findViewById(R.id.tv_edit);
        editView.setOnClickListener(new VideoPlayNewVersionClickListener(this));

        final android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog's views are looked up on followDialogView, so its tv_name, iv_avatar and
        // tv_follow are distinct from the same ids in the activity layout.
        final View followDialogView = getLayoutInflater().inflate(R.layout.dialog_live_follow, null);
        followDialogName = (TextView) followDialogView.findViewById(R.id.tv_name);
        userLabelView = (TextView) followDialogView.findViewById(R.id.tv_user_label);
        descView = (TextView) followDialogView.findViewById(R.id.tv_desc);
        fansView = (TextView) followDialogView.findViewById(R.id.tv_fans);
        followsView = (TextView) followDialogView.findViewById(R.id.tv_follows);
        followButton = (TextView) followDialogView.findViewById(R.id.tv_follow);
        dialogAvatar = (CircleImageView) followDialogView.findViewById(R.id.iv_avatar);
        watchNumView = (TextView) findViewById(R.id.tv_watch_num);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        voiceButton = (ImageView) findViewById(R.id.iv_voice);
        bottomLayout = findViewById(R.id.rl_bottom);
        commentLayout = findViewById(R.id.video_comment_layout);
        userInfoLayout = findViewById(R.id.ll_user_info);
        // Taps on the dialog button go to onClick's tv_follow case, while the layout's own
        // tv_follow view below uses PlayerMenuClickListener instead.
        followButton.setOnClickListener(this);
        builder.setView(followDialogView);
        followDialog = builder.create();
        followView = findViewById(R.id.tv_follow);
        followView.setOnClickListener(new PlayerMenuClickListener(this));
        avatarView.setOnClickListener(new PlayerMenuOpenClickListener(this));
        clearButton.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        // Keyboard show and hide events go to CommentCountListener together with the tv_edit view.
        rootView.setOnKeyBoardListener(new CommentCountListener(this, editView));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so that roomNo is available to loadLastInfo for the activity's whole
        // life.
        roomNo = getIntent().getStringExtra("room_number");
        onShow();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Captured before any muting, so onDestroy restores this level even if the user never
        // mutes.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        onHide();
    }

    @Override
    protected void onDestroy() {
        // Restores the level saved at creation or at the last mute, so closing the screen while
        // muted does not leave the stream silent.
        audioManager.setStreamVolume(3, savedVolume, 0);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCommentAdded(Comment comment) {
        commentPanel.addComment(comment);
    }

    /**
     * 加载最新的视频消息
     */
    final void loadLastInfo(long timeStamp) {
        // Polls /online/getLastInfo for this room with the given timeStamp. VideoRefreshListener
        // handles success and VideoDetailErrorListener handles failure, and both hold this
        // activity.
        ApiParam param = new ApiParam();
        param.setResponseClazz(VideoDetailResponse.class);
        param.setUrl(ApiUrls.BASE_URL + "/online/getLastInfo");
        param.putParam("iid", getInterestId());
        param.putParam("rid", AppApplication.getCurrentUserRole(getInterestId()).getId());
        param.putParam("roomNo", roomNo);
        param.putParam("timeStamp", timeStamp);
        ApiRequest request = new ApiRequest(param,
                new VideoRefreshListener(this, this),
                new VideoDetailErrorListener(this, this));
        sendRequest(request, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow:
                // Reached from the follow dialog's button; isFollow decides whether the video's
                // rid is unfollowed or followed.
                if (video.isFollow()) {
                    deleteFriendship(video.getRid());
                } else {
                    createFriendship(video.getRid());
                }
                break;
            case R.id.iv_clear:
                // bottomLayout's visibility is the toggle state. The watcher row returns only for
                // live videos but is always hidden. Taps before the video is loaded do nothing.
                if (video == null) {
                    break;
                }
                if (bottomLayout.getVisibility() == View.GONE) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    commentLayout.setVisibility(View.VISIBLE);
                    clearButton.setImageResource(R.drawable.live_look_btn_full);
                    playerFragment.showControlsIfVod();
                    if (video.isLive()) {
                        watcherLayout.setVisibility(View.VISIBLE);
                    }
                    userInfoLayout.setVisibility(View.VISIBLE);
                    voiceButton.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.GONE);
                    clearButton.setImageResource(R.drawable.live_look_btn_narrow);
                    playerFragment.hideControlsIfVod();
                    watcherLayout.setVisibility(View.GONE);
                    userInfoLayout.setVisibility(View.GONE);
                    voiceButton.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_voice:
                // When muted, the saved level is restored and the mute icon shown; otherwise the
                // level is saved and zeroed and the sound icon shown.
                if (muted) {
                    setRightTopDotVisible(false);
                    muted = false;
                    voiceButton.setImageResource(R.drawable.live_look_btn_mute);
                } else {
                    setRightTopDotVisible(true);
                    muted = true;
                    voiceButton.setImageResource(R.drawable.live_look_btn_sound);
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_share:
                getLeftIcon();
                break;
            case R.id.iv_heart:
                // Every tap animates a heart and, once the video is loaded, sends a praise request.
                heartFlyView.addHeart();
                if (video != null) {
                    praise(video);
                }
                break;
        }
        // Runs after every case, including close, so BaseActivity also sees each click.
        super.onClick(v);
    }
}
