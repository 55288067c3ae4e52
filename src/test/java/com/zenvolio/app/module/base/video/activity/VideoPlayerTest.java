/*
 * Plays videos through the app's own helpers, with a bare Activity as the caller. BaseUtils starts
 * the player from that caller, and Screens.next takes the player it started. Each menu item is
 * then checked by its toast, by the favourite stored on the server, or by the Intent it starts.
 * put() first uploads the media to BASE_URL so the player has something to download. The stream
 * test reuses LiveRoomTest.room() for a status-2 room and plays that room's vod m3u8.
 */
package com.zenvolio.app.module.base.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.base.video.PhoneMedia;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A feed post's video downloaded and played full-screen, then
 * saved, added to the favourites, sent to a friend and shared to the feed from its menu; a
 * stream played inline.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void aFeedVideoIsDownloadedPlayedAndOfferedFromItsMenu() throws Exception {
        SocialTesting.guest();
        // 300 * 1024 = 307200 bytes, which the downloaded file's length must match.
        String url = put("/videos/trip.mp4", new byte[300 * 1024]);
        String thumb = put("/images/trip.jpg", new byte[1024]);
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        BaseUtils.playVideoByFormat(feed, url, thumb, 65432, true);
        VideoPlayerActivity player = Screens.next(feed, VideoPlayerActivity.class);
        // localPath is polled because it is set only once the download has finished.
        AppSession.waitFor(() -> player.localPath != null);
        assertEquals(300 * 1024, new File(player.localPath).length());
        // PhoneMedia.prepared is given the same length, 65432, that was passed to the player.
        PhoneMedia.prepared(player.videoView, 65432);
        assertTrue(player.videoView.isPlaying());

        menu(player, "保存到手机");
        AppSession.waitFor(() -> ("视频已保存到" + AppPaths.VIDEO_DIR).equals(ShadowToast.getTextOfLatestToast()));

        menu(player, "收藏");
        AppSession.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The first favourite's content is itself a JSON string; the length comes back as the
        // string "65432".
        JSONObject favourite = new JSONObject(SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/collect/get",
                AppApplication.getAccessToken(), "").getJSONArray("collects").getJSONObject(0).getString("content"));
        assertEquals(url, favourite.getString("videoUrl"));
        assertEquals(thumb, favourite.getString("videoImageUrl"));
        assertEquals("65432", favourite.getString("videoLength"));

        menu(player, "发送给朋友");
        // Each menu tap starts one Intent, and getNextStartedActivity takes them in order, so each
        // check reads its own item's Intent.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(ConversationChooseActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(9, chooser.getIntExtra("type", 0));
        assertEquals(url, chooser.getStringExtra("video_url"));
        assertEquals(65432, chooser.getLongExtra("video_length", 0));

        menu(player, "分享到动态");
        Intent publish = shadowOf(player).getNextStartedActivity();
        assertEquals(FeedPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("from_video_pager", publish.getStringExtra("from"));
        assertEquals(url, publish.getStringExtra("url"));
        // The length travels under the key "时长" as an int.
        assertEquals(65432, publish.getIntExtra("时长", 0));
    }

    @Test
    public void aVideoThatCannotBeDownloadedSaysSoAndCloses() throws Exception {
        SocialTesting.guest();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing was uploaded at this path, so the download fails; no thumbnail and length 0 are
        // passed.
        BaseUtils.playVideoByFormat(feed, ApiUrls.BASE_URL + "/videos/gone.mp4", null, 0, false);
        VideoPlayerActivity player = Screens.next(feed, VideoPlayerActivity.class);
        // Polls for a dialog whose window shows the failure text.
        AppSession.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Screens.shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "视频下载失败"));
        AppSession.clickInDialog("确定");
        // Confirming that dialog closes the player.
        assertTrue(player.isFinishing());
    }

    @Test
    public void aStreamPlaysInlineForItsLengthAndOffersItsMenu() throws Exception {
        SocialTesting.guest();
        // A room with status 2 whose vod playlist URL is built from its number.
        String roomNo = LiveRoomTest.room(SocialTesting.otherGuest(), "湖边露营", 2);
        String vod = ApiUrls.VIDEO_BASE_URL + "/m3u8/" + roomNo + "_vod.m3u8";
        String cover = put("/images/camp.jpg", new byte[1024]);
        Activity news = Robolectric.buildActivity(Activity.class).setup().get();
        BaseUtils.playVideoWithLength(news, vod, cover, 3, false);
        HttpVideoPlayActivity player = Screens.next(news, HttpVideoPlayActivity.class);
        // The warning is read straight after start, before any other toast can replace it.
        assertEquals("当前未连接Wifi网络，播放视频将消耗流量", ShadowToast.getTextOfLatestToast());
        View screen = player.getWindow().getDecorView();
        // played to its end, the controls show its length
        AppSession.waitFor(() -> Screens.shows(screen, "00:03"));

        // The share button is tapped again before each item below, so each item is picked from a
        // freshly opened dialog.
        player.findViewById(R.id.video_share).performClick();
        AppSession.clickInDialog("发送给朋友");
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(9, chooser.getIntExtra("type", 0));
        assertEquals(vod, chooser.getStringExtra("video_url"));
        // The inline player passes on the length of 3 given at start, here as a long.
        assertEquals(3, chooser.getLongExtra("video_length", 0));
        player.findViewById(R.id.video_share).performClick();
        AppSession.clickInDialog("收藏");
        // This player confirms a favourite with a different toast text than VideoPlayerActivity
        // does.
        AppSession.waitFor(() -> "已保存到我的收藏".equals(ShadowToast.getTextOfLatestToast()));
        player.findViewById(R.id.video_share).performClick();
        AppSession.clickInDialog("分享到动态");
        Intent publish = shadowOf(player).getNextStartedActivity();
        assertEquals("from_video_pager", publish.getStringExtra("from"));
        // The cover passed at start is handed on as the publish screen's imageUrl.
        assertEquals(cover, publish.getStringExtra("imageUrl"));
    }

    /** Opens the player's menu and taps the item. */
    static void menu(VideoPlayerActivity player, String item) {
        // The top right button opens the menu dialog whose items clickInDialog picks by text.
        player.findViewById(R.id.topRightBtn).performClick();
        AppSession.clickInDialog(item);
    }

    /** Puts the bytes on the stand-in's storage; their URL. */
    static String put(String path, byte[] bytes) throws Exception {
        // Sends the bytes with an HTTP PUT through OkHttp; the response is closed unread and the
        // same URL is returned for the players to fetch.
        String url = ApiUrls.BASE_URL + path;
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), bytes)).build()).execute().close();
        return url;
    }
}
