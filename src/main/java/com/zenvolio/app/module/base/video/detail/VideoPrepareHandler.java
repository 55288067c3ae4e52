/*
 * Starts playback for VideoPreviewPlayerFragment on the background looper that the fragment passes
 * in. Message 0 waits on playerLock until the state is idle; onCompletion and onError set it idle
 * and notify. It then loads videoPath and, for non-live videos with saveProgress set, seeks to the
 * saved position. Finally it starts the view and marks it preparing.
 */
package com.zenvolio.app.module.base.video.detail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenvolio.app.util.PreferenceUtil;

class VideoPrepareHandler extends Handler {

    final VideoPreviewPlayerFragment owner;

    public VideoPrepareHandler(VideoPreviewPlayerFragment owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            synchronized (owner.playerLock) {
                try {
                    // Waiting here blocks the event thread and not the main thread. An interrupt
                    // stops the wait, and playback still goes ahead.
                    while (owner.playerState != PlaybackState.PLAYER_IDLE) {
                        owner.playerLock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            owner.videoView.setVideoPath(owner.videoPath);
            if (!owner.live && owner.saveProgress) {
                owner.savedPosition = PreferenceUtil.getInt(owner.videoPath, 0);
                // A stored 0, which completion writes, means no seek; for example, 65000 resumes
                // at that position.
                if (owner.savedPosition > 0) {
                    owner.videoView.seekTo(owner.savedPosition);
                }
            }
            owner.videoView.showCacheInfo(true);
            owner.videoView.start();
            owner.playerState = PlaybackState.PLAYER_PREPARING;
            break;
            default:break;
        }
    }
}
