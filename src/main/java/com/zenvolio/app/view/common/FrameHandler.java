/*
 * Handler that shows the next animation frame image of a VoiceImageView for each message it
 * receives.
 */
package com.zenvolio.app.view.common;

import android.os.Handler;
import android.os.Message;

class FrameHandler extends Handler {
    final private VoiceImageView owner;

    FrameHandler(VoiceImageView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // cycle through frames 1..n-1, frame 0 is the idle image
        owner.setImageResource(owner.frameResIds[(owner.frameIndex % (owner.frameResIds.length - 1)) + 1]);
        // frameIndex grows without bound and the modulo keeps it in range. With 4 frames, index 5
        // shows frame 5 % 3 + 1 = 3.
        owner.frameIndex++;
    }
}
