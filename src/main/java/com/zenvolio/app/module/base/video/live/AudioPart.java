/*
 * Pairs an audio part file's index with its path; PartUploadThread compares this index with a
 * video part's index before converting the two together.
 */
package com.zenvolio.app.module.base.video.live;

class AudioPart {
    final LiveRecorderActivity recorder;
    private int index;
    private String path;

    public AudioPart(LiveRecorderActivity recorder, int index, String path) {
        super();
        this.recorder = recorder;
        this.index = index;
        this.path = path;
    }

    public int getIndex() {
        return this.index;
    }

    public String getPath() {
        return this.path;
    }
}
