package com.zenvolio.app.module.base.video.activity;

import android.content.Intent;
import android.os.Looper;

import com.zenvolio.app.Looping;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.video.PhoneMedia;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: a short video is recorded with the camera and the microphone and handed to the picker. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecorderTest {

    @Test
    public void recordingBecomesAnMp4ThatThePreviewHandsBack() throws Exception {
        SocialTesting.guest();
        PhoneMedia.microphone();
        VideoRecorderActivity recorder = Screens.open(VideoRecorderActivity.class, new Intent());
        assertTrue("ffmpeg loads", recorder.recordButton.isEnabled());

        recorder.findViewById(R.id.btnRecord).performClick();
        android.hardware.Camera.Size size = recorder.camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        long end = System.currentTimeMillis() + 2600;
        while (System.currentTimeMillis() < end) {
            shadowOf(recorder.camera).invokePreviewCallback(frame);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        recorder.findViewById(R.id.btnRecord).performClick();
        Intent preview = null;
        for (int i = 0; i < 20 && preview == null; i++) {
            Looping.settle();
            preview = shadowOf(recorder).getNextStartedActivity();
        }
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        File video = new File(preview.getStringExtra("video_path"));
        assertTrue(video.getName().endsWith(".mp4") && video.length() > 0);
        assertTrue("two segments were joined", recorder.segmentPaths.size() >= 2);

        // "选择" in the preview hands the video back to the picker
        shadowOf(recorder).receiveResult(preview, -1, new Intent());
        assertEquals(-1, shadowOf(recorder).getResultCode());
        assertEquals(video.getPath(), shadowOf(recorder).getResultIntent().getStringExtra("extra_video_path"));
    }
}
