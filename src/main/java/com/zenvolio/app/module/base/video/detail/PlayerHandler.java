/*
 * Applies the player's events to LiveVideoPlayerFragment's views on the looper of the thread that
 * created it, reading and writing the fragment's package-private fields directly. Its codes come
 * from the fragment's player callbacks and from ProgressTask. Completion and error set
 * playbackEnded, so the pause button then restarts playback.
 */
package com.zenvolio.app.module.base.video.detail;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.receiver.NetworkReceiver;
import com.zenvolio.app3013.R;

class PlayerHandler extends Handler {
    final LiveVideoPlayerFragment fragment;

    PlayerHandler(LiveVideoPlayerFragment liveVideoPlayerFragment) {
        fragment = liveVideoPlayerFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // buffering ended
            case 702:
                fragment.cacheLayout.setVisibility(View.GONE);
                break;
            // buffer progress update
            case 223:
                // obj is the Integer set in onPlayingBufferCache and drives both the bar and the
                // label; for example, 45 shows "45%".
                Integer progress = (Integer) msg.obj;
                fragment.cacheProgress.setProgress(progress);
                fragment.cacheText.setText(progress + "%");
                break;
            // buffering started
            case 701:
                fragment.cacheLayout.setVisibility(View.VISIBLE);
                break;
            // playback completed
            case 221:
                // A live stream that ends while offline only shows a toast and leaves the end
                // state unchanged. The wake lock is still released below.
                if (fragment.isLive && !NetworkReceiver.isNetworkAvailable()) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.network_not_connect), Toast.LENGTH_SHORT).show();
                } else {
                    // A completion that arrives while paused skips the end text and playbackEnded.
                    // On-demand video also resets its saved position to 0.
                    if (!fragment.pausedFlag) {
                        if (!fragment.isLive) {
                            fragment.completeText.setText(R.string.video_play_complete);
                            fragment.pauseButton.setImageResource(R.drawable.video_play_btn_play2);
                            PreferenceUtil.putInt(fragment.videoUrl, 0);
                        } else {
                            fragment.completeText.setText(R.string.live_video_play_complete);
                            fragment.completeText.setVisibility(View.VISIBLE);
                        }
                        fragment.completeText.setVisibility(View.VISIBLE);
                        fragment.showControls();
                        fragment.playbackEnded = true;
                    }
                    fragment.cacheLayout.setVisibility(View.GONE);
                    fragment.cancelProgressTimer();
                }
                if (fragment.wakeLock != null && fragment.wakeLock.isHeld())
                    fragment.wakeLock.release();
                break;
            // playback error
            case 115:
                String msgString;
                // Only remote URLs get a network-based message. Status 0 with a network shows a
                // toast and breaks early, leaving the controls and playbackEnded as they are.
                if (fragment.videoUrl.startsWith("http")) {
                    if (NetworkReceiver.isNetworkAvailable()) {
                        if (fragment.video.getStatus() != null && fragment.video.getStatus().intValue() == 0) {
                            msgString = fragment.getString(R.string.video_not_start);
                            Toast.makeText(fragment.getActivity(), msgString, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        msgString = fragment.getString(R.string.load_data_error);
                    } else {
                        msgString = fragment.getString(R.string.network_not_connect);
                    }
                } else {
                    msgString = "视频加载失败";
                }
                Toast.makeText(fragment.getActivity(), msgString, Toast.LENGTH_SHORT).show();
                fragment.showControls();
                fragment.playbackEnded = true;
                break;
            // player prepared
            case 113:
                fragment.videoView.setRetainLastFrame(true);
                fragment.completeText.setVisibility(View.GONE);
                fragment.pauseButton.setImageResource(R.drawable.video_play_btn_pause);
                break;
            // playback position update
            case 119:
                // The maximum is reset on every tick so the bar follows the player's duration. The
                // total time label stays unchanged while the duration is 0.
                fragment.seekBar.setMax(fragment.videoView.getDuration());
                fragment.seekBar.setProgress(fragment.videoView.getCurrentPosition());
                fragment.watchTime.setText(DateUtil.formatMinuteSecond(fragment.videoView.getCurrentPosition()));
                if (fragment.videoView.getDuration() != 0)
                    fragment.videoTime.setText(DateUtil.formatMinuteSecond(fragment.videoView.getDuration()));
                break;
            case 224:
                // Once started, this message reposts itself every 10000 ms and does nothing else.
                sendEmptyMessageDelayed(224, 10000);
                break;
        }

    }
}
