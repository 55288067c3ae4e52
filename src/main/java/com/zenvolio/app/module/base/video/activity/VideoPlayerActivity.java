/*
 * Full-screen video player with two modes, chosen by the extra_no_control flag. Without controls
 * it loads a local path or URI. Completion, an error or, when skipping is allowed, a tap then ends
 * the player, with the finished flag making sure this happens once. With controls, onResume loads
 * a recorded local path, an existing file in the video directory or a fresh download. Taps on
 * touchPanel move controlsState from Hide through Idle to Show and back using slide animations.
 * Handler message 1 is sent when playback starts or a seek ends, and removed on pause, seek start
 * and onPause.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.config.ShareAvailability;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.base.video.CenterCropVideoView;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.CollectAddParam;
import com.zenvolio.app.network.transfer.FileDownloader;
import com.zenvolio.app.view.dialog.ListDialog;
import com.zenvolio.app3013.R;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class VideoPlayerActivity extends TopBarActivity implements SeekBar.OnSeekBarChangeListener {
  /**
   * Read from extra_can_collect in onCreate; the collect menu item also needs fromOtherChat to be
   * false.
   */
  private boolean canCollect;
  private boolean fromOtherChat;
  /**
   * These views are package-visible because the listener and runnable classes here read and
   * animate them directly.
   */
  View topPanel;
  View bottomBar;
  View touchPanel;
  View progressPanel;
  TextView progressText;
  ImageView downloadingBg;
  CenterCropVideoView videoView;
  ImageButton playOrPauseButton;
  /**
   * Read in onCreate before initViews, which hides the menu button when it is set.
   */
  private boolean noClick;
  boolean noControl;
  /**
   * True while the user drags the seek bar. updateProgress then skips its refresh, so the thumb is
   * not pulled back under the finger.
   */
  boolean seeking;
  /**
   * Path currently loaded in control mode; VideoPlayerRetryListener reloads it after an error.
   */
  String localPath;
  /**
   * Shared guard for finishPlayer, the error listener and the touch listener, so the result is set
   * and navigation happens only once.
   */
  boolean finished;
  private TextView timeView;
  private TextView currentTimeView;
  private SeekBar seekBar;
  ProgressBar progressBar;
  String videoUrl;
  String localFilePath;
  String thumbUrl;
  long videoLength;
  HttpHandler downloader;
  /**
   * Pausing removes message 1 and starting sends it. The icon is refreshed afterwards from the new
   * isPlaying state.
   */
  private void togglePlayPause() {
    if (videoView.isPlaying()) {
      handler.removeMessages(1);
      videoView.pause();
    } else {
      handler.sendEmptyMessage(1);
      videoView.start();
    }
    updatePlayButton();
  }

  final void updatePlayButton() {
    if (videoView.isPlaying()) {
      playOrPauseButton.setImageResource(R.drawable.video_player_pause);
    } else {
      playOrPauseButton.setImageResource(R.drawable.video_player_play);
    }
  }

  /**
   * Returns the position in whole seconds, rounded by adding 500 ms, or 0 while seeking. Seek
   * progress uses the 0–1000 scale that onProgressChanged divides by. At 45,400 ms of 180,000 ms,
   * position 45 and duration 180 give 45 * 1000 / 180 = 250.
   */
  final int updateProgress() {
    int position = 0;
    if (!seeking) {
      position = (videoView.getCurrentPosition() + 500) / 1000;
      int duration = videoView.getDuration() / 1000;
      // A clip shorter than one second has a positive raw duration but duration 0, and the ternary
      // then gives progress 0 instead of dividing by zero.
      if (videoView.getDuration() > 0) {
        long k = duration == 0 ? 0 : position * 1000 / duration;
        seekBar.setProgress((int) k);
        updatePlayButton();
      }
      int percent = videoView.getBufferPercentage();
      // Multiplying the buffer percentage by 10 maps 0–100 onto the same 0–1000 scale, so 37 %
      // becomes 370.
      seekBar.setSecondaryProgress(percent * 10);
      timeView.setText(formatTime(videoView.getDuration()));
      currentTimeView.setText(formatTime(videoView.getCurrentPosition()));
    }
    return position;
  }

  HttpHandler downloadVideo(final String url, final String destPath) {
    // Download into a temporary file; it is renamed to destPath once complete
    String tmp_file = destPath + "temp";
    // The callback gets both paths so it can rename the temporary file on success; the returned
    // handler belongs to FileDownloader.
    return FileDownloader.download(url, tmp_file, new VideoDownloadCallback(this, tmp_file, destPath));
  }

  /**
   * Splits milliseconds into h:mm:ss, or mm:ss under an hour. 3,725,000 ms gives 3725 s, shown as
   * 1:02:05; 65,000 ms gives 01:05.
   */
  private String formatTime(int millis) {
    int totalSeconds = millis / 1000;
    int seconds = totalSeconds % 60;
    int minutes = totalSeconds / 60 % 60;
    int hours = totalSeconds / 3600;
    StringBuilder builder = new StringBuilder();
    Formatter formatter = new Formatter(builder, Locale.getDefault());
    builder.setLength(0);
    if (hours > 0) {
      return formatter.format("%d:%02d:%02d", new Object[] { Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds) }).toString();
    } else {
      return formatter.format("%02d:%02d", new Object[] { Integer.valueOf(minutes), Integer.valueOf(seconds) }).toString();
    }
  }

  /**
   * Sends a collect request of API type 4. Its content is a JSON object with the URL, the
   * thumbnail URL and the length as a string. The URL is the unique key and the current role for
   * this interest is the creator. The result goes to CollectAddListener or CollectErrorListener.
   */
  void addCollect(String url, String imageUrl, int length) {
    CollectAddParam collectAddParam = new CollectAddParam(AppApplication.getAccessToken());
    collectAddParam.setApiType(4);
    HashMap collectContent = new HashMap();
    collectContent.put("videoUrl", url);
    collectContent.put("videoImageUrl", imageUrl);
    collectContent.put("videoLength", length + "");
    collectAddParam.setApiCollectContent(new JSONObject(collectContent).toString());
    collectAddParam.setApiCollectCreatorId(AppApplication.getCurrentUserRole(getInterestId()).getId());
    collectAddParam.setApiUniqKey(url);
    sendRequest(new ApiRequest(collectAddParam, new CollectAddListener(this, this), new CollectErrorListener(this, this)));
  }

  /**
   * Opens the conversation picker with type 9 and passes the thumbnail, URL and length as extras.
   */
  void sendToFriend(String imageUrl, String url, long length) {
    Intent intent = new Intent(this, ConversationChooseActivity.class);
    intent.putExtra("type", 9);
    intent.putExtra("imageUrl", imageUrl);
    intent.putExtra("video_url", url);
    intent.putExtra("video_length", length);
    startActivity(intent);
  }

  /**
   * Does nothing once finished is set. Otherwise it sets RESULT_OK, opens IndexActivity first when
   * extra_after_to_main is set, then finishes.
   */
  final void finishPlayer() {
    if (finished) {
      return;
    }
    finished = true;
    setResult(RESULT_OK);
    if (getIntent().getBooleanExtra("extra_after_to_main", false)) {
      startActivity(new Intent(this, IndexActivity.class));
    }
    finish();
  }

  /**
   * onDestroy clears every pending message and callback of this handler.
   */
  final Handler handler = new PlayerProgressHandler(this);

  /**
   * Starts at Hide because initViews leaves both panels INVISIBLE. Idle marks an animation in
   * progress, during which touchPanel taps do nothing.
   */
  PlayerControlState controlsState = PlayerControlState.Hide;

  @Override
  public void onBackPressed() {
    // In no-control mode Back is ignored, so the clip ends only through completion, an error or an
    // allowed tap.
    if (noControl) {
      return;
    }
    super.onBackPressed();
  }

  private void initViews() {
    // Expects the intent to carry extras. fromOtherChat stays false unless its key is present.
    if (getIntent().getExtras().containsKey("extra_is_from_other_chat_world")) {
      fromOtherChat = getIntent().getBooleanExtra("extra_is_from_other_chat_world", false);
    }
    videoUrl = getIntent().getStringExtra("extra_url");
    localFilePath = getIntent().getStringExtra("extra_local_path");
    thumbUrl = getIntent().getStringExtra("extra_thumb_url");
    videoLength = getIntent().getLongExtra("video_length", 0L);
    topPanel = findViewById(R.id.topPanel);
    bottomBar = findViewById(R.id.bottomBar);
    touchPanel = findViewById(R.id.touchPanel);
    noControl = getIntent().getBooleanExtra("extra_no_control", false);
    String uri = getIntent().getStringExtra("extra_uri");
    videoView = (CenterCropVideoView) findViewById(R.id.videoView);

    // Set before any source is given, so preparing the first source reaches PreparedListener.
    videoView.setOnPreparedListener(new PreparedListener(this));
    if (noControl) {
      topPanel.setVisibility(View.GONE);
      bottomBar.setVisibility(View.GONE);
      boolean skip = getIntent().getBooleanExtra("extra_can_skip", false);
      // Only when skipping is allowed can a tap end the clip early.
      if (skip) {
        videoView.setOnTouchListener(new VideoPlayerTouchListener(this));
      }
      videoView.setOnCompletionListener(new VideoPlayerCompletionListener(this));
      videoView.setOnErrorListener(new VideoPlayerErrorListener(this));
      videoView.setVisibility(View.VISIBLE);
      // extra_uri takes precedence over extra_local_path when both are given.
      if (uri != null) {
        videoView.setVideoURI(Uri.parse(uri));
      } else {
        videoView.setVideoPath(localFilePath);
      }
    } else {
      videoView.setOnErrorListener(new VideoPlayerRetryListener(this));
      timeView = (TextView) findViewById(R.id.time);
      seekBar = (SeekBar) findViewById(R.id.seekBar);
      progressPanel = findViewById(R.id.progressPanel);
      progressText = (TextView) findViewById(R.id.progressTv);
      currentTimeView = (TextView) findViewById(R.id.currentTime);
      progressBar = (ProgressBar) findViewById(R.id.progressBar);
      playOrPauseButton = (ImageButton) findViewById(R.id.playOrPause);
      TextView topLeftBtn = (TextView) findViewById(R.id.topLeftBtn);
      downloadingBg = (ImageView) findViewById(R.id.downloadingBgImg);
      ImageView topRightBtn = (ImageView) findViewById(R.id.topRightBtn);

      // INVISIBLE rather than GONE keeps the panels laid out, so their heights are known when the
      // show animations run.
      topPanel.setVisibility(View.INVISIBLE);
      bottomBar.setVisibility(View.INVISIBLE);
      playOrPauseButton.setOnClickListener(this);
      seekBar.setOnSeekBarChangeListener(this);
      findViewById(R.id.cancel).setOnClickListener(this);
      topLeftBtn.setOnClickListener(this);
      // With noClick set, the menu button is hidden instead of being given a listener.
      if (!noClick) {
        topRightBtn.setOnClickListener(this);
      } else {
        topRightBtn.setVisibility(View.GONE);
      }
      touchPanel.setOnClickListener(this);
      // In control mode, a completion shows the controls again if they are hidden.
      videoView.setOnCompletionListener(new ControlsCompletionListener(this));
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.playOrPause:
        togglePlayPause();
        break;
      case R.id.topLeftBtn:
        finish();
        break;
      case R.id.cancel:
        finish();
        break;
      case R.id.video_player_content:
        finishPlayer();
        break;
      case R.id.touchPanel:
        // Show hides both bars with reversed slides, and Hide shows them. Idle matches neither
        // branch, so a tap during an animation is ignored.
        if (controlsState == PlayerControlState.Show) {
          controlsState = PlayerControlState.Idle;
          // While a download runs, the bottom bar is left alone and only the top panel moves.
          if (!downloading) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(bottomBar, "translationY", 0, bottomBar.getHeight());
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(bottomBar, "alpha", 1, 0);
            AnimatorSet set = new AnimatorSet();
            set.play(animator).with(alphaAnimator);
            set.setDuration(400);
            set.setInterpolator(new FastOutSlowInInterpolator());
            set.start();
          }
          ObjectAnimator animator = ObjectAnimator.ofFloat(topPanel, "translationY", 0, -topPanel.getHeight());
          ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(topPanel, "alpha", 1, 0);
          AnimatorSet set = new AnimatorSet();
          set.play(animator).with(alphaAnimator);
          set.setDuration(400);
          set.setInterpolator(new FastOutSlowInInterpolator());
          set.addListener(new ControlsHideAnimationListener(this));
          set.start();
        } else if (controlsState == PlayerControlState.Hide) {
          controlsState = PlayerControlState.Idle;
          if (!downloading) {
            bottomBar.setVisibility(View.INVISIBLE);
            // Posted, as in ControlsCompletionListener, so the work runs after the INVISIBLE bar
            // has been laid out.
            bottomBar.post(new SlideUpRunnable(this));
          }
          topPanel.setVisibility(View.INVISIBLE);
          topPanel.post(new SlideDownRunnable(this));
        }
        break;
      case R.id.topRightBtn:
        // Captured before pausing and passed to ResumePlaybackCancelListener along with the
        // dialog's cancel event.
        boolean wasPlaying = videoView.isPlaying();
        if (videoView.isPlaying()) {
          handler.removeMessages(1);
          videoView.pause();
          updatePlayButton();
        }
        ListDialog listDialog = new ListDialog().show(this);
        // The send item appears only for a non-empty videoUrl starting with http.
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.startsWith("http")) {
          listDialog.addItem("发送给朋友", new SendToFriendClickListener(this, listDialog));
        }
        listDialog.addItem("保存到手机", new ScreenshotClickListener(this, listDialog));
        // Collecting needs canCollect and a source other than another chat; sharing needs the
        // latter and sharing not disabled for this interest.
        if (!fromOtherChat && canCollect) {
          listDialog.addItem("收藏", new CollectClickListener(this, listDialog));
        }
        if (!fromOtherChat && !ShareAvailability.isShareDisabled(getInterestId())) {
          listDialog.addItem("分享到动态", new ShareToFeedClickListener(this, listDialog));
        }
        listDialog.getDialog().setOnCancelListener(new ResumePlaybackCancelListener(this, wasPlaying));
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRootFitsSystemWindows(false);
    setTintStatusBarEnabled(false);
    setContentView(R.layout.activity_video_player);
    setTopBarVisible(false);
    // Both flags must be read before initViews, because initViews uses noClick.
    canCollect = getIntent().getBooleanExtra("extra_can_collect", false);
    noClick = getIntent().getBooleanExtra("extra_no_click", false);
    initViews();
  }

  @Override protected void onDestroy() {
    // Removing everything keeps the handler from touching views after the activity is destroyed.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override protected void onPause() {
    // Stops message 1, shows the play icon and cancels a running download if one is set.
    handler.removeMessages(1);
    if (playOrPauseButton != null) playOrPauseButton.setImageResource(R.drawable.video_player_play);
    if (downloader != null) downloader.cancel();
    super.onPause();
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (fromUser) {
      // Maps the 0–1000 progress to milliseconds in long arithmetic: progress 250 of a 180,000 ms
      // clip seeks to 45,000 ms. Only user drags seek, because setProgress calls from
      // updateProgress arrive with fromUser false.
      long newPosition = (long) videoView.getDuration() * progress / 1000L;
      videoView.seekTo((int) newPosition);
      currentTimeView.setText(formatTime((int) newPosition));
    }
  }

  /**
   * Set when onResume starts a download and cleared by VideoDownloadCallback on success or
   * failure. While it is set, the bottom bar is not animated.
   */
  boolean downloading;

  @Override protected void onResume() {
    super.onResume();
    setImmersiveMode();
    // No-control clips are locked to portrait, while control mode lets the system choose the
    // orientation.
    if (noControl) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
      // Sources are tried in order: the recorded local path for the URL, then a file named after
      // the URL's last segment in AppPaths.videoDir, then a download into that file.
      if (videoUrl != null) {
        String localFilePath = ServerUrlLocalPathHandler.getLocalPathByServerUrl(videoUrl);
        if (localFilePath != null) {
          videoView.setVisibility(View.VISIBLE);
          touchPanel.setVisibility(View.VISIBLE);
          localPath = localFilePath;
          videoView.setVideoPath(localPath);
        } else {
          int i = videoUrl.lastIndexOf("/");
          // For a URL ending in /abc.mp4, the file name is AppPaths.videoDir followed by abc.mp4.
          String fileName = AppPaths.videoDir + videoUrl.substring(i + 1);
          File file = new File(fileName);
          if (file.exists()) {
            videoView.setVisibility(View.VISIBLE);
            touchPanel.setVisibility(View.VISIBLE);
            localPath = fileName;
            videoView.setVideoPath(localPath);
          } else {
            File dir = new File(AppPaths.videoDir);
            if (!dir.exists()) {
              // The download writes into this directory, so it is created first if missing.
              dir.mkdirs();
            }
            // Set before the fade-in, so touchPanel taps leave the bottom bar alone while the
            // progress UI is shown.
            downloading = true;
            downloadingBg.setVisibility(View.VISIBLE);
            progressPanel.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(progressPanel, "alpha", 0, 1);
            animator.setDuration(700);
            // Only the panel's fade carries a listener, and it receives the destination path; the
            // text fades without one.
            animator.addListener(new PlayerInitAnimationListener(this, fileName));
            animator.start();
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(progressText, "alpha", 0, 1);
            alphaAnimator.setDuration(700);
            alphaAnimator.start();
          }
        }
      } else if (localFilePath != null) {
        // Playing a local file only: no menu button
        findViewById(R.id.topRightBtn).setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        touchPanel.setVisibility(View.VISIBLE);
        videoView.setVideoPath(localFilePath);
      }
    }
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
    // Stops message 1 and freezes updateProgress for the length of the drag.
    seeking = true;
    handler.removeMessages(1);
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    // Refreshes the bar, times and icon once, then sends message 1 again.
    seeking = false;
    updateProgress();
    updatePlayButton();
    handler.sendEmptyMessage(1);
  }
}
