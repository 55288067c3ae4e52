/*
 * Starts playback for LiveVideoPlayerFragment on the looper it is given. For message 0 it blocks
 * on owner.lock until playerState is idle, then sets the path, optionally seeks to a stored resume
 * point, starts the view and marks it preparing. When msg.obj is non-null, it must be a Boolean
 * that chooses whether the resume point is restored.
 */
package com.zenvolio.app.module.base.video.detail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenvolio.app.util.PreferenceUtil;

class PlayerPrepareHandler extends Handler {

    final LiveVideoPlayerFragment owner;

    public PlayerPrepareHandler(LiveVideoPlayerFragment owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                synchronized (owner.lock) {
                    try {
                        // The loop re-checks the state after each wake-up; an interrupt ends the
                        // wait early, and playback is started anyway.
                        while (owner.playerState != PlayerState.PLAYER_IDLE) {
                            owner.lock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                owner.videoView.setVideoPath(owner.videoUrl);
                boolean restorePosition = false;
                if (msg.obj != null) {
                    restorePosition = (boolean) msg.obj;
                }
                if (!owner.isLive && restorePosition) {
                    // A stored 42000 seeks there, while 0 or a missing key (default 0) starts from
                    // the beginning. Live streams never seek.
                    owner.lastPosition = PreferenceUtil.getInt(owner.videoUrl, 0);
                    if (owner.lastPosition > 0) {
                        owner.videoView.seekTo(owner.lastPosition);
                    }
                }
                owner.videoView.showCacheInfo(true);
                owner.videoView.start();
                owner.playerState = PlayerState.PLAYER_PREPARING;
                break;
            default:
                break;
        }
    }
}
