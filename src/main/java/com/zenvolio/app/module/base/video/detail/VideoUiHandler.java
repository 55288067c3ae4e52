/*
 * Applies the numbered messages from VideoPreviewPlayerFragment to its views on the main thread:
 * 119 refreshes progress, 112 hides the controller, 113 marks playback started, 221 handles
 * completion and 115 reports errors. 701 and 702 toggle the buffering overlay, 223 shows the
 * buffering percentage and 224 repeats itself. Completion and most errors set owner.playbackEnded,
 * which turns the pause button into a restart and stops onResume from auto-starting. The wake lock
 * is acquired on 113 and released on 221 and on each error path.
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

class VideoUiHandler extends Handler {

    final VideoPreviewPlayerFragment owner;

    VideoUiHandler(VideoPreviewPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 119: // update progress
                // The bar's maximum and position come from the player on every tick; the
                // total-time label uses the duration stored in onPrepared.
                owner.seekBar.setMax(owner.videoView.getDuration());
                owner.seekBar.setProgress(owner.videoView.getCurrentPosition());
                owner.watchTimeView.setText(DateUtil.formatMinuteSecond(owner.videoView.getCurrentPosition()));
                owner.videoTimeView.setText(DateUtil.formatMinuteSecond(owner.duration));
                break;
            case 112: // hide controller
                owner.hideController();
                break;
            case 113: // playing started
                // Hides a completion tip left from an earlier run when playback starts again.
                owner.completeView.setVisibility(View.GONE);
                owner.pauseButton.setImageResource(R.drawable.video_play_btn_pause);
                if (owner.wakeLock != null && !owner.wakeLock.isHeld()) {
                    owner.wakeLock.acquire();
                }
                break;
            case 221: // play completion
                // A live stream shows its end tip only while a network is available; otherwise
                // only a toast appears, and playbackEnded stays unchanged.
                if (owner.live) {
                    if (NetworkReceiver.isNetworkAvailable()) {
                        if (!owner.paused) {
                            owner.completeView.setText(R.string.live_video_play_complete);
                            owner.completeView.setVisibility(View.VISIBLE);
                            owner.showController();
                            owner.playbackEnded = true;
                        }
                        owner.cacheLayout.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(owner.getActivity(), owner.getString(R.string.network_not_connect), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!owner.paused) {
                        owner.completeView.setText(R.string.video_play_complete);
                        owner.showController();
                        owner.playbackEnded = true;
                        owner.pauseButton.setImageResource(R.drawable.video_play_btn_play2);
                        // Storing 0 clears the resume point, so the next start request does not
                        // seek.
                        if (owner.saveProgress) {
                            PreferenceUtil.putInt(owner.videoPath, 0);
                        }
                    }
                    owner.cacheLayout.setVisibility(View.GONE);
                }
                if (owner.wakeLock != null && owner.wakeLock.isHeld()) {
                    owner.wakeLock.release();
                }
                break;
            case 115: // play error
                String s;
                // Status 0 shows its own toast and leaves early, so playbackEnded stays as it was;
                // the wake lock is released.
                if (owner.videoPath.startsWith("http")) {
                    if (NetworkReceiver.isNetworkAvailable()) {

                        if (owner.video.getStatus() != null && owner.video.getStatus() == 0) {
                            s = owner.getString(R.string.video_not_start);
                            Toast.makeText(owner.getActivity(), s, Toast.LENGTH_SHORT).show();
                            if (owner.wakeLock != null && owner.wakeLock.isHeld()) {
                                owner.wakeLock.release();
                            }
                            break;
                        } else {
                            s = owner.getString(R.string.load_data_error);
                        }
                    } else {
                        s = owner.getString(R.string.network_not_connect);
                    }
                } else {
                    s = "视频加载失败";
                }
                Toast.makeText(owner.getActivity(), s, Toast.LENGTH_SHORT).show();
                if (owner.wakeLock != null && owner.wakeLock.isHeld()) {
                    owner.wakeLock.release();
                }
                // After any error except status 0, the bar stays visible and the pause button
                // becomes a restart.
                owner.showController();
                owner.playbackEnded = true;
                break;
            case 701: // buffering start
                owner.cacheLayout.setVisibility(View.VISIBLE);
                break;
            case 702: // buffering end
                owner.cacheLayout.setVisibility(View.GONE);
                break;
            case 223: // buffer cache progress
                // msg.obj must hold an Integer; for example, 40 sets the bar to 40 and the label
                // to "40%".
                Integer cachePercent = (Integer) msg.obj;
                owner.cacheProgress.setProgress(cachePercent);
                owner.cacheText.setText(cachePercent + "%");
                break;
            case 224: // periodic check
                // Once a 224 arrives, it resends itself every 10000 ms until onDestroyView removes
                // it.
                sendEmptyMessageDelayed(224, 10 * 1000);
                break;
            default:
                break;
        }
    }
}
