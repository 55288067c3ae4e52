/*
 * Callback that receives a byte array together with the AacEncoder it is passed with.
 */
package com.zenvolio.app.module.base.video.live;

public interface PcmDataListener {
    void onAudioData(byte[] data, AacEncoder encoder);
}
