/*
 * Holds a flag and a byte chunk passed through frameQueue; VideoQueueThread hands packets with
 * non-empty data to the recorder and only logs empty ones.
 */
package com.zenvolio.app.module.base.video.live;

class VideoFramePacket {
    final LiveRecorderActivity recorder;
    private int flag;
    private byte[] data;

    public VideoFramePacket(LiveRecorderActivity recorder, int flag, byte[] data) {
        super();
        this.recorder = recorder;
        this.flag = flag;
        this.data = data;
    }

    public int getFlag() {
        return this.flag;
    }

    public byte[] getData() {
        return this.data;
    }
}
