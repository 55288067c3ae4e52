/*
 * Toggles voice playback on click. If the activity's player exists and is playing, it stops the
 * player and the voice animation; otherwise it passes the bean's current voice URL or local path
 * to playVoiceOrDownload.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.view.View;

class FavoriteVoiceClickListener implements View.OnClickListener {
    final DetailMessageHandler holder;

    FavoriteVoiceClickListener(DetailMessageHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.activity.player != null && holder.activity.player.isPlaying()) {
            holder.activity.player.stop();
            holder.activity.voiceView.stopAnimation();
        } else {
            holder.activity.playVoiceOrDownload(holder.activity.collect.getVoiceUrl());
        }
    }
}
