package com.zenvolio.app.module.base.video.detail;

/**
 * Lifecycle states that PlayerPrepareHandler waits on through LiveVideoPlayerFragment's
 * playerState.
 */
enum PlayerState {
    PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED
}
