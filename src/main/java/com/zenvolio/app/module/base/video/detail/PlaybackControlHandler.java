/*
 * Starts playback on its looper's thread in response to message 0, and ignores other message
 * codes. It shares playerLock, playerState and the view fields with VideoPlayerFragment. It first
 * waits for the state to return to PLAYER_IDLE, so VideoPlayerFragment must notify playerLock
 * after setting that state. Then it loads videoUrl, restores a saved position when allowed, starts
 * playback and marks the state PLAYER_PREPARING.
 */
package com.zenvolio.app.module.base.video.detail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenvolio.app.util.PreferenceUtil;

class PlaybackControlHandler extends Handler {

    final VideoPlayerFragment player;

    public PlaybackControlHandler(VideoPlayerFragment player, Looper looper) {
        super(looper);
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Wait until the previous playback has been released
                // Blocks this looper's thread until playerLock is notified. An interrupt is only
                // logged, and the new path is still started.
                synchronized (player.playerLock) {
                    try {
                        // The loop rechecks the state after each wake-up, since wait can return
                        // while the state is not yet idle.
                        while (player.playerState != VideoPlayerState.PLAYER_IDLE) {
                            player.playerLock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                player.autoHideControls = false;
                player.videoView.setVideoPath(player.videoUrl);
                // A saved position is used only for non-live videos with progress saving on. It is
                // read with the url as key, and 0 means no seek.
                if (!player.isLive && player.saveProgressOnPause) {
                    player.playPosition = PreferenceUtil.getInt(player.videoUrl, 0);
                    if (player.playPosition > 0) {
                        player.videoView.seekTo(player.playPosition);
                    }
                }
                player.videoView.showCacheInfo(true);
                player.videoView.start();
                player.playerState = VideoPlayerState.PLAYER_PREPARING;
                break;
        }
    }
}
