/*
 * Plays one video through a Baidu BVideoView, as a live stream or an on-demand recording depending
 * on the video's status, and drives the pause button, seek bar, buffering overlay and completion
 * text. Player callbacks arrive as the listener methods here and are turned into numbered messages
 * for PlayerHandler, which does the view work. Starting playback is posted as message 0 to a
 * PlayerPrepareHandler on a background HandlerThread. For on-demand video, a Timer runs
 * ProgressTask every second, and onPause saves the position to preferences keyed by the URL.
 * Together, playerState and playbackEnded decide whether a resume or a button click resumes the
 * player or starts it again.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.baidu.cyberplayer.core.BVideoView.OnCompletionListener;
import com.baidu.cyberplayer.core.BVideoView.OnErrorListener;
import com.baidu.cyberplayer.core.BVideoView.OnInfoListener;
import com.baidu.cyberplayer.core.BVideoView.OnPlayingBufferCacheListener;
import com.baidu.cyberplayer.core.BVideoView.OnPreparedListener;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app.network.NetworkUtil;
import com.zenvolio.app.receiver.NetworkReceiver;
import com.zenvolio.app.view.common.BaiduVideoView;
import com.zenvolio.app3013.R;

import java.util.Timer;

public class LiveVideoPlayerFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnCompletionListener, OnErrorListener, OnInfoListener, OnPlayingBufferCacheListener, OnPreparedListener {
    private View rootView;
    private HandlerThread eventThread;
    private Handler eventHandler;
    private int duration;

    private Timer progressTimer;

    BaiduVideoView videoView;
    private LinearLayout controls;
    ImageView pauseButton;
    TextView watchTime;
    TextView videoTime;
    TextView completeText;
    SeekBar seekBar;
    private LinearLayout seekTimeLayout;
    RelativeLayout cacheLayout;
    TextView cacheText;
    ProgressBar cacheProgress;

    String videoUrl;

    /**
     * Monitor for playerState. The completion and error callbacks set the state to idle and call
     * notify under it.
     */
    final Object lock = new Object();
    PlayerState playerState = PlayerState.PLAYER_IDLE;
    boolean playbackEnded;
    PlayerHandler uiHandler;
    Video video;
    PowerManager.WakeLock wakeLock;
    /**
     * Boxed so that it has three states: null before the first resume, true after onPause, and
     * false after onResume. onResume uses the null case to tell a first start apart.
     */
    Boolean pausedFlag;
    /**
     * Position saved in onPause for on-demand video.
     */
    int lastPosition;
    boolean isLive;




    public static LiveVideoPlayerFragment newInstance(Video video) {
        LiveVideoPlayerFragment f = new LiveVideoPlayerFragment();
        Bundle args = new Bundle();
        args.putSerializable("video_obj", video);
        f.setArguments(args);
        return f;
    }

    final void showControls(){
        controls.setVisibility(View.VISIBLE);
    }

    private void initViews(){
        videoView = (BaiduVideoView) rootView.findViewById(R.id.video_holder_view);
        // Vsize is parsed as width "x" height; for example, "640x360" sets 640 by 360. A malformed
        // or too-short value is swallowed, and no dimensions are set.
        if(!TextUtils.isEmpty(video.getVsize())) {
            try {
                String[] sizes = video.getVsize().split("x");
                int width = Integer.parseInt(sizes[0]);
                int height = Integer.parseInt(sizes[1]);
                videoView.setVideoDimensions(width, height);
            } catch (Exception e){
            }
        }
        controls = (LinearLayout) rootView.findViewById(R.id.video_controller);
        seekTimeLayout = (LinearLayout) rootView.findViewById(R.id.seek_time);
        // The fragment registers itself for all five player callbacks that the class implements.
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnPlayingBufferCacheListener(this);
        videoView.setDecodeMode(1);
        videoView.setRetainLastFrame(true);

        videoView.setVideoScalingMode(1);
        pauseButton = (ImageView) rootView.findViewById(R.id.pause);
        pauseButton.setOnClickListener(this);
        watchTime = (TextView) rootView.findViewById(R.id.watch_time);
        videoTime = (TextView) rootView.findViewById(R.id.video_time);
        completeText = (TextView) rootView.findViewById(R.id.video_complete_tv);
        seekBar = (SeekBar) rootView.findViewById(R.id.sb);
        seekBar.setOnSeekBarChangeListener(this);
        cacheLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cache);
        cacheText = (TextView) rootView.findViewById(R.id.tv_cache);
        cacheProgress = (ProgressBar) rootView.findViewById(R.id.pb_cache);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wake lock is only created here. onResume acquires it, and onPause or PlayerHandler's
        // 221 message releases it.
        rootView = inflater.inflate(R.layout.fragment_live_new_version, container, false);
        wakeLock = ((PowerManager) getActivity().getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "LiveVideoActivity");
        BVideoView.setAKSK("YOUR_BAIDU_AK", "YOUR_BAIDU_SK");

        // initViews reads this video's size, so the argument must be present before that call.
        video = (Video) getArguments().getSerializable("video_obj");
        initViews();
        // Playback preparation runs on this background thread through PlayerPrepareHandler. Both
        // handlers must exist before onResume posts to them.
        eventThread = new HandlerThread("Event", Process.THREAD_PRIORITY_BACKGROUND);
        eventThread.start();
        eventHandler = new PlayerPrepareHandler(this, eventThread.getLooper());
        uiHandler = new PlayerHandler(this);
        if (video != null) {
            // Status 1 selects the live playlist and any other status the on-demand one. For
            // example, room 12 while live gives VIDEO_BASE_URL + "/m3u8/12_index.m3u8".
            isLive = video.getStatus().intValue() == 1;
            if(isLive) {
                videoUrl = ApiUrls.VIDEO_BASE_URL + "/m3u8/" + video.getRoomNo() + "_index.m3u8";
            } else {
                videoUrl = ApiUrls.VIDEO_BASE_URL + "/m3u8/" + video.getRoomNo() + "_vod.m3u8";
            }
            // Warns once when a network is available but is not Wi-Fi and the URL is remote.
            if (NetworkReceiver.isNetworkAvailable() && !NetworkUtil.isWifi() && videoUrl.startsWith("http")) {
                Toast.makeText(getActivity(), R.string.network_is_not_wifi, Toast.LENGTH_LONG).show();
            }
            if(isLive) {
                // INVISIBLE rather than GONE, so the row still keeps its space in the layout.
                seekTimeLayout.setVisibility(View.INVISIBLE);
            } else {
                seekTimeLayout.setVisibility(View.VISIBLE);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the player only if it has left idle. It then removes the pending UI messages by
        // code and the event thread's message 0, quits that thread and cancels the timer.
        if (playerState != PlayerState.PLAYER_IDLE) {
            videoView.stopPlayback();
        }
        uiHandler.removeMessages(112);
        uiHandler.removeMessages(113);
        uiHandler.removeMessages(115);
        uiHandler.removeMessages(221);
        uiHandler.removeMessages(119);
        uiHandler.removeMessages(223);
        eventHandler.removeMessages(0);
        uiHandler.removeMessages(224);
        eventThread.quit();
        cancelProgressTimer();
    }

    /**
     * Cancelling a Timer that was already cancelled has no effect, so this can run on every
     * prepare, completion and view destroy.
     */
    final void cancelProgressTimer() {
        if (progressTimer != null)
            progressTimer.cancel();
    }

    /**
     * Checks video.isLive(), not the isLive field derived from the status.
     */
    public void hideControlsIfVod() {
        if (video != null && !video.isLive()) {
            controls.setVisibility(View.GONE);
        }
    }

    public void showControlsIfVod() {
        if (video != null && !video.isLive()) {
            controls.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pause:
                // After a completion or error, playbackEnded is true and the button restarts
                // playback. Otherwise it toggles between pause and resume and swaps the icon.
                if (playbackEnded) {
                    // restart playback on the event thread
                    eventHandler.sendEmptyMessage(0);
                } else if (videoView.isPlaying()) {
                    videoView.pause();
                    pauseButton.setImageResource(R.drawable.video_play_btn_play2);
                } else {
                    videoView.resume();
                    pauseButton.setImageResource(R.drawable.video_play_btn_pause);
                }
                break;
        }
    }

    @Override
    public void onCompletion() {
        // Marks the state idle and releases any thread waiting on lock.
        synchronized (lock) {
            playerState = PlayerState.PLAYER_IDLE;
            lock.notify();
        }
        // Message 221 shows the end state in PlayerHandler and releases the wake lock.
        uiHandler.sendEmptyMessage(221);
    }

    @Override
    public boolean onError(int what, int extra) {
        // The same state reset as completion. On the UI side, message 115 chooses the error toast.
        synchronized (lock) {
            playerState = PlayerState.PLAYER_IDLE;
            lock.notify();
        }
        uiHandler.sendEmptyMessage(115);
        return true;
    }

    @Override
    public boolean onInfo(int what, int extra) {
        // Any code other than 701 is forwarded as 702, so every other info event also hides the
        // buffering overlay.
        switch (what) {
            // buffering started
            case 701:
                uiHandler.sendEmptyMessage(701);
                break;
            // buffering ended
            case 702:
                uiHandler.sendEmptyMessage(702);
                break;
            default:
                uiHandler.sendEmptyMessage(702);
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        pausedFlag = true;
        // For on-demand video, the position is stored under the URL as the key; live streams store
        // nothing.
        if (!isLive && !TextUtils.isEmpty(videoUrl)) {
            lastPosition = videoView.getCurrentPosition();
            PreferenceUtil.putInt(videoUrl, lastPosition);
        }
        // Pauses only a player that is both playing and past idle.
        if (videoView.isPlaying() && playerState != PlayerState.PLAYER_IDLE) {
            videoView.pause();
        }
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public void onPlayingBufferCache(int position) {
        // The buffer percentage travels in msg.obj as an Integer and is shown by PlayerHandler
        // case 223.
        Message message = uiHandler.obtainMessage();
        message.obj = position;
        message.what = 223;
        uiHandler.sendMessage(message);
    }

    @Override
    public void onPrepared() {
        // Posts 112 and 113 and, for on-demand video only, starts a one-second position timer. It
        // then records the duration and clears playbackEnded, so the pause button resumes again
        // instead of restarting.
        playerState = PlayerState.PLAYER_PREPARED;
        uiHandler.sendEmptyMessage(112);
        uiHandler.sendEmptyMessage(113);
        if (!isLive) {
            ProgressTask progressTask = new ProgressTask(this);
            // The earlier timer is cancelled before it is replaced, so two timers never post 119
            // at the same time.
            cancelProgressTimer();
            progressTimer = new Timer();
            progressTimer.schedule(progressTask, 0, 1000);
        }
        videoView.showCacheInfo(false);
        duration = videoView.getDuration();
        EventStats.trackEventValue("onPrepared", videoView.getVideoWidth() + " : " + videoView.getVideoHeight());
        playbackEnded = false;
        Thread.currentThread().setPriority(10);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. Progress set by the 119 update arrives with fromUser false, so it
        // does not seek back.
        if (fromUser) {
            watchTime.setText(DateUtil.formatMinuteSecond(progress));
            videoView.seekTo(progress);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        // Message 0 for the event thread carries false on the first resume and true after a pause.
        // When pausedFlag is already false, obj stays null.
        Message message = Message.obtain();
        message.what = 0;
        if (pausedFlag == null) {
            message.obj = Boolean.valueOf(false);
        } else if (pausedFlag.booleanValue()) {
            message.obj = Boolean.valueOf(true);
        }
        pausedFlag = false;
        // A player that is prepared but not playing is resumed in place. Otherwise, unless
        // playback has ended, the player is stopped and preparation is posted again.
        if (!videoView.isPlaying() && playerState != PlayerState.PLAYER_IDLE) {
            videoView.resume();
            videoView.setRetainLastFrame(true);
        } else if (!playbackEnded) {
            videoView.stopPlayback();
            eventHandler.sendMessage(message);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While the user drags, the pending 112 is removed; it is posted again 4000 ms after
        // release.
        uiHandler.removeMessages(112);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        uiHandler.sendEmptyMessageDelayed(112, 4000);
    }
}
