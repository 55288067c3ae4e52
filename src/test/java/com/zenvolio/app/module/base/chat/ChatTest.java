package com.zenvolio.app.module.base.chat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.activity.ChatHistorySearchActivity;
import com.zenvolio.app.module.base.chat.activity.ChatSearchResultSelectedActivity;
import com.zenvolio.app.module.base.chat.activity.ChatSettingActivity;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.circle.activity.CircleInfoActivity;
import com.zenvolio.app.module.base.video.PhoneMedia;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.websocket.socket.ConnectorClient;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs A2, A3, A5 and A12: a one-to-one chat sends a text through the chat server, and photos,
 * a video and a voice through the object storage; clearing its history; a notice from the chat
 * server shown as a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The friend of the last chat opened with chatWithAFriend. */
    private static JSONObject friend;

    /** Signs in, starts the chat service and opens a 1:1 chat with a friend, as "立即聊天" does. */
    private static ChatActivity chatWithAFriend(UserRole me) throws Exception {
        JSONObject other = friend = SocialTesting.otherGuest();
        SocialTesting.befriend(AppApplication.getAccessToken(), me.getId(), other);
        SocialTesting.chatService();

        Contact friend = new Contact();
        friend.setId(SocialTesting.rid(other));
        friend.setUserId(other.getLong("uid"));
        friend.setNickename("旅伴");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("from", 1).putExtra("type", 1).putExtra("contact", friend);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** Jobs A2 and A1. */
    @Test
    public void aTextIsSentToAFriend() throws Exception {
        UserRole me = SocialTesting.guest();
        ChatActivity chat = chatWithAFriend(me);
        SocialTesting.blankRefusedThenSent((EditText) chat.findViewById(R.id.et_sendmessage),
                chat.findViewById(R.id.send_iv), "不能发送空消息", "明早六点出发");
        ListView list = (ListView) chat.findViewById(R.id.listView);
        MessageObj sent = (MessageObj) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals("明早六点出发", sent.content.body.text);
        assertTrue(sent.content.body.isSendingSuccess);

        // Job A1: the contacts tab's first page lists the chat; a tap opens it, a long press pins
        // or deletes it.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.tab_contacts).performClick();
        Looping.settle();
        ListView chats = (ListView) index.getSupportFragmentManager().findFragmentByTag("tab1").getView()
                .findViewById(R.id.lv);
        assertEquals(sent.content.cid, ((MessageConversation) chats.getAdapter().getItem(0)).getChannelId());
        chats.performItemClick(null, 0, 0);
        assertEquals(2, shadowOf(index).getNextStartedActivity().getIntExtra("from", 0));
        chats.getOnItemLongClickListener().onItemLongClick(chats, null, 0, 0);
        AppSession.clickInDialog("置顶聊天");
        Looping.settle();
        assertTrue(ConversationHandler.getConversationByChannelId(me.getId(), sent.content.cid).getTopOrder() > 0);
        chats.getOnItemLongClickListener().onItemLongClick(chats, null, 0, 0);
        AppSession.clickInDialog("删除该聊天");
        Looping.settle();
        for (int i = 0; i < chats.getAdapter().getCount(); i++) {
            assertNotEquals(sent.content.cid, ((MessageConversation) chats.getAdapter().getItem(i)).getChannelId());
        }
        assertNull(ConversationHandler.getConversationByChannelId(me.getId(), sent.content.cid));
    }

    /** Job A4: a long press on a sent text copies it, collects it, or deletes it once it is ticked. */
    @Test
    public void aSentTextIsCopiedCollectedAndDeleted() throws Exception {
        ChatActivity chat = chatWithAFriend(SocialTesting.guest());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("集合地点在南门");
        chat.findViewById(R.id.send_iv).performClick();
        Looping.settle();
        ListView list = (ListView) chat.findViewById(R.id.listView);
        int rows = list.getAdapter().getCount();

        longPress(list, "集合地点在南门");
        AppSession.clickInDialog("复制");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("集合地点在南门", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        longPress(list, "集合地点在南门");
        AppSession.clickInDialog("收藏");
        Looping.settle();
        assertEquals("已保存到我的收藏", ShadowToast.getTextOfLatestToast());

        // 删除 ticks the row; untick it and nothing is deleted, tick it again and it goes.
        longPress(list, "集合地点在南门");
        AppSession.clickInDialog("删除");
        Looping.settle();
        tapRow(list, rows - 1);
        chat.findViewById(R.id.delete_btn).performClick();
        assertEquals("请选择一条消息", ShadowToast.getTextOfLatestToast());
        tapRow(list, rows - 1);
        chat.findViewById(R.id.delete_btn).performClick();
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(rows - 1, list.getAdapter().getCount());
    }

    private static void longPress(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performLongClick();
    }

    /** A tap on the list's row of that position, as the row takes it in select mode. */
    private static void tapRow(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Job A2: a finger held on an emoji of the panel shows its preview over that emoji. */
    @Test
    public void aHeldEmojiIsPreviewedOverIt() throws Exception {
        ChatActivity chat = chatWithAFriend(SocialTesting.guest());
        chat.findViewById(R.id.ivExpress).performClick();
        Looping.settle();
        ViewGroup pager = (ViewGroup) chat.findViewById(R.id.emojis_pager);
        GridView grid = null;
        int[] at = new int[2];
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).getLocationInWindow(at);
            if (at[0] == 0) {
                grid = (GridView) pager.getChildAt(i);
            }
        }
        // The second emoji of the second row.
        View emoji = grid.getChildAt(grid.getNumColumns() + 1);
        emoji.getLocationInWindow(at);
        View window = chat.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                at[0] + emoji.getWidth() / 2, at[1] + emoji.getHeight() / 2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View preview = null;
        for (View shown : ((ShadowWindowManagerImpl) Shadow.extract(chat.getWindowManager())).getViews()) {
            if (shown.findViewById(com.zenvolio.emojilibrary.R.id.emojicon_icon_name) != null) {
                preview = shown;
            }
        }
        WindowManager.LayoutParams place = (WindowManager.LayoutParams) preview.getLayoutParams();
        int[] onScreen = new int[2];
        emoji.getLocationOnScreen(onScreen);
        float density = chat.getResources().getDisplayMetrics().density;
        // The preview, 45 by 100 dp, stands centred on the emoji and ends at its foot.
        assertEquals(onScreen[0] + emoji.getWidth() / 2, place.x + (int) (45 * density + 0.5f) / 2, 1);
        assertEquals(onScreen[1] + emoji.getHeight(), place.y + (int) (100 * density + 0.5f));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                at[0] + emoji.getWidth() / 2, at[1] + emoji.getHeight() / 2, 0));
    }

    /** Job A10: a circle's card, shared from its page into a recent chat, is sent there. */
    @Test
    public void aCircleIsSharedIntoARecentChat() throws Exception {
        UserRole me = SocialTesting.guest();
        ChatActivity chat = chatWithAFriend(me);
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("看看这个圈子");
        chat.findViewById(R.id.send_iv).performClick();
        Looping.settle();
        long club = SocialTesting.circleOf(SocialTesting.otherGuest(), "夜跑");

        CircleInfoActivity info = SocialTesting.circlePage(club);
        info.findViewById(R.id.rl_share).performClick();
        ConversationChooseActivity choose = SocialTesting.opened(info, ConversationChooseActivity.class);
        Looping.settle();
        ListView chats = (ListView) choose.findViewById(R.id.list);
        chats.performItemClick(null, chats.getHeaderViewsCount(), 0);
        AppSession.clickInDialog("是");
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        Looping.settle();
        MessageConversation shared = (MessageConversation) chats.getAdapter().getItem(chats.getHeaderViewsCount());
        LocalMessageObj card = MessageHandler.getLatestLocalMessageObjByChannelId(me.getId(), shared.getChannelId());
        assertEquals(12, card.getType());
        assertEquals(Boolean.TRUE, card.getIsSendingSuccess());
    }

    /** Jobs A5 and A8: "清空聊天记录" in the 1:1 chat's settings empties the chat it returns to. */
    @Test
    public void clearingTheHistoryEmptiesTheChat() throws Exception {
        UserRole me = SocialTesting.guest();
        ChatActivity chat = chatWithAFriend(me);
        EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
        input.setText("到山顶了");
        chat.findViewById(R.id.send_iv).performClick();
        input.setText("下山吧");
        chat.findViewById(R.id.send_iv).performClick();
        Looping.settle();
        ListView list = (ListView) chat.findViewById(R.id.listView);
        String cid = ((MessageObj) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).content.cid;
        assertNotNull(MessageHandler.getLatestLocalMessageObjByChannelId(me.getId(), cid));

        chat.findViewById(R.id.rightIcon).performClick();
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChatSettingActivity setting = Robolectric.buildActivity(ChatSettingActivity.class, open).setup().get();

        // Job A8: the history is searched by a word; the hit opens its place in the chat.
        setting.findViewById(R.id.tvSearchMsg).performClick();
        ChatHistorySearchActivity search = SocialTesting.opened(setting, ChatHistorySearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("山顶");
        ListView hits = (ListView) search.findViewById(R.id.lv);
        assertEquals(1, hits.getAdapter().getCount());
        hits.performItemClick(null, 0, 0);
        ChatSearchResultSelectedActivity place = SocialTesting.opened(search, ChatSearchResultSelectedActivity.class);
        Looping.settle();
        ListView around = ((PullToRefreshListView) place.findViewById(R.id.result_list)).getRefreshableView();
        assertEquals("到山顶了", ((MessageObj) around.getAdapter().getItem(around.getHeaderViewsCount())).content.body.text);

        setting.findViewById(R.id.tvClearMsg).performClick();
        AppSession.clickInDialog("是");
        assertEquals("清空聊天记录成功", ShadowToast.getTextOfLatestToast());
        setting.onBackPressed();
        shadowOf(chat).receiveResult(open, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());

        assertEquals(list.getHeaderViewsCount(), list.getAdapter().getCount());
        assertNull(MessageHandler.getLatestLocalMessageObjByChannelId(me.getId(), cid));
    }

    /** Job A12: a friend request that the chat server tells of shows a notification with the asker's avatar. */
    @Test
    public void aFriendRequestIsNotified() throws Exception {
        UserRole me = SocialTesting.guest();
        SocialTesting.chatService();
        assertNotNull(friendRequestNotified(me, SocialTesting.otherGuest()).getLargeIcon());
    }

    /** The other guest asks me to be friends; the one notification shown tells of it. */
    private static Notification friendRequestNotified(UserRole me, JSONObject other) throws Exception {
        SocialTesting.call("GET", ApiUrls.baseUrl + "/v1/friends/apply?applyId=" + me.getId() + "&worldRid="
                + SocialTesting.IID + "&message=%E4%B8%80%E8%B5%B7", other.getString("access_token"), "");
        Looping.settle();

        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("游客" + other.getLong("uid") + "请求加你为好友",
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        return shown.get(0);
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** The friend's phone, signed in to the chat server. */
    private static ConnectorClient phoneOf(JSONObject friend) throws Exception {
        ConnectorClient phone = new ConnectorClient(URI.create("ws://" + ApiUrls.socketHost + ":"
                + Integer.getInteger("app.chat.port", 3014) + "/"), friend.getString("uid"),
                friend.getString("access_token"), m -> { }, m -> { }, () -> { }, (c, r, x) -> { }, e -> { });
        phone.connectBlocking();
        return phone;
    }

    /** Job A12: a friend request is notified even when the asker's avatar can't be loaded. */
    @Test
    public void aFriendRequestWhoseAvatarWontLoadIsNotified() throws Exception {
        UserRole me = SocialTesting.guest();
        SocialTesting.chatService();
        JSONObject other = SocialTesting.otherGuest();
        String gone = other.getJSONArray("roles").getJSONObject(0).getString("img_path").replace("default.png", "gone.png");
        SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/roles/info/update", other.getString("access_token"),
                "baseRoleId=" + SocialTesting.rid(other) + "&imgPath=" + URLEncoder.encode(gone, "UTF-8"));
        friendRequestNotified(me, other);
    }

    /** Job A12: the friend's message, sent from the friend's phone, shows in the open chat and not as a notification. */
    @Test
    public void aMessageToTheOpenChatIsNotNotified() throws Exception {
        UserRole me = SocialTesting.guest();
        ChatActivity chat = chatWithAFriend(me);
        ConnectorClient phone = phoneOf(friend);
        JSONObject role = friend.getJSONArray("roles").getJSONObject(0);
        JSONObject sender = new JSONObject().put("uid", friend.getLong("uid")).put("roleID", role.getLong("id"))
                .put("interestID", SocialTesting.IID).put("avatar", role.getString("img_path"));
        String cid = ChatActivity.buildP2pChannelId(friend.getLong("uid"), role.getLong("id"),
                AppApplication.getLoginUserId(), me.getId());
        phone.request("sendMessage", new JSONObject().put("scope", 1).put("content", new JSONObject().put("cid", cid)
                .put("tempID", 5).put("sender", sender).put("body", new JSONObject().put("type", 1).put("text", "到了"))), null);
        ListView list = (ListView) chat.findViewById(R.id.listView);
        AppSession.waitFor(() -> {
            ArrayList<View> shown = new ArrayList<View>();
            list.findViewsWithText(shown, "到了", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
        Looping.settle();
        phone.close();
        assertEquals(0, notifications().size());
    }

    /** Job A12: a friend's message, with no chat open, is notified even when the friend's avatar can't be loaded. */
    @Test
    public void aMessageFromAFriendWhoseAvatarWontLoadIsNotified() throws Exception {
        UserRole me = SocialTesting.guest();
        JSONObject other = SocialTesting.otherGuest();
        SocialTesting.befriend(AppApplication.getAccessToken(), me.getId(), other);
        SocialTesting.chatService();
        ConnectorClient phone = phoneOf(other);
        JSONObject role = other.getJSONArray("roles").getJSONObject(0);
        JSONObject sender = new JSONObject().put("uid", other.getLong("uid")).put("roleID", role.getLong("id"))
                .put("interestID", SocialTesting.IID).put("nick_name", "旅伴")
                .put("avatar", role.getString("img_path").replace("default.png", "gone.png"));
        String cid = ChatActivity.buildP2pChannelId(other.getLong("uid"), role.getLong("id"),
                AppApplication.getLoginUserId(), me.getId());
        phone.request("sendMessage", new JSONObject().put("scope", 1).put("content", new JSONObject().put("cid", cid)
                .put("tempID", 6).put("sender", sender).put("body", new JSONObject().put("type", 1).put("text", "到了"))), null);
        AppSession.waitFor(() -> ConversationHandler.getConversationByChannelId(me.getId(), cid) != null);
        Looping.settle();
        phone.close();

        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("旅伴", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** Job A3: photos picked in a chat go up to the object storage and are sent as image messages. */
    @Test
    public void photosAreUploadedAndSent() throws Exception {
        UserRole me = SocialTesting.guest();
        ChatActivity chat = chatWithAFriend(me);
        chat.findViewById(R.id.btnMore).performClick();
        chat.findViewById(R.id.tvChoosePhoto).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("extra_multiple_images_path", new String[]{photo(0x3366CC), photo(0xCC6633)}));
        for (MessageObj sent : lastTwoSent(chat)) {
            assertEquals(2, sent.content.body.type);
            assertServed(sent.content.body.imageUrl);
        }
    }

    /**
     * Job A3: a picked video goes up with its thumbnail and is sent; a voice held for a moment is
     * refused as too short, one held longer goes up and is sent.
     */
    @Test
    @Config(shadows = Microphone.class)
    public void aVideoAndAVoiceAreUploadedAndSent() throws Exception {
        UserRole me = SocialTesting.guest();
        ChatActivity chat = chatWithAFriend(me);
        String video = File.createTempFile("trip", ".mp4").getPath();
        Files.write(Paths.get(video), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        PhoneMedia.video(video, 320, 240, 4000);
        chat.findViewById(R.id.btnMore).performClick();
        chat.findViewById(R.id.tvVideo).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("extra_video_path", video).putExtra("extra_video_time", 4));

        chat.findViewById(R.id.ivVoiceOrKeyboard).performClick();
        View speak = chat.findViewById(R.id.btn_yuyin);
        // A tap: the recorder counts on its own thread, and under load the main looper's work
        // (the video's upload) stretched a 100 ms hold past the second that a voice needs.
        hold(speak, 0);
        TextView hint = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.record_tv);
        assertEquals("录音时间太短", hint.getText().toString());
        // 2 s: the middle of what rounds to 2 (1.5 to 2.5 s), whichever way load stretches it.
        hold(speak, 2000);

        MessageObj[] sent = lastTwoSent(chat);
        assertEquals(4, sent[0].content.body.type);
        assertServed(sent[0].content.body.videoImageUrl);
        assertServed(sent[0].content.body.videoUrl);
        assertEquals(3, sent[1].content.body.type);
        assertEquals(Integer.valueOf(2), sent[1].content.body.voiceLength);
        assertServed(sent[1].content.body.voiceUrl);
    }

    /**
     * Job A3: a chat with the organiser of another community's activity (a type 5 conversation,
     * as the activity's page opens it) offers the search of its history in its more panel.
     */
    @Test
    public void anotherCommunitysChatOpensItsHistorySearchFromTheMorePanel() throws Exception {
        UserRole me = SocialTesting.guest();
        JSONObject other = SocialTesting.otherGuest();
        MessageConversation conversation = new MessageConversation();
        conversation.setChannelId(ChatActivity.buildP2pChannelId(other.getLong("uid"), SocialTesting.rid(other),
                AppApplication.getLoginUserId(), me.getId()));
        conversation.setRoleId(me.getId());
        conversation.setReceiveRoleId(me.getId());
        conversation.setName("领队");
        conversation.setType(5);
        conversation.setLatestMsgTime(System.currentTimeMillis());
        ConversationHandler.saveConversation(conversation);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("from", 2)
                .putExtra("type", 5).putExtra("obj", com.zenvolio.app.util.JsonUtils.toJson(conversation));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.btnMore).performClick();
        chat.findViewById(R.id.tvSearchMsg).performClick();
        Intent search = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatHistorySearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(conversation.getChannelId(), search.getStringExtra("channel_id"));
        assertEquals(me.getId(), search.getLongExtra("role_id", 0));
    }

    /** The chat's last two rows once their uploads and the chat server's answers are back, both sent. */
    private static MessageObj[] lastTwoSent(ChatActivity chat) throws Exception {
        final ListView list = (ListView) chat.findViewById(R.id.listView);
        final MessageObj[] rows = new MessageObj[2];
        AppSession.waitFor(() -> {
            for (int i = 0; i < 2; i++) {
                rows[i] = (MessageObj) list.getAdapter().getItem(list.getAdapter().getCount() - 2 + i);
                if (rows[i].content.body.isSendingSuccess == null && !Boolean.TRUE.equals(rows[i].content.body.isShowFailureIcon)) {
                    return false;
                }
            }
            return true;
        });
        for (MessageObj row : rows) {
            assertEquals(Boolean.TRUE, row.content.body.isSendingSuccess);
        }
        return rows;
    }

    /** Holds a finger on the view for so many milliseconds, the main looper running. */
    private static void hold(View view, long millis) throws Exception {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (long end = System.nanoTime() + millis * 1000000; System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Looping.settle();
    }

    private static void assertServed(String url) throws Exception {
        assertTrue(url, url.startsWith(ApiUrls.OSS_ENDPOINT));
        assertEquals(200, ((HttpURLConnection) new URL(url.split("@")[0]).openConnection()).getResponseCode());
    }

    /** The phone's recorder: what it records is in its output file once it stops. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {

        @Implementation
        protected void stop() {
            super.stop();
            try {
                Files.write(Paths.get(getOutputPath()), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A photo on the phone: a 64x48 PNG of one colour. */
    private static String photo(int colour) throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().setColor(new java.awt.Color(colour));
        image.getGraphics().fillRect(0, 0, 64, 48);
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }
}
