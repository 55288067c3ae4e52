/*
 * Holds a part file path and a timestamp tied to a recorder; the fields have no accessors here.
 */
package com.zenvolio.app.module.base.video.live;

class RecordedPartInfo {
    final LiveRecorderActivity recorder;
    private String path;
    private long timestamp;

    public RecordedPartInfo(LiveRecorderActivity recorder, String path, long timestamp) {
        super();
        this.recorder = recorder;
        this.path = path;
        this.timestamp = timestamp;
    }
}
