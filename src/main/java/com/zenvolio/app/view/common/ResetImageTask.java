/*
 * Runnable that puts a VoiceImageView back to its first frame image.
 */
package com.zenvolio.app.view.common;

class ResetImageTask implements Runnable {
    final VoiceImageView owner;

    ResetImageTask(VoiceImageView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setImageResource(owner.frameResIds[0]);
    }
}
