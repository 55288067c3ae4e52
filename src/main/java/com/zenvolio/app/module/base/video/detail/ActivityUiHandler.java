/*
 * Turns numbered messages into view updates on the owning VideoPlayerFragment, reading and writing
 * its fields directly. Message 119 refreshes the seek bar and time labels, 112 hides the controls,
 * 113 marks playback started, 221 handles completion and 115 reports an error. 701 and 702 show
 * and hide the buffering overlay, and 223 shows the buffering percentage. The wake lock is
 * acquired on 113 and released on 221 and on each path of 115. Messages run on the looper the
 * handler was built on, and the view updates need that to be the main looper.
 */
package com.zenvolio.app.module.base.video.detail;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;
import com.thirdparty.lib.net.util.NetworkChecker;

class ActivityUiHandler extends Handler {

    final VideoPlayerFragment owner;

    ActivityUiHandler(VideoPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 119: // update progress
                // The bar's maximum and position both come from the player on each tick, so its
                // scale matches getCurrentPosition. The total-time label uses owner.duration
                // rather than this live value.
                owner.progressSeekBar.setMax(owner.videoView.getDuration());
                Log.e("VideoTime", owner.videoView.getDuration() + "");
                owner.progressSeekBar.setProgress(owner.videoView.getCurrentPosition());
                owner.watchTimeView.setText(DateUtil.formatMinuteSecond(owner.videoView.getCurrentPosition()));
                owner.videoTimeView.setText(DateUtil.formatMinuteSecond(owner.duration));
                break;
            case 112: // hide controls
                owner.hideControls();
                break;
            case 113: // playing started
                owner.pauseButton.setImageResource(R.drawable.video_play_btn_pause);
                // The isHeld check stops repeated 113 messages from acquiring the wake lock more
                // than once, so a single release frees it.
                if (owner.wakeLock != null && !owner.wakeLock.isHeld()) {
                    owner.wakeLock.acquire();
                }
                break;
            case 221: // play completion
                // For a live stream the end tip appears only while a connection exists; without
                // one, just a network toast is shown.
                if (owner.isLive) {
                    if (NetworkChecker.isConnected(AppApplication.getAppContext())) {
                        // While owner.paused is set, the tip and controls are not shown; only the
                        // buffering overlay is hidden.
                        if (!owner.paused) {
                            owner.completeTipView.setText(R.string.live_video_play_complete);
                            owner.completeTipView.setVisibility(View.VISIBLE);
                            owner.autoHideControls = true;
                            owner.showControls();
                        }
                        owner.cacheLayout.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(owner.getActivity(), owner.getString(R.string.network_not_connect), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!owner.paused) {
                        owner.completeTipView.setText(R.string.video_play_complete);
                        owner.autoHideControls = true;
                        owner.showControls();
                        owner.pauseButton.setImageResource(R.drawable.video_play_btn_play2);
                        // Writing 0 under the video URL clears the resume point; the prepare
                        // handlers in this package seek only when the stored value is above 0.
                        if (owner.saveProgressOnPause) {
                            PreferenceUtil.putInt(owner.videoUrl, 0);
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
                // Only an http address is checked against connectivity and the video status; any
                // other path goes straight to the fixed failure text.
                if (owner.videoUrl.startsWith("http")) {
                    if (NetworkChecker.isConnected(owner.getActivity())) {

                        // Status 0 shows the cover, start button and shadow again so playback can
                        // be retried. It releases the wake lock itself before leaving.
                        if (owner.video.getStatus() != null && owner.video.getStatus() == 0) {
                            s = owner.getString(R.string.video_not_start);
                            Toast.makeText(owner.getActivity(), s, Toast.LENGTH_SHORT).show();
                            owner.coverView.setVisibility(View.VISIBLE);
                            owner.startPlayButton.setVisibility(View.VISIBLE);
                            owner.shadowView.setVisibility(View.VISIBLE);
                            if (owner.wakeLock != null && owner.wakeLock.isHeld()) {
                                owner.wakeLock.release();
                            }
                            break;
                        } else {
                            // A connection with a status other than 0, or a null status, gets the
                            // generic load-error text.
                            s = owner.getString(R.string.load_data_error);
                        }
                    } else {
                        s = owner.getString(R.string.network_not_connect);
                    }
                } else {
                    s = "视频加载失败";
                }
                // Every branch except status 0 ends here, with one toast and a wake-lock release.
                Toast.makeText(owner.getActivity(), s, Toast.LENGTH_SHORT).show();
                if (owner.wakeLock != null && owner.wakeLock.isHeld()) {
                    owner.wakeLock.release();
                }
                break;
            case 701: // buffering start
                owner.cacheLayout.setVisibility(View.VISIBLE);
                break;
            case 702: // buffering end
                owner.cacheLayout.setVisibility(View.GONE);
                break;
            case 223: // buffer cache progress
                // msg.obj must hold an Integer, because a null would fail when unboxed for
                // setProgress. For example, 57 sets the bar to 57 and the label to "57%".
                Integer cachePercent = (Integer) msg.obj;
                owner.cacheProgressBar.setProgress(cachePercent);
                owner.cacheTipView.setText(cachePercent + "%");
                break;
            default:
                break;
        }
    }
}
