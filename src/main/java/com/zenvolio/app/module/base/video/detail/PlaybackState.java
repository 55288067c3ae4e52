package com.zenvolio.app.module.base.video.detail;

/**
 * Lifecycle steps that VideoPreviewPlayerFragment and VideoPrepareHandler share through
 * playerState.
 */
enum PlaybackState {
    PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED
}
