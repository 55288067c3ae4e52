/*
 * Drives the record path of the video picker end to end: the picker starts the recorder, the test
 * feeds it camera frames for 2.6 seconds, and the recorder opens a preview of the finished MP4.
 * The preview's result then goes back to the recorder, and the recorder's result goes back to the
 * picker. Screens.next remembers which started screens expect a result, so each Screens.back must
 * name the same pair of screens in reverse order.
 */
package com.zenvolio.app.module.base.video.activity;

import android.app.Activity;
import android.provider.MediaStore;
import android.widget.GridView;
import android.os.Looper;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.module.base.video.PhoneMedia;
import com.zenvolio.app.module.base.video.videopicker.VideoPickerActivity;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A short video is recorded from the video picker with the camera and the microphone, previewed and handed back. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecorderTest {

    @Test
    public void recordingBecomesAnMp4ThatThePreviewHandsBackToThePicker() throws Exception {
        // The media store gets the four columns but no rows, so the picker's grid holds only its
        // record cell.
        PhoneMedia.microphone();
        PhoneMedia.mediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "duration", "_size"});
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        BaseUtils.startVideoPicker(chat, false, 101);
        VideoPickerActivity picker = Screens.next(chat, VideoPickerActivity.class);
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        // Position 0 is the record cell, as the picker test's count of the record cell plus files
        // shows; tapping it starts the recorder.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        VideoRecorderActivity recorder = Screens.next(picker, VideoRecorderActivity.class);
        // recording is offered once ffmpeg has loaded
        AppSession.waitFor(() -> recorder.recordButton.isEnabled());

        recorder.findViewById(R.id.btnRecord).performClick();
        android.hardware.Camera.Size size = recorder.camera.getParameters().getPreviewSize();
        // Sizes one NV21 frame as a full-size luma plane plus half as much chroma; a 640x480
        // preview gives 640*480*3/2 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        long end = System.currentTimeMillis() + 2600;
        while (System.currentTimeMillis() < end) {
            // Each frame goes through the camera shadow's preview callback, and idling the main
            // looper runs whatever the recorder posted for it; the 20 ms sleep caps the loop near
            // 50 frames a second.
            shadowOf(recorder.camera).invokePreviewCallback(frame);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The second tap on the same button stops recording.
        recorder.findViewById(R.id.btnRecord).performClick();
        // The recorder finishes its file in the background, so the test waits until it has started
        // the preview.
        AppSession.waitFor(() -> shadowOf(recorder).peekNextStartedActivity() != null);
        VideoPreviewActivity preview = Screens.next(recorder, VideoPreviewActivity.class);
        File video = new File(preview.getIntent().getStringExtra("video_path"));
        assertTrue(video.getName().endsWith(".mp4") && video.length() > 0);
        assertTrue("two segments were joined", recorder.segmentPaths.size() >= 2);

        // "使用视频" hands the video back through the recorder to the picker, with its length
        AppSession.clickText(preview.getWindow().getDecorView(), "使用视频");
        Screens.back(recorder, preview);
        // The picker is told about the file as a video of the preview's size lasting 2600 ms,
        // which is the length expected in extra_video_time.
        PhoneMedia.video(video.getPath(), size.width, size.height, 2600);
        Screens.back(picker, recorder);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(video.getPath(), shadowOf(picker).getResultIntent().getStringExtra("extra_video_path"));
        assertEquals(2600, shadowOf(picker).getResultIntent().getIntExtra("extra_video_time", 0));
    }
}
