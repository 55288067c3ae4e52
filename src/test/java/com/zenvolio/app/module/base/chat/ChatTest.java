package com.zenvolio.app.module.base.chat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.activity.ChatSettingActivity;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs A2, A3, A5 and A12: a one-to-one chat sends a text through the chat server, and photos
 * through the object storage; clearing its history; a notice from the chat server shown as a
 * notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Signs in, starts the chat service and opens a 1:1 chat with a friend, as "立即聊天" does. */
    private static ChatActivity chatWithAFriend(UserRole me) throws Exception {
        JSONObject other = SocialTesting.otherGuest();
        SocialTesting.befriend(me.getId(), SocialTesting.rid(other));
        Robolectric.buildService(ChatService.class).create().startCommand(0, 0);
        Looping.settle();

        Contact friend = new Contact();
        friend.setId(SocialTesting.rid(other));
        friend.setUserId(other.getLong("uid"));
        friend.setNickename("旅伴");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("from", 1).putExtra("type", 1).putExtra("contact", friend);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void aTextIsSentToAFriend() throws Exception {
        UserRole me = SocialTesting.guest();
        ChatActivity chat = chatWithAFriend(me);
        EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
        input.setText("   ");
        chat.findViewById(R.id.send_iv).performClick();
        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());

        input.setText("明早六点出发");
        chat.findViewById(R.id.send_iv).performClick();
        Looping.settle();
        ListView list = (ListView) chat.findViewById(R.id.listView);
        MessageObj sent = (MessageObj) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals("明早六点出发", sent.content.body.text);
        assertTrue(sent.content.body.isSendingSuccess);
        assertNotNull(ConversationHandler.getConversationByChannelId2(me.getId(), sent.content.cid));
    }

    /** Job A5: "清空聊天记录" in the 1:1 chat's settings empties the chat it returns to. */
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
        assertNotNull(MessageHandler.getLatestLocalMessageObjByChannelId2(me.getId(), cid));

        chat.findViewById(R.id.rightIcon).performClick();
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChatSettingActivity setting = Robolectric.buildActivity(ChatSettingActivity.class, open).setup().get();
        setting.findViewById(R.id.tvClearMsg).performClick();
        AppSession.clickInDialog("是");
        assertEquals("清空聊天记录成功", ShadowToast.getTextOfLatestToast());
        setting.onBackPressed();
        shadowOf(chat).receiveResult(open, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());

        assertEquals(list.getHeaderViewsCount(), list.getAdapter().getCount());
        assertNull(MessageHandler.getLatestLocalMessageObjByChannelId2(me.getId(), cid));
    }

    /** Job A12: a friend request that the chat server tells of shows a notification with the asker's avatar. */
    @Test
    public void aFriendRequestIsNotified() throws Exception {
        UserRole me = SocialTesting.guest();
        Robolectric.buildService(ChatService.class).create().startCommand(0, 0);
        Looping.settle();
        JSONObject other = SocialTesting.otherGuest();
        SocialTesting.call("GET", ApiUrls.baseUrl + "/v1/friends/apply?applyId=" + me.getId() + "&worldRid="
                + SocialTesting.IID + "&message=%E4%B8%80%E8%B5%B7", other.getString("access_token"), "");
        Looping.settle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("游客" + other.getLong("uid") + "请求加你为好友",
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(shown.get(0).getLargeIcon());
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
        final ListView list = (ListView) chat.findViewById(R.id.listView);
        // Both rows end sent or failed once their upload and the chat server's answer are back.
        AppSession.waitFor(() -> {
            for (int i = list.getAdapter().getCount() - 2; i < list.getAdapter().getCount(); i++) {
                if (((MessageObj) list.getAdapter().getItem(i)).content.body.isSendingSuccess == null) {
                    return false;
                }
            }
            return true;
        });
        for (int i = list.getAdapter().getCount() - 2; i < list.getAdapter().getCount(); i++) {
            MessageObj sent = (MessageObj) list.getAdapter().getItem(i);
            assertEquals(2, sent.content.body.type);
            assertTrue(sent.content.body.isSendingSuccess);
            assertTrue(sent.content.body.imageUrl, sent.content.body.imageUrl.startsWith(ApiUrls.OSS_ENDPOINT));
            HttpURLConnection served = (HttpURLConnection) new URL(sent.content.body.imageUrl.split("@")[0]).openConnection();
            assertEquals(200, served.getResponseCode());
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
