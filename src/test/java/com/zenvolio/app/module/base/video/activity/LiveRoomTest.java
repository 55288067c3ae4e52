/*
 * Drives the live list and the live room screens under Robolectric against the server reached
 * through SocialTesting. Each test signs in a guest, has another user's phone make rooms with
 * room(), opens LiveListActivity or VideoPlayNewVersionActivity, then acts on rows and buttons. It
 * checks the result through toasts, the text on screen, or the server's own record read by
 * lastInfo(). Rows are located by position(), which polls the adapter until the server's answer
 * has been rendered; row() then scrolls there so a real child view exists. offline() has to run
 * before the screen whose loading should fail, since it changes the connectivity state and
 * re-initialises RestfulClient.
 */
package com.zenvolio.app.module.base.video.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.outdoors.Member;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * The live list (live rooms and replays) and its rooms: liked, deleted by their
 * host, watched until the host ends them (the host followed), commented on, shared as a card.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Test
    public void liveRoomsAndReplaysAreListedAndAFailedLoadIsTold() throws Exception {
        SocialTesting.guest();
        JSONObject host = SocialTesting.otherGuest(), viewer = SocialTesting.otherGuest();
        // Loop pass 1 makes a room with status 1 and pass 2 one with status 2, so the list is
        // expected to show one row labelled "直播" and one labelled "回放".
        for (int status = 1; status <= 2; status++) {
            String roomNo = room(host, status == 1 ? "湖上泛舟" : "山谷回放", status);
            // The second guest enters each room once, which is why both counts below read 1.
            SocialTesting.call("POST", ApiUrls.VIDEO_API_BASE_URL + "/online/enter", viewer.getString("access_token"),
                    "roomNo=" + roomNo);
        }
        // opened as the home page's live module opens it
        LiveListActivity list = Screens.open(LiveListActivity.class, new Intent());
        // row() waits for the matching row, so these checks only run after the list has loaded.
        assertTrue(Screens.shows(row(list, "湖上泛舟"), "直播") && Screens.shows(row(list, "湖上泛舟"), "1人在看"));
        assertTrue(Screens.shows(row(list, "山谷回放"), "回放") && Screens.shows(row(list, "山谷回放"), "1人看过"));

        // The network is cut between the two opens, so only the second screen's load fails.
        offline();
        Screens.open(LiveListActivity.class, new Intent());
        // (other requests of the app fail offline as well, each with its toast)
        AppSession.waitFor(() -> ShadowToast.showedToast("数据加载失败"));
    }

    @Test
    public void liveRoomPlaysUntilTheHostEndsIt() throws Exception {
        SocialTesting.guest();
        JSONObject host = SocialTesting.otherGuest();
        // Status 1 leaves the room as created by room(), with no update call.
        String roomNo = room(host, "湖边露营", 1);
        // Status 0 is posted right after creation; this room is opened later through its number
        // alone.
        String waiting = room(host, "还没开始", 0);

        LiveListActivity list = Screens.open(LiveListActivity.class, new Intent());
        tapRow(list, "湖边露营");
        // opened() returns only once the room's details have arrived, so the text checks below see
        // the loaded screen.
        VideoPlayNewVersionActivity room = opened(list);
        View screen = room.getWindow().getDecorView();
        assertTrue(Screens.shows(screen, "1人观看"));
        // Lets queued work run first, so an end message the room would show by itself would be
        // caught here.
        Looping.settle();
        assertFalse("a live stream plays on", Screens.shows(screen, "直播已结束"));

        room.findViewById(R.id.tv_follow).performClick();
        AppSession.clickInDialog("添加关注");
        AppSession.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        // The host ends the stream from its own phone, and the open room must notice this with no
        // tap; hence the polling wait on its text.
        SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/update", host.getString("access_token"),
                "roomNo=" + roomNo + "&status=2");
        AppSession.waitFor(() -> Screens.shows(screen, "直播已结束"));

        // a room not started yet, opened from a shared card's link, says so and closes
        VideoPlayNewVersionActivity notYet = Screens.open(VideoPlayNewVersionActivity.class,
                new Intent().putExtra("room_number", waiting));
        // The check passes once the screen closes itself; the toast is read only after that.
        AppSession.waitFor(() -> notYet.isFinishing());
        assertEquals("直播未开始", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLiveVideoIsLikedInTheListAndWithHeartsInTheRoom() throws Exception {
        SocialTesting.guest();
        String roomNo = room(SocialTesting.otherGuest(), "雪山日落", 1);
        LiveListActivity list = Screens.open(LiveListActivity.class, new Intent());
        AppSession.clickText(row(list, "雪山日落"), "喜欢");
        AppSession.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // After one like, the row's like view no longer has a click listener, so it cannot be
        // liked twice.
        assertFalse("liked once only", row(list, "雪山日落").findViewById(R.id.tvDigg).hasOnClickListeners());

        tapRow(list, "雪山日落");
        VideoPlayNewVersionActivity room = opened(list);
        room.findViewById(R.id.iv_heart).performClick();
        room.findViewById(R.id.iv_heart).performClick();
        // One like from the list plus two hearts in the room: 1 + 2 = 3 on the server.
        AppSession.waitFor(() -> lastInfo(roomNo).getInt("praiseNum") == 3);
    }

    @Test
    public void heartsAndTheClearButtonTappedBeforeTheRoomHasLoadedDoNoHarm() throws Exception {
        SocialTesting.guest();
        String roomNo = room(SocialTesting.otherGuest(), "湖心小岛", 1);
        // With the network cut before the room opens, its details never come, so the hearts and
        // clear taps below act on a room with nothing loaded.
        offline(); // the room's details do not come
        VideoPlayNewVersionActivity room = Screens.open(VideoPlayNewVersionActivity.class,
                new Intent().putExtra("room_number", roomNo));
        room.findViewById(R.id.iv_heart).performClick();
        room.findViewById(R.id.iv_clear).performClick();
        // A single heart tap adds exactly one view to the flying hearts, even with no room data.
        assertEquals("a heart flies", 1, room.heartFlyView.getChildCount());
        assertFalse(room.isFinishing());
    }

    @Test
    public void onlyMyOwnLiveVideoIsDeletedFromTheList() throws Exception {
        SocialTesting.guest();
        room(SocialTesting.otherGuest(), "别人的直播", 2);
        // A host object carrying the app's own token, so room() creates a room owned by the
        // signed-in guest.
        JSONObject me = new JSONObject().put("access_token", com.zenvolio.app.app.AppApplication.getAccessToken());
        String mine = room(me, "我的直播", 2);
        LiveListActivity list = Screens.open(LiveListActivity.class, new Intent());
        ListView rows = rows(list);
        int others = rows.getPositionForView(row(list, "别人的直播"));
        // The long-click on someone else's row returns false, so no delete dialog is offered for
        // it.
        assertFalse(rows.getOnItemLongClickListener().onItemLongClick(rows, row(list, "别人的直播"), others, 0));

        int position = rows.getPositionForView(row(list, "我的直播"));
        // On the guest's own row the long-click opens the dialog whose "删除" item deletes the room.
        rows.getOnItemLongClickListener().onItemLongClick(rows, row(list, "我的直播"), position, 0);
        AppSession.clickInDialog("删除");
        AppSession.waitFor(() -> !Screens.shows(list.getWindow().getDecorView(), "我的直播"));
        // The server keeps the deleted room and reports status 4.
        assertEquals(4, lastInfo(mine).getInt("status"));
    }

    @Test
    public void commentsSentInTheRoomAreSeenThere() throws Exception {
        SocialTesting.guest();
        String roomNo = room(SocialTesting.otherGuest(), "林间小路", 1);
        LiveListActivity list = Screens.open(LiveListActivity.class, new Intent());
        tapRow(list, "林间小路");
        VideoPlayNewVersionActivity room = opened(list);
        room.findViewById(R.id.tv_edit).performClick();
        EditText input = (EditText) room.findViewById(R.id.etComment);
        View send = room.findViewById(R.id.btnSend);
        // Text of spaces only keeps the send button disabled.
        input.setText("   ");
        assertFalse("nothing to send", send.isEnabled());
        // new char[240] is 240 '\0' characters; the replace turns them into 240 '好', which is
        // exactly the length that triggers the limit toast.
        input.setText(new String(new char[240]).replace('\0', '好'));
        assertEquals("最多可输入240个字", ShadowToast.getTextOfLatestToast());
        input.setText("好美的林子");
        send.performClick();
        AppSession.waitFor(() -> Screens.shows(room.findViewById(R.id.lvComment), "好美的林子"));
        // Only the last text was sent, so the server counts one comment.
        assertEquals(1, lastInfo(roomNo).getInt("commentNum"));
    }

    @Test
    public void aRoomIsSharedAsACardFromTheListAndTheRoom() throws Exception {
        Member.signIn(); // only an account sends to friends
        String roomNo = room(SocialTesting.otherGuest(), "海边日出", 1);
        LiveListActivity list = Screens.open(LiveListActivity.class, new Intent());
        row(list, "海边日出").findViewById(R.id.tvRepost).performClick();
        shareTo("发送给朋友");
        assertCard(shadowOf(list).getNextStartedActivity(), roomNo);

        tapRow(list, "海边日出");
        VideoPlayNewVersionActivity room = opened(list);
        room.findViewById(R.id.iv_share).performClick();
        shareTo("发送给朋友");
        assertCard(shadowOf(room).getNextStartedActivity(), roomNo);
    }

    /** The room that the list screen started, once its details have come from the server. */
    static VideoPlayNewVersionActivity opened(LiveListActivity list) throws Exception {
        // Takes the activity the list started, then polls until its video field is set from the
        // server's answer.
        VideoPlayNewVersionActivity room = Screens.next(list, VideoPlayNewVersionActivity.class);
        AppSession.waitFor(() -> room.video != null);
        return room;
    }

    /** Taps the target of the card share dialog shown last. */
    private static void shareTo(String target) {
        // The card share dialog's content view is expected to hold the grid of targets as its
        // first child; any other layout fails the cast.
        android.widget.GridView targets = (android.widget.GridView) ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < targets.getAdapter().getCount(); i++) {
            // Each item is built fresh from the adapter only to read its text, so scrolling does
            // not matter.
            View item = targets.getAdapter().getView(i, null, targets);
            if (Screens.shows(item, target)) {
                targets.performItemClick(item, i, i);
                return;
            }
        }
        // Reached only when no grid item shows the target text.
        throw new AssertionError("no " + target);
    }

    /** The chooser of a chat to send the card of the room to. */
    private static void assertCard(Intent chooser, String roomNo) throws Exception {
        assertEquals(ConversationChooseActivity.class.getName(), chooser.getComponent().getClassName());
        // The expected values 8 and 41 are taken as the app sets them.
        assertEquals(8, chooser.getIntExtra("type", 0));
        // The card is JSON held in a string, its cardClick is again a JSON string, and that holds
        // p as a third JSON string, so each level is parsed on its own.
        JSONObject click = new JSONObject(new JSONObject(chooser.getStringExtra("card_obj")).getString("cardClick"));
        assertEquals(41, click.getInt("aid"));
        assertEquals(roomNo, new JSONObject(click.getString("p")).getString("roomNo"));
    }

    /** The phone loses its network: none is active, and the app's requests go to port 0, where no server can listen. */
    private static void offline() throws Exception {
        // Robolectric's shadow of ConnectivityManager then reports no active network.
        shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Keeps the JVM's default selector so it can be put back below.
        java.net.ProxySelector phone = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                return java.util.Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP,
                        new java.net.InetSocketAddress("127.0.0.1", 0)));
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
        // RestfulClient is re-initialised while the port-0 selector is the default; the finally
        // block restores the old one even if init throws.
        try {
            com.zenvolio.app.network.restful.RestfulClient.init(org.robolectric.RuntimeEnvironment.getApplication());
        } finally {
            java.net.ProxySelector.setDefault(phone);
        }
    }

    /** The room as the server stand-in has it now. */
    static JSONObject lastInfo(String roomNo) throws Exception {
        // No token is sent; the room's record is the "video" object of the answer.
        return SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/getLastInfo", null, "roomNo=" + roomNo)
                .getJSONObject("video");
    }

    /** The host's phone creates a live room and uploads its first segment; returns its number. */
    static String room(JSONObject host, String title, int status) throws Exception {
        String token = host.getString("access_token");
        // The nanosecond clock makes room numbers differ between rooms made in one run, so a
        // test's rooms cannot clash.
        String roomNo = "R" + System.nanoTime();
        SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/create", token, "roomNo=" + roomNo + "&title=" + title);
        // Segment 0, 3.0 seconds long, with its URL under this room's number on the server.
        SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/uploadIndex", token,
                "roomNo=" + roomNo + "&index=0&dur=3.0&url=" + ApiUrls.BASE_URL + "/online/" + roomNo + "/index0.ts");
        // Status 1 needs no update call; any other value, 0 included, is posted after creation.
        if (status != 1) {
            SocialTesting.call("POST", ApiUrls.BASE_URL + "/online/update", token, "roomNo=" + roomNo + "&status=" + status);
        }
        return roomNo;
    }

    /** The live list of the screen. */
    static ListView rows(android.app.Activity screen) {
        // The screen's list is a PullToRefreshListView; the plain ListView inside it holds the
        // rows.
        return ((com.handmark.pulltorefresh.library.PullToRefreshListView) screen.findViewById(R.id.video_lv)).getRefreshableView();
    }

    /** The position of the list's row that shows the text, once the server's answer has shown it. */
    static int position(ListView list, String text) throws Exception {
        // A one-element array, because the lambda below cannot assign to a local variable.
        int[] found = {-1};
        try {
            // Polls until some adapter item renders the text; the index found is stored in
            // found[0].
            AppSession.waitFor(() -> {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (Screens.shows(list.getAdapter().getView(i, null, list), text)) {
                        found[0] = i;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            // A timeout is rethrown with the missing text as its message.
            throw new AssertionError("no row " + text);
        }
        return found[0];
    }

    /** The row of the list that shows the text, scrolled to. */
    public static View row(ListView list, String text) throws Exception {
        int i = position(list, text);
        // Scrolls the row into view so it gets a child view, then idles the main looper 100 ms for
        // layout.
        list.setSelection(i);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Child indexes count from the first visible row: position 12 with row 10 first visible is
        // child 2.
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    static View row(android.app.Activity screen, String text) throws Exception {
        return row(rows(screen), text);
    }

    /** Taps the row of the list screen that shows the text. */
    public static void tapRow(android.app.Activity screen, String text) throws Exception {
        ListView list = rows(screen);
        int i = position(list, text);
        // Clicks through the list itself, with a freshly built view and the adapter's own id, so
        // the screen's item click listener runs.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        // Settles pending work so the activity the tap starts is recorded before the caller reads
        // it.
        Looping.settle();
    }
}
