package com.zenvolio.app.module.base.video.live;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.video.PhoneMedia;
import com.zenvolio.app.module.base.video.PublishMenu;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.base.video.activity.LiveListActivity;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live broadcast from the home publish menu, and the pending live uploads. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Test
    @Config(shadows = PhoneMedia.ShadowJpegYuvImage.class)
    public void broadcastUploadsItsSegmentsAndCoverAndEndsAsAReplay() throws Exception {
        Member.signIn(); // the operators let registered members broadcast
        phoneRecords();
        LiveRecorderActivity recorder = PublishMenu.open(R.id.feedPublishLiveVideo, LiveRecorderActivity.class);
        broadcast(recorder, "山顶看日出", 7000);

        // the upload service goes on: segments, cover, then the end
        AppSession.waitFor(() -> room(recorder.roomNo).getInt("status") == 2);
        org.json.JSONObject room = room(recorder.roomNo);
        assertTrue(room.getString("cover"), room.getString("cover").startsWith("http"));
        assertTrue(room.toString(), room.getLong("dur") >= 6);

        LiveListActivity list = Screens.open(LiveListActivity.class, new Intent());
        AppSession.waitFor(() -> Screens.shows(list.getWindow().getDecorView(), "山顶看日出"));
        assertTrue(Screens.shows(list.getWindow().getDecorView(), "回放"));
    }

    @Test
    @Config(shadows = PhoneMedia.ShadowJpegYuvImage.class)
    public void recordingsMadeOfflineArePublishedFromTheUploadList() throws Exception {
        SocialTesting.guest();
        phoneRecords();
        String taken = record("湖边夜景");
        String published = record("山谷晨雾");

        LiveListActivity list = Screens.open(LiveListActivity.class, new Intent());
        AppSession.waitFor(() -> Screens.shows(list.getWindow().getDecorView(), "有待发布的直播"));
        com.zenvolio.app.module.base.video.activity.LiveRoomTest.tapRow(list, "有待发布的直播");
        LiveUploadActivity upload = Screens.next(list, LiveUploadActivity.class);

        // another phone has taken the first room's number: the server refuses it
        SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/create",
                SocialTesting.otherGuest().getString("access_token"), "roomNo=" + taken + "&title=x");
        View publish = row(upload, "湖边夜景").findViewById(R.id.publishTv);
        publish.performClick();
        AppSession.waitFor(() -> "直播房间创建失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("another try", publish.isEnabled());
        // so it is deleted, after the question
        row(upload, "湖边夜景").findViewById(R.id.deleteTv).performClick();
        AppSession.clickInDialog("删除");
        AppSession.waitFor(() -> !Screens.shows(upload.getWindow().getDecorView(), "湖边夜景"));

        // the other is published, and uploads after the question asked off Wi-Fi
        row(upload, "山谷晨雾").findViewById(R.id.publishTv).performClick();
        AppSession.waitFor(() -> Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定上传直播视频"));
        AppSession.clickInDialog("上传");
        AppSession.waitFor(() -> room(published).getInt("status") == 2);
        AppSession.waitFor(() -> Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "直播视频已全部上传"));
        AppSession.clickInDialog("确定");
        assertTrue(upload.isFinishing());
        View listed = Screens.open(LiveListActivity.class, new Intent()).getWindow().getDecorView();
        AppSession.waitFor(() -> Screens.shows(listed, "山谷晨雾"));
        // opened again with nothing pending, it says so and closes
        LiveUploadActivity again = Screens.open(LiveUploadActivity.class, new Intent());
        AppSession.clickInDialog("确定");
        assertTrue(again.isFinishing());
    }

    /** Records two seconds in "录播" mode (no network asked); returns the room's number. */
    static String record(String title) throws Exception {
        LiveRecorderActivity recorder = Screens.open(LiveRecorderActivity.class, new Intent());
        recorder.findViewById(R.id.cbOffline).performClick();
        broadcast(recorder, title, 2000);
        assertEquals("直播已保存，可在直播上传列表中发布", ShadowToast.getTextOfLatestToast());
        return recorder.roomNo;
    }

    /**
     * Starts the broadcast of the given title, gives the recorder the camera's frames (NV21) for
     * the given time, and ends it; returns when the recorder closes.
     */
    static void broadcast(LiveRecorderActivity recorder, String title, long millis) throws Exception {
        ((EditText) recorder.findViewById(R.id.etTitle)).setText(title);
        recorder.getRightTextView().performClick();
        byte[] frame = new byte[recorder.outputWidth * recorder.outputHeight * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 100);
        AppSession.waitFor(() -> recorder.recording);
        assertEquals("结束直播", recorder.getRightText());
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            recorder.onPreviewFrame(frame, null);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        recorder.getRightTextView().performClick();
        AppSession.waitFor(() -> recorder.isFinishing());
    }

    /** The row of the upload list that shows the title, scrolled to. */
    static View row(LiveUploadActivity upload, String title) {
        android.widget.ListView list = (android.widget.ListView) upload.findViewById(R.id.listView);
        for (int i = 0; i < upload.rooms.size(); i++) {
            if (title.equals(upload.rooms.get(i).getRoom().getTitle())) {
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The room as the server stand-in has it now. */
    static org.json.JSONObject room(String roomNo) throws Exception {
        return SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/getLastInfo", AppApplication.getAccessToken(),
                "roomNo=" + roomNo).getJSONObject("video");
    }

    /** The phone's microphone and AAC encoder (the camera's JPEG is the tests' shadow), and its upload service. */
    static void phoneRecords() throws Exception {
        PhoneMedia.microphone();
        PhoneMedia.aacEncoder();
        uploadServiceBinds();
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
}
