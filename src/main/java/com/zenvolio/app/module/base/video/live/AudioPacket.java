/*
 * Holds a flag and a byte chunk passed through audioDataQueue; AudioRecordThread enqueues an empty
 * array with flag -1 to end the queue thread.
 */
package com.zenvolio.app.module.base.video.live;

class AudioPacket {
    final LiveRecorderActivity recorder;
    private int flag;
    private byte[] data;

    public AudioPacket(LiveRecorderActivity recorder, int flag, byte[] data) {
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
