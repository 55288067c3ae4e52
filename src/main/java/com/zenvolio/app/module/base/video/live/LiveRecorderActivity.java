package com.zenvolio.app.module.base.video.live;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.config.AppPaths;

/**
 * The live broadcast recorder. A room's files lie under VIDEO_DIR/live/: its cover image
 * "<roomNo>_cover.jpg" and the folder "<roomNo>/" of its TS segments "index<N>.ts", kept until the
 * upload of the room ends.
 */
public class LiveRecorderActivity extends BaseActivity {

    /** Folder of all live rooms' local files. */
    static final String LIVE_DIR = AppPaths.VIDEO_DIR + "live/";

    public static String coverPath(String roomNo) {
        return LIVE_DIR + roomNo + "_cover.jpg";
    }

    /** The room's segment folder. */
    public static String recordFilePath(String roomNo) {
        return LIVE_DIR + roomNo + "/";
    }

    /** Path of the room's segment number index (from 1). */
    public static String tsPath(String roomNo, int index) {
        return recordFilePath(roomNo) + "index" + index + ".ts";
    }
}
