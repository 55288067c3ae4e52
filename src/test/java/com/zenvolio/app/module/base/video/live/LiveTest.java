package com.zenvolio.app.module.base.video.live;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.video.PhoneMedia;
import com.zenvolio.app.module.base.video.activity.LiveListActivity;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18, J13 and J19: a live broadcast, the live list, and the screen of pending live uploads. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Test
    @Config(shadows = PhoneMedia.ShadowJpegYuvImage.class)
    public void broadcastUploadsItsSegmentsAndCoverAndEndsAsAReplay() throws Exception {
        SocialTesting.guest();
        PhoneMedia.microphone();
        PhoneMedia.aacEncoder();
        uploadServiceBinds();
        LiveRecorderActivity recorder = Screens.open(LiveRecorderActivity.class, new Intent());
        ((EditText) recorder.findViewById(R.id.etTitle)).setText("山顶看日出");
        recorder.getRightTextView().performClick();

        // the camera's frames (NV21) for seven seconds of broadcast: three segments
        byte[] frame = new byte[recorder.outputWidth * recorder.outputHeight * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 100);
        AppSession.waitFor(() -> recorder.recording);
        assertEquals("结束直播", recorder.getRightText());
        long end = System.currentTimeMillis() + 7000;
        while (System.currentTimeMillis() < end) {
            recorder.onPreviewFrame(frame, null);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        recorder.getRightTextView().performClick();
        AppSession.waitFor(() -> recorder.isFinishing());

        // the upload service goes on: segments, cover, then the end
        AppSession.waitFor(() -> room(recorder.roomNo).getInt("status") == 2);
        org.json.JSONObject room = room(recorder.roomNo);
        assertTrue(room.getString("cover"), room.getString("cover").startsWith("http"));
        assertTrue(room.toString(), room.getLong("dur") >= 6);

        LiveListActivity list = Screens.open(LiveListActivity.class, new Intent());
        assertTrue(Screens.shows(list.getWindow().getDecorView(), "山顶看日出"));
        assertTrue(Screens.shows(list.getWindow().getDecorView(), "回放"));
    }

    @Test
    public void nothingPendingSaysAllIsUploadedAndCloses() throws Exception {
        SocialTesting.guest();
        uploadServiceBinds();
        LiveUploadActivity upload = Screens.open(LiveUploadActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.shows(dialog.getWindow().getDecorView(), "直播视频已全部上传"));
        click(dialog.getWindow().getDecorView(), "确定");
        assertTrue(upload.isFinishing());
    }

    /** The room as the server stand-in has it now. */
    static org.json.JSONObject room(String roomNo) throws Exception {
        return SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/getLastInfo", AppApplication.getAccessToken(),
                "roomNo=" + roomNo).getJSONObject("video");
    }

    /** Binding the UploadService reaches it (Robolectric binds nothing by itself). */
    static void uploadServiceBinds() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.zenvolio.app.module.base.video.live.upload.UploadService service = org.robolectric.Robolectric
                .buildService(com.zenvolio.app.module.base.video.live.upload.UploadService.class).create().get();
        Intent intent = new Intent(app, com.zenvolio.app.module.base.video.live.upload.UploadService.class);
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                intent.getComponent(), service.onBind(intent));
    }

    /** Clicks the first view under root that shows the text. */
    static boolean click(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text)) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (click(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
