/*
 * Timer task that posts an empty message to the owning view's handler on each run.
 */
package com.zenvolio.app.view.common;

import java.util.TimerTask;

class AnimationTickTask extends TimerTask {
    final VoiceImageView owner;

    AnimationTickTask(VoiceImageView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(0);
    }
}
