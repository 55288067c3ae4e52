package com.zenvolio.app.module.base.chat;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job A2: a one-to-one chat sends a text through the chat server and keeps the conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void aTextIsSentToAFriend() throws Exception {
        UserRole me = SocialTesting.guest();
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
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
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
}
