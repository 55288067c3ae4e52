package com.zenvolio.app.module.base.video.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: watching another user's live room from the live list until the host ends it, and following the host. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Test
    public void liveRoomPlaysUntilTheHostEndsIt() throws Exception {
        SocialTesting.guest();
        JSONObject host = SocialTesting.otherGuest();
        String roomNo = room(host, "湖边露营", 1);
        String waiting = room(host, "还没开始", 0);

        LiveListActivity list = Screens.open(LiveListActivity.class, new Intent());
        tapRow(list, "湖边露营");
        VideoPlayNewVersionActivity room = Screens.next(list, VideoPlayNewVersionActivity.class);
        View screen = room.getWindow().getDecorView();
        assertTrue(Screens.shows(screen, "1人观看"));
        Looping.settle();
        assertFalse("a live stream plays on", Screens.shows(screen, "直播已结束"));

        room.findViewById(R.id.tv_follow).performClick();
        AppSession.clickInDialog("添加关注");
        AppSession.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/update", host.getString("access_token"),
                "roomNo=" + roomNo + "&status=2");
        AppSession.waitFor(() -> Screens.shows(screen, "直播已结束"));

        // a room not started yet, opened from a shared card's link, says so and closes
        VideoPlayNewVersionActivity notYet = Screens.open(VideoPlayNewVersionActivity.class,
                new Intent().putExtra("room_number", waiting));
        assertEquals("直播未开始", ShadowToast.getTextOfLatestToast());
        assertTrue(notYet.isFinishing());
    }

    /** The host's phone creates a live room and uploads its first segment; returns its number. */
    static String room(JSONObject host, String title, int status) throws Exception {
        String token = host.getString("access_token");
        String roomNo = "R" + System.nanoTime();
        SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/create", token, "roomNo=" + roomNo + "&title=" + title);
        SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/uploadIndex", token,
                "roomNo=" + roomNo + "&index=0&dur=3.0&url=" + ApiUrls.BASE_URL + "/online/" + roomNo + "/index0.ts");
        if (status != 1) {
            SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/update", token, "roomNo=" + roomNo + "&status=" + status);
        }
        return roomNo;
    }

    /** Taps the row of the list screen that shows the text. */
    public static void tapRow(android.app.Activity screen, String text) throws Exception {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) screen.findViewById(R.id.video_lv))
                .getRefreshableView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Screens.shows(row, text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                Looping.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
