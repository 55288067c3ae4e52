/*
 * Embeds a BVideoView player for the one HttpVideo passed in the arguments, with a tap-toggled
 * control bar, a seek bar, a buffering overlay and a portrait/landscape switch. A start request is
 * sent as message 0 to VideoPrepareHandler on a background HandlerThread, which waits on
 * playerLock until playerState is idle. Player callbacks update the state and post numbered
 * messages to VideoUiHandler, which applies them to the views on the main thread. onResume queues
 * a start, and onPause saves the position and stops a prepared player. onDestroyView drops pending
 * messages, quits the thread and releases the wake lock.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;
import android.content.pm.ActivityInfo;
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
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.video.bean.HttpVideo;
import com.zenvolio.app.network.NetworkUtil;
import com.zenvolio.app.receiver.NetworkReceiver;
import com.zenvolio.app3013.R;

import java.util.Timer;

public class VideoPreviewPlayerFragment extends BaseFragment implements
        View.OnClickListener,
        View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener,
        BVideoView.OnCompletionListener,
        BVideoView.OnErrorListener,
        BVideoView.OnInfoListener,
        BVideoView.OnPlayingBufferCacheListener,
        BVideoView.OnPreparedListener {


    /**
     * Filled from the screen width in initViews; the portrait holder is 0.75 of it tall, for
     * example 810 px for a 1080 px width.
     */
    private int screenHeight;

    private RelativeLayout videoHolder;

    BVideoView videoView;
    private LinearLayout controllerLayout;
    private LinearLayout seekTimeLayout;
    private ImageView screenButton;
    ImageView pauseButton;
    SeekBar seekBar;
    TextView watchTimeView, videoTimeView, completeView;
    RelativeLayout cacheLayout;
    TextView cacheText;
    ProgressBar cacheProgress;

    /**
     * The live index m3u8 or the VOD m3u8 from the arguments; it also serves as the PreferenceUtil
     * key for the saved position.
     */
    String videoPath;
    /**
     * Read from the player in onPrepared and shown as the total time on every progress refresh.
     */
    int duration;
    boolean live;

    /**
     * The last params applied to videoHolder; change_screen reads their height to tell which mode
     * is active.
     */
    private RelativeLayout.LayoutParams layoutParams;

    VideoUiHandler uiHandler;
    private Handler prepareHandler;
    private Timer progressTimer;
    private HandlerThread eventThread;

    /**
     * newInstance clears this when not opening fullscreen, and onCreateView then hides the screen
     * button and sets an 8 dp right margin on the time row.
     */
    private boolean playOnStart = true;

    PowerManager.WakeLock wakeLock;
    private boolean fullscreen;
    int savedPosition;
    /**
     * True between onPause and onResume; while it is set, VideoUiHandler skips the completion tip
     * and controls.
     */
    boolean paused;
    /**
     * Set by VideoUiHandler on completion and on most errors, and cleared in onPrepared. While it
     * is true, the pause button restarts playback, onResume does not auto-start and hideController
     * leaves the bar visible.
     */
    boolean playbackEnded;
    boolean saveProgress = true;
    HttpVideo video;

    /**
     * playerLock guards playerState for VideoPrepareHandler's wait; onCompletion and onError
     * change the state under it and notify the waiter.
     */
    final Object playerLock = new Object();
    PlaybackState playerState = PlaybackState.PLAYER_IDLE;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_live, container, false);

        rootView = view;

        // FULL_WAKE_LOCK keeps the screen bright, and ON_AFTER_RELEASE keeps it on briefly after
        // release. The lock is only created here; VideoUiHandler and onDestroyView acquire and
        // release it.
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                "LiveVideoActivity");

        // Runs before initViews creates the BVideoView.
        BVideoView.setAKSK("YOUR_BAIDU_ACCESS_KEY", "YOUR_BAIDU_SECRET_KEY");

        // Must come before the argument handling below, which touches seekTimeLayout and
        // controllerLayout.
        initViews();

        // A separate looper lets VideoPrepareHandler block on playerLock without freezing the UI;
        // onDestroyView quits it.
        eventThread = new HandlerThread("Event", Process.THREAD_PRIORITY_BACKGROUND);
        eventThread.start();
        prepareHandler = new VideoPrepareHandler(this, eventThread.getLooper());
        // Built without a looper on the thread running onCreateView, so its messages are handled
        // on the main thread.
        uiHandler = new VideoUiHandler(this);

        // With no video, videoPath stays null, and onResume's empty check then skips the start
        // request.
        video = (HttpVideo) getArguments().getSerializable("video_obj");
        if (video != null) {
            live = video.isLive();
            videoPath = live ? video.getIndexM3u8() : video.getVodM3u8();
            // Warns only for http addresses while a network exists that is not Wi-Fi.
            if (NetworkReceiver.isNetworkAvailable() && !NetworkUtil.isWifi() && videoPath.startsWith("http")) {
                Toast.makeText(getActivity(), R.string.network_is_not_wifi, Toast.LENGTH_LONG).show();
            }
            if (live) {
                // INVISIBLE hides the seek and time row for live streams but keeps its space in
                // the layout.
                seekTimeLayout.setVisibility(View.INVISIBLE);
            } else {
                seekTimeLayout.setVisibility(View.VISIBLE);
                controllerLayout.setBackgroundColor(getResources().getColor(R.color.video_controller_bg));
            }
        }

        if (!playOnStart) {
            screenButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) seekTimeLayout.getLayoutParams();
            lp.rightMargin = ScreenUtil.dpToPx(8.0F);
            seekTimeLayout.setLayoutParams(lp);
        }

        return view;
    }

    /**
     * Wraps the VOD address and cover in a fresh HttpVideo with an empty title, stored under
     * "video_obj" where onCreateView reads it. saveProgress is set on the instance rather than in
     * the arguments.
     */
    public static VideoPreviewPlayerFragment newInstance(String videoM3u8, String cover, boolean openFullScreen, boolean saveProgress) {

        VideoPreviewPlayerFragment fragment = new VideoPreviewPlayerFragment();
        Bundle args = new Bundle();
        HttpVideo video = new HttpVideo();
        video.setVodM3u8(videoM3u8);
        video.setCover(cover);
        video.setTitle("");
        args.putSerializable("video_obj", video);
        fragment.setArguments(args);

        if (!openFullScreen) {
            fragment.setPlayOnStart(false);
        }
        fragment.saveProgress = saveProgress;

        return fragment;

    }

    final void showController() {
        controllerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing after playback has ended, so the bar with its restart button stays on screen.
     */
    final void hideController() {
        if (!playbackEnded) {
            controllerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the BVideoView in code, adds it to the holder and registers this fragment for all
     * five player callbacks before any start request can run.
     */
    private void initViews() {
        screenHeight = ScreenUtil.getScreenWidth();
        videoHolder = (RelativeLayout) rootView.findViewById(R.id.video_holder_view);
        videoView = new BVideoView(getActivity());
        videoHolder.addView(videoView);
        controllerLayout = (LinearLayout) rootView.findViewById(R.id.video_controller);

        // The controller bar consumes its own touches, so tapping it does not reach the holder's
        // toggle.
        controllerLayout.setOnTouchListener(new ControllerTouchListener(this));
        seekTimeLayout = (LinearLayout) rootView.findViewById(R.id.seek_time);

        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnPlayingBufferCacheListener(this);

        videoView.setDecodeMode(1);
        videoView.setRetainLastFrame(true);

        // Touches on the holder go to onTouch, which toggles the controller.
        videoHolder.setOnTouchListener(this);

        screenButton = (ImageView) rootView.findViewById(R.id.change_screen);
        pauseButton = (ImageView) rootView.findViewById(R.id.pause);
        pauseButton.setOnClickListener(this);
        screenButton.setOnClickListener(this);
        watchTimeView = (TextView) rootView.findViewById(R.id.watch_time);
        videoTimeView = (TextView) rootView.findViewById(R.id.video_time);
        completeView = (TextView) rootView.findViewById(R.id.video_complete_tv);
        seekBar = (SeekBar) rootView.findViewById(R.id.sb);
        seekBar.setOnSeekBarChangeListener(this);

        cacheLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cache);
        cacheText = (TextView) rootView.findViewById(R.id.tv_cache);
        cacheProgress = (ProgressBar) rootView.findViewById(R.id.pb_cache);

        if (fullscreen) {
            setLandscapeLayout();
            screenButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) seekTimeLayout.getLayoutParams();
            lp.rightMargin = ScreenUtil.dpToPx(8.0F);
            seekTimeLayout.setLayoutParams(lp);
        } else {
            setPortraitLayout();
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so onPrepared always builds a new one after
     * calling this.
     */
    private void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    private void setPortraitLayout() {
        BaseUtils.hideSoftInput(getActivity());
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (screenHeight * 0.75));
        videoHolder.setLayoutParams(layoutParams);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        onLayoutModeChanged(false);
    }

    private void setLandscapeLayout() {
        BaseUtils.hideSoftInput(getActivity());
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoHolder.setLayoutParams(layoutParams);
        // SENSOR lets the device rotate freely in landscape mode, while portrait mode locks the
        // orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        onLayoutModeChanged(true);
    }

    public void setPlayOnStart(boolean playOnStart) {
        this.playOnStart = playOnStart;
    }

    private void onLayoutModeChanged(boolean landscape) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pause:
                // After completion or an error, the button sends a fresh start request. The
                // prepare handler then reloads the path, so completion's cleared position of 0
                // means it starts from the beginning.
                if (playbackEnded) {
                    prepareHandler.sendEmptyMessage(0);
                } else {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        pauseButton.setImageResource(R.drawable.video_play_btn_play2);
                    } else {
                        videoView.resume();
                        pauseButton.setImageResource(R.drawable.video_play_btn_pause);
                    }

                }
                break;
            case R.id.change_screen:
                // MATCH_PARENT height is set only by setLandscapeLayout, so it marks landscape
                // mode.
                if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    setPortraitLayout();
                } else {
                    setLandscapeLayout();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion() {
        // Marks the player idle and wakes a start request blocked on a non-idle player.
        synchronized (playerLock) {
            playerState = PlaybackState.PLAYER_IDLE;
            playerLock.notify();
        }
        // play completion
        uiHandler.sendEmptyMessage(221);


    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On touch-down any pending auto-hide is cancelled and the bar toggles. Returning true is
        // needed for the holder to receive the later ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // hide controller
            uiHandler.removeMessages(112);
            if (controllerLayout.getVisibility() == View.GONE) {
                showController();
            } else {
                hideController();
            }

            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Lifting the finger schedules the hide four seconds later.
            uiHandler.sendEmptyMessageDelayed(112, 4000);
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        uiHandler.removeMessages(112);
        uiHandler.removeMessages(113);
        uiHandler.removeMessages(115);
        uiHandler.removeMessages(221);
        uiHandler.removeMessages(119);
        uiHandler.removeMessages(223);
        prepareHandler.removeMessages(0);
        // 224 is the self-repeating check in VideoUiHandler; removing it ends that loop.
        uiHandler.removeMessages(224);
        // Quitting drops queued start requests but does not wake a request already waiting on
        // playerLock.
        eventThread.quit();
        cancelProgressTimer();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. The handler's own setProgress on each tick reports fromUser false,
        // which keeps the timer from seeking the player back.
        if (fromUser) {
            watchTimeView.setText(DateUtil.formatMinuteSecond(progress));
            videoView.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Keeps the controller visible while the user drags the seek bar.
        uiHandler.removeMessages(112);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        uiHandler.sendEmptyMessageDelayed(112, 4000);
    }

    @Override
    public boolean onError(int what, int extra) {
        // Marks the player idle, releases any waiting start request and reports the error on the
        // UI handler.
        synchronized (playerLock) {
            playerState = PlaybackState.PLAYER_IDLE;
            playerLock.notify();
        }
        // play error
        uiHandler.sendEmptyMessage(115);
        return true;
    }

    @Override
    public boolean onInfo(int what, int extra) {
        switch (what) {
            // 开始缓冲
            case 701:
                uiHandler.sendEmptyMessage(701);
                break;
            // 结束缓冲
            case 702:
                uiHandler.sendEmptyMessage(702);
                break;
            default:
                // Any other info code also hides the buffering overlay.
                uiHandler.sendEmptyMessage(702);
                break;
        }
        return false;
    }

    @Override
    public void onPrepared() {
        // Set without taking playerLock; only the idle transitions notify waiters.
        playerState = PlaybackState.PLAYER_PREPARED;
        // hide controller, then mark playing started
        uiHandler.sendEmptyMessage(112);
        uiHandler.sendEmptyMessage(113);
        if (!live) {
            FragmentProgressTask task = new FragmentProgressTask(this);
            // The old timer is cancelled first, so repeated preparations leave only one task
            // ticking every 1000 ms, starting at once.
            cancelProgressTimer();
            progressTimer = new Timer();
            progressTimer.schedule(task, 0, 1000);
        }
        // Undoes the showCacheInfo(true) that VideoPrepareHandler applied before starting.
        videoView.showCacheInfo(false);
        duration = videoView.getDuration();
        playbackEnded = false;

    }

    @Override
    public void onPlayingBufferCache(int cacheProgress) {
        Message msg = uiHandler.obtainMessage();
        // The int is boxed to an Integer, which VideoUiHandler unboxes for message 223.
        msg.obj = cacheProgress;
        msg.what = 223;
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Runs on every resume, including the first after onCreateView, so it starts playback
        // unless the video has ended or no path exists.
        if (!TextUtils.isEmpty(videoPath) && !playbackEnded) {
            prepareHandler.sendEmptyMessage(0);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (!live && !TextUtils.isEmpty(videoPath) && saveProgress) {
            // A non-live video paused at 65000 stores 65000 under its path, and the next start
            // request seeks there.
            savedPosition = videoView.getCurrentPosition();
            PreferenceUtil.putInt(videoPath, savedPosition);
        }
        // stopPlayback is called only for a prepared player.
        if (playerState == PlaybackState.PLAYER_PREPARED) {
            videoView.stopPlayback();
        }
    }
}
