/*
 * Stages of the player; PlaybackControlHandler waits for PLAYER_IDLE and then sets
 * PLAYER_PREPARING.
 */
package com.zenvolio.app.module.base.video.detail;

enum VideoPlayerState {
    PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED
}
