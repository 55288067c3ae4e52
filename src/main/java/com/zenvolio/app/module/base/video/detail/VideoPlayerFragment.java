/*
 * Plays one video, live or on demand, in a BVideoView with overlay controls, a cover image, a seek
 * bar and a share menu. newInstance stores the video and its length in the arguments and the
 * display options in fields. onCreateView builds the views, a background HandlerThread whose
 * looper drives controlHandler, and the eventHandler. Player callbacks only post numbered messages
 * to eventHandler, and they share playerState under playerLock. Clicks and onResume send message 0
 * to controlHandler, and onDestroyView clears both handlers' queues before quitting the thread.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cyberplayer.core.BVideoView;
import com.bumptech.glide.Glide;
import com.thirdparty.lib.net.util.NetworkChecker;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ShareAvailability;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.base.video.bean.HttpVideo;
import com.zenvolio.app.network.NetworkUtil;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.CollectAddParam;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class VideoPlayerFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, BVideoView.OnCompletionListener, BVideoView.OnErrorListener, BVideoView.OnInfoListener, BVideoView.OnPlayingBufferCacheListener, BVideoView.OnPreparedListener {

	private RelativeLayout videoHolderLayout;
	ImageView coverView;
    View shadowView;
	private LinearLayout controllerLayout;
	private ImageView changeScreenButton;
	private TextView titleView;
	ImageView pauseButton;
	SeekBar progressSeekBar;
	TextView watchTimeView;
	TextView videoTimeView;
	private ImageView shareButton;
	ImageView startPlayButton;
	BVideoView videoView;
	RelativeLayout cacheLayout;
	TextView cacheTipView;
	ProgressBar cacheProgressBar;
	private LinearLayout seekTimeLayout;

	private View topControlView;
	private TextView backButton;
	/**
	 * Recreated on each prepare, because a cancelled java.util.Timer cannot be scheduled again.
	 */
	private Timer hideTimer;
	/**
	 * Also acts as the current mode flag: a MATCH_PARENT height means full screen, and anything
	 * else means portrait.
	 */
	private RelativeLayout.LayoutParams videoLayoutParams;
	private int screenHeight;
	/**
	 * Held weakly, so the bitmap may already be collected when onCreateView reads it; that is why
	 * get() is checked for null there.
	 */
	private WeakReference<Bitmap> coverBitmap;
	private boolean autoPlay;
	private boolean fullScreen;
	private boolean hideShareButton;
	private boolean showTitle = true;
	private boolean showBackButton = true;
	private boolean showChangeScreenButton = true;
	/**
	 * When true, onPause stores the play position of an on-demand video in preferences, keyed by
	 * its URL.
	 */
	boolean saveProgressOnPause = true;
	/**
	 * Starts true. It decides whether the pause button posts message 0 or pauses and resumes the
	 * view itself, whether onResume posts message 0 or falls back to autoPlay, and hideControls
	 * hides nothing while it is true.
	 */
	boolean autoHideControls = true;
	///--------media player state variables--------//
	int playPosition;

	String videoUrl;
	int duration;

	/**
	 * Written from player callbacks; onCompletion and onError reset it to idle under playerLock
	 * and notify one waiter.
	 */
	VideoPlayerState playerState = VideoPlayerState.PLAYER_IDLE;

	/**
	 * Runs at background priority; its looper is quit in onDestroyView, after which messages sent
	 * to controlHandler are no longer handled.
	 */
	private HandlerThread eventThread;

	private Handler controlHandler;
	/**
	 * Receives the numbered messages that player callbacks and touches post; onDestroyView removes
	 * those codes from its queue.
	 */
	ActivityUiHandler eventHandler;

	HttpVideo video;

	TextView completeTipView;
	boolean paused;
	long videoLength;

	boolean isLive;

	/**
	 * Created in onCreateView as a full wake lock with ON_AFTER_RELEASE; onDestroyView releases it
	 * only while held.
	 */
	PowerManager.WakeLock wakeLock;

	/**
	 * Guards playerState together with wait and notify; the completion and error callbacks notify
	 * it after setting the idle state.
	 */
	final Object playerLock = new Object();

	/**
	 * Builds the player around a fresh HttpVideo whose on-demand URL is the given url and whose
	 * title is empty. Only the video and its length go into the arguments; the other options are
	 * written straight into fields. A false fullController hides the title, back and screen-switch
	 * buttons.
	 */
	public static VideoPlayerFragment newInstance(String url, String cover, boolean fullController, boolean saveProgressOnPause, Bitmap coverBitmap, boolean autoPlay, boolean fullScreen, long videoLength, boolean hideShareButton) {
		VideoPlayerFragment fragment = new VideoPlayerFragment();
		Bundle args = new Bundle();
		HttpVideo video = new HttpVideo();
		video.setVodM3u8(url);
		video.setCover(cover);
		video.setTitle("");
		args.putSerializable("video_obj", video);
		args.putLong("video_length", videoLength);
		fragment.setArguments(args);
		if (!fullController) {
			fragment.setTitleVisible(false);
			fragment.setBackVisible(false);
			fragment.setChangeScreenVisible(false);
		}
		fragment.fullScreen = fullScreen;
		fragment.saveProgressOnPause = saveProgressOnPause;
		fragment.coverBitmap = new WeakReference<>(coverBitmap);
		fragment.autoPlay = autoPlay;
		fragment.hideShareButton = hideShareButton;
		return fragment;
	}

	private void initViews() {
		screenHeight = ScreenUtil.getScreenWidth();
		videoHolderLayout = (RelativeLayout)rootView.findViewById(R.id.video_holder_view);
		coverView = (ImageView)rootView.findViewById(R.id.cover);
		// The player view is created in code and added to the holder, then registers this fragment
		// as its prepared, completion, error, info and buffer listener.
		videoView = new BVideoView(getActivity());
		videoHolderLayout.addView(videoView);
		shadowView =  rootView.findViewById(R.id.image_shadow);
		controllerLayout = (LinearLayout)rootView.findViewById(R.id.video_controller);
		controllerLayout.setOnTouchListener(new TouchBlockListener(this));
		seekTimeLayout = (LinearLayout)rootView.findViewById(R.id.seek_time);
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnInfoListener(this);
		videoView.setOnPlayingBufferCacheListener(this);
		videoView.setDecodeMode(1);
		videoView.setRetainLastFrame(true);
		videoHolderLayout.setOnTouchListener(this);
		changeScreenButton = (ImageView)rootView.findViewById(R.id.change_screen);
		pauseButton = (ImageView)rootView.findViewById(R.id.pause);
		startPlayButton = (ImageView)rootView.findViewById(R.id.start_play);
		pauseButton.setOnClickListener(this);
		startPlayButton.setOnClickListener(this);
		changeScreenButton.setOnClickListener(this);
		titleView = (TextView)rootView.findViewById(R.id.live_video_title);
		watchTimeView = (TextView)rootView.findViewById(R.id.watch_time);
		videoTimeView = (TextView)rootView.findViewById(R.id.video_time);
		completeTipView = (TextView)rootView.findViewById(R.id.video_complete_tv);

		backButton = (TextView)rootView.findViewById(R.id.tv_go_back);
		topControlView = rootView.findViewById(R.id.top_control);
		backButton.setOnClickListener(this);
		progressSeekBar = (SeekBar)rootView.findViewById(R.id.sb);
		progressSeekBar.setOnSeekBarChangeListener(this);
		shareButton = (ImageView)rootView.findViewById(R.id.video_share);
		// With hideShareButton set, the share button is hidden and gets no click listener, so it
		// cannot open the share menu.
		if (hideShareButton) {
			shareButton.setVisibility(View.GONE);
		} else {
			shareButton.setOnClickListener(this);
		}
		cacheLayout = (RelativeLayout)rootView.findViewById(R.id.rl_cache);
		cacheTipView = (TextView)rootView.findViewById(R.id.tv_cache);
		cacheProgressBar = (ProgressBar)rootView.findViewById(R.id.pb_cache);
		if (fullScreen) {
			setFullScreen();
			changeScreenButton.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)seekTimeLayout.getLayoutParams();
			params.rightMargin = ScreenUtil.dpToPx(8.0F);
			seekTimeLayout.setLayoutParams(params);
		} else {
			setPortraitScreen();
		}
	}

	/**
	 * Sends a collect request for the video with API type 4. The content is a JSON object of the
	 * video URL, the image URL and the duration as a string, and the video URL is also the unique
	 * key. The creator id is the current user's role for the activity's interest id, and responses
	 * go to the collect and error listeners.
	 */
	void addToCollection(String videoUrl, String imgUrl, int duration) {
		CollectAddParam param = new CollectAddParam(AppApplication.getAccessToken());
		param.setApiType(4);
		Map<String, String> collectParamsMap = new HashMap<String, String>();
		collectParamsMap.put("videoUrl", videoUrl);
		collectParamsMap.put("videoImageUrl", imgUrl);
		collectParamsMap.put("videoLength", duration + "");
		param.setApiCollectContent(new JSONObject(collectParamsMap).toString());
		param.setApiCollectCreatorId(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
		param.setApiUniqKey(videoUrl);
		request(new ApiRequest(param, new CollectAddResponseListener(this, getActivity()), new ErrorResponseListener(this, getActivity())));
	}

	/**
	 * Opens the conversation picker with type 9 and the cover, URL and length as extras, for
	 * forwarding the video into a chat.
	 */
	void forwardToChat(String coverImg, String videoUrl, long duration) {
		Intent intent = new Intent(getActivity(), ConversationChooseActivity.class);
		intent.putExtra("type", 9);
		intent.putExtra("imageUrl", coverImg);
		intent.putExtra("video_url", videoUrl);
		intent.putExtra("video_length", duration);
		startActivity(intent);
	}

	/**
	 * The share button is shown again only when hideShareButton did not hide it.
	 */
	final void showControls() {
		topControlView.setVisibility(View.VISIBLE);
		controllerLayout.setVisibility(View.VISIBLE);
		if (!hideShareButton) {
			shareButton.setVisibility(View.VISIBLE);
		}
	}

	final void hideControls() {
		// Controls are hidden only when the start button is not visible and autoHideControls is
		// false; otherwise the call does nothing.
		if (startPlayButton.getVisibility() != View.VISIBLE
				&& !autoHideControls) {
			topControlView.setVisibility(View.GONE);
			controllerLayout.setVisibility(View.GONE);
			shareButton.setVisibility(View.GONE);
		}
	}

	private void showShareMenu() {
		// The dialog is shown before its items are added; with no video it stays empty.
		ListDialog dialog = new ListDialog().show(getActivity());
		if (video != null) {
			// forwarding to a chat only works for remote videos
			if (!TextUtils.isEmpty(videoUrl) && videoUrl.startsWith("http")) {
				dialog.addItem("发送给朋友", new ShareClickListener(this, dialog));
			}
			dialog.addItem("收藏", new CollectClickListener(this, dialog));
			if (!ShareAvailability.isFeedShareDisabled(activity.getInterestId())) {
				dialog.addItem("分享到动态", new FeedShareClickListener(this, dialog));
			}
		}
	}

	private void cancelHideTimer() {
		if (hideTimer != null)
			hideTimer.cancel();
	}

	/**
	 * Stretches only the player holder to fill both dimensions and lets the sensor choose the
	 * orientation, after closing the soft keyboard.
	 */
	private void setFullScreen() {
		BaseUtils.hideSoftInput(getActivity());
		videoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		videoHolderLayout.setLayoutParams(videoLayoutParams);
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	private void setPortraitScreen() {
		BaseUtils.hideSoftInput(getActivity());
		// The height is 0.75 of screenHeight, so 1080 gives 810 px. The cover and shadow are
		// resized to match, and the orientation locks to portrait.
		videoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.75));
		videoHolderLayout.setLayoutParams(videoLayoutParams);
		coverView.setLayoutParams(videoLayoutParams);
		shadowView.setLayoutParams(videoLayoutParams);
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * 设置是否显示标题
	 */
	public void setTitleVisible(boolean visible) {
		showTitle = visible;
	}

	/**
	 * 设置是否显示退出按钮
	 */
	public void setBackVisible(boolean visible) {
		showBackButton = visible;
	}

	/**
	 * 设置是否屏幕方向切换按钮
	 */
	public void setChangeScreenVisible(boolean visible) {
		showChangeScreenButton = visible;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.pause:
				// With autoHideControls set, the pause button defers to controlHandler with
				// message 0 instead of acting on the view.
				if (autoHideControls) {
					controlHandler.sendEmptyMessage(0);
					break;
				}
				if (videoView.isPlaying()) {
					videoView.pause();
					pauseButton.setImageResource(R.drawable.video_play_btn_play2);
				} else {
					videoView.resume();
					pauseButton.setImageResource(R.drawable.video_play_btn_pause);
				}
				break;
			case R.id.change_screen:
				// initViews always sets videoLayoutParams through one of the two layout methods,
				// so this check always has a value and toggles between them.
				if (videoLayoutParams.height != RelativeLayout.LayoutParams.MATCH_PARENT) {
					setFullScreen();
				} else {
					setPortraitScreen();
				}
				break;
			case R.id.tv_go_back:
				getActivity().finish();
				break;
			case R.id.video_share:
				showShareMenu();
				break;
			case R.id.start_play:
				// Without a URL no playback message is sent, but the start button, cover and
				// shadow are still hidden.
				if (!TextUtils.isEmpty(videoUrl)){
					controlHandler.sendEmptyMessage(0);
				}
				startPlayButton.setVisibility(View.GONE);
				coverView.setVisibility(View.GONE);
				shadowView.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}


	@Override
	public void onCompletion() {
		// The state resets and waiters are notified under the lock; then message 221 is posted.
		synchronized (playerLock) {
			playerState = VideoPlayerState.PLAYER_IDLE;
			playerLock.notify();
		}
		eventHandler.sendEmptyMessage(221);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = layoutInflater.inflate(R.layout.fragment_video_m3u8, container, false);
		PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "LiveVideoActivity");
		BVideoView.setAKSK("YOUR_ACCESS_KEY","YOUR_SECRET_KEY");
		// initViews must run before the video setup below, which reads the views it creates.
		initViews();
		eventThread = new HandlerThread("Event", Process.THREAD_PRIORITY_BACKGROUND);
		eventThread.start();
		// controlHandler handles its messages on eventThread, which is started first so that
		// getLooper has a looper to return.
		controlHandler = new PlaybackControlHandler(this, eventThread.getLooper());
		eventHandler = new ActivityUiHandler(this);
		video = (HttpVideo) getArguments().getSerializable("video_obj");
		videoLength = getArguments().getLong("video_length");
		if (video != null) {
			isLive = video.isLive();
			// Live videos play their index m3u8 URL, and all others their on-demand m3u8 URL.
			videoUrl = isLive ? video.getIndexM3u8() : video.getVodM3u8();
			// The not-on-Wi-Fi toast appears only when a network is connected, that network is not
			// Wi-Fi, and the URL is remote.
			if (NetworkChecker.isConnected(getActivity()) && !NetworkUtil.isWifi() && videoUrl.startsWith("http")) {
				Toast.makeText(getActivity(), R.string.network_is_not_wifi, Toast.LENGTH_LONG).show();
			}
			if (isLive) {
				// INVISIBLE rather than GONE keeps the seek row's space in the layout.
				seekTimeLayout.setVisibility(View.INVISIBLE);
			} else {
				seekTimeLayout.setVisibility(View.VISIBLE);
				controllerLayout.setBackgroundColor(this.getResources().getColor(R.color.video_controller_bg));
			}
			coverView.setVisibility(View.VISIBLE);
			startPlayButton.setVisibility(View.VISIBLE);
			// A cover URL takes precedence over the passed bitmap; the bitmap is used only when no
			// URL is set and it has not been collected.
			if (!TextUtils.isEmpty(video.getCover())) {
				Glide.with(getActivity())
						.load(video.getCover())
						.centerCrop()
						.into(coverView);
			} else if (coverBitmap != null && coverBitmap.get() != null){
				try {
					coverView.setImageBitmap(coverBitmap.get());
				} catch (Exception e) {
					//ignore
				}
			}
			titleView.setText(video.getTitle());
		}
		// These flags come from newInstance or the setters and take effect only here, so changing
		// them after the view exists changes nothing on screen.
		if (!showChangeScreenButton) {
			changeScreenButton.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)seekTimeLayout.getLayoutParams();
			params.rightMargin = ScreenUtil.dpToPx(8.0F);
			seekTimeLayout.setLayoutParams(params);
		}
		if (!showBackButton) {
			backButton.setVisibility(View.GONE);
		}
		if (!showTitle) {
			titleView.setVisibility(View.GONE);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pending UI messages are dropped so none reaches the handler after the views are gone;
		// then the control queue is cleared and the event thread's looper is quit.
		eventHandler.removeMessages(112);
		eventHandler.removeMessages(113);
		eventHandler.removeMessages(115);
		eventHandler.removeMessages(221);
		eventHandler.removeMessages(119);
		eventHandler.removeMessages(223);
		controlHandler.removeMessages(0);
		eventThread.quit();
		cancelHideTimer();
		// Release is guarded by isHeld because releasing an unheld reference-counted wake lock
		// throws.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	@Override
	public boolean onError(int what, int extra) {
		// As in onCompletion, the state goes to idle and one waiter is notified under the lock
		// before UI message 115 is posted.
		synchronized (playerLock) {
			playerState = VideoPlayerState.PLAYER_IDLE;
			playerLock.notify();
		}
		eventHandler.sendEmptyMessage(115);
		return true;
	}

	@Override
	public boolean onInfo(int what, int extra) {
		// The MediaPlayer buffering constants are reused as message codes; any other info code is
		// sent as buffering end.
		switch (what) {
			case MediaPlayer.MEDIA_INFO_BUFFERING_START:
				eventHandler.sendEmptyMessage(MediaPlayer.MEDIA_INFO_BUFFERING_START);
				break;
			case MediaPlayer.MEDIA_INFO_BUFFERING_END:
				eventHandler.sendEmptyMessage(MediaPlayer.MEDIA_INFO_BUFFERING_END);
				break;
			default:
				eventHandler.sendEmptyMessage(MediaPlayer.MEDIA_INFO_BUFFERING_END);
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
		// Only on-demand videos with a URL and saveProgressOnPause set store their position, with
		// the URL as the preference key.
		if (!isLive && !TextUtils.isEmpty(videoUrl) && saveProgressOnPause) {
			playPosition = videoView.getCurrentPosition();
			PreferenceUtil.putInt(videoUrl, playPosition);
		}
		// Playback is stopped only once the player is prepared; in any other state the view is
		// left as is.
		if (playerState == VideoPlayerState.PLAYER_PREPARED) {
			videoView.stopPlayback();
		}
	}

	@Override
	public void onPlayingBufferCache(int progress) {
		Message msg = eventHandler.obtainMessage();
		// The buffer progress travels as a boxed Integer in obj under code 223.
		msg.obj = progress;
		msg.what = 223;
		eventHandler.sendMessage(msg);
	}


	@Override
	public void onPrepared() {
		playerState = VideoPlayerState.PLAYER_PREPARED;
		eventHandler.sendEmptyMessage(112);
		eventHandler.sendEmptyMessage(113);
		// On-demand videos get a progress task every 1000 ms starting at once; any earlier timer
		// is cancelled first, so only one task runs.
		if (!isLive) {
			ActivityProgressTask task = new ActivityProgressTask(this);
			cancelHideTimer();
			hideTimer = new Timer();
			hideTimer.schedule(task, 0, 1000);
		}
		videoView.showCacheInfo(false);
		duration = videoView.getDuration();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags seek; programmatic setProgress calls pass fromUser false and are ignored
		// here.
		if (fromUser) {
			watchTimeView.setText(DateUtil.formatMinuteSecond(progress));
			videoView.seekTo(seekBar.getProgress());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		// With a URL, a false autoHideControls sends message 0 directly; otherwise autoPlay
		// simulates a start button click, which runs the start_play branch of onClick.
		if (!TextUtils.isEmpty(videoUrl) && !autoHideControls) {
			controlHandler.sendEmptyMessage(0);
		} else if (!TextUtils.isEmpty(videoUrl) && autoPlay) {
			startPlayButton.performClick();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true on ACTION_DOWN makes the view receive the rest of the gesture, including
		// the ACTION_UP below.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A pending message 112 is removed on touch down and posted again 4000 ms after touch
			// up, so each touch restarts that delay.
			eventHandler.removeMessages(112);
			if (topControlView.getVisibility() == View.GONE) {
				showControls();
			} else {
				hideControls();
			}
			BaseUtils.hideSoftInput(getActivity());
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			eventHandler.sendEmptyMessageDelayed(112, 4000);
		}
		return false;
	}

}
