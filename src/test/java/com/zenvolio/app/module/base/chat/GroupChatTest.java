/*
 * Tests drive the chat screens under Robolectric, starting from a helper that builds a 1:1 chat
 * with one friend. The helper goes through that chat's settings "+" to the contact chooser, picks
 * a second friend, and builds a new ChatActivity from the intent the chooser starts. Each test
 * then works on that group chat. The `second` field carries the picked friend from the helper to
 * the at-mention test, so groupChat must run before that field is read. Looping.settle follows
 * each step whose effect the next check reads.
 */
package com.zenvolio.app.module.base.chat;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.activity.ChatAtSomeoneListActivity;
import com.zenvolio.app.module.base.chat.activity.ChatGroupListActivity;
import com.zenvolio.app.module.base.chat.activity.ChatGroupSettingActivity;
import com.zenvolio.app.module.base.chat.activity.ChatSettingActivity;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.contacts.activity.ContactsChooseActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs A7, A6, A11 and A9: a group chat made from a 1:1 chat's settings, renamed and kept in the
 * contacts' group chats; a member picked after "@" in it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /** The friend picked into the group. */
    private JSONObject second;

    /**
     * Two friends; the 1:1 chat with the first, whose settings' "+" picks the second: the group
     * chat that the chat server's answer opens.
     */
    private ChatActivity groupChat(UserRole me) throws Exception {
        // Called before any friend exists or any chat screen is built; the rest of the helper
        // comes after it.
        SocialTesting.chatService();
        // Only the first friend's id is kept, since it is needed only to find its Contact below;
        // the second friend's JSON is kept whole so its "uid" can be read later.
        long first = SocialTesting.rid(SocialTesting.friend(me));
        second = SocialTesting.friend(me);
        Contact contact = null;
        // The loop keeps the last contact whose id equals first; if none matches, contact stays
        // null and the intent carries a null "contact" extra.
        for (Contact c : ContactHandler.getInstance().getContacts(me.getId())) {
            contact = c.getId() == first ? c : contact;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("from", 1).putExtra("type", 1).putExtra("contact", contact);
        // setup() takes the activity through its start-up calls, so its views exist before they
        // are clicked.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.rightIcon).performClick();
        // Each opened call reads the screen started by the click just before it, so the clicks and
        // lookups must stay in this order.
        ChatSettingActivity setting = SocialTesting.opened(chat, ChatSettingActivity.class);
        setting.findViewById(R.id.ivPlus).performClick();
        ContactsChooseActivity choose = SocialTesting.opened(setting, ContactsChooseActivity.class);
        Looping.settle();
        // Confirm starts disabled, before any contact has been picked.
        assertFalse(choose.findViewById(R.id.btnConfirm).isEnabled());
        ListView list = (ListView) choose.findViewById(R.id.section_list_view);
        long picked = SocialTesting.rid(second);
        // The predicate checks the row type first, so rows of other types in the sectioned list
        // are skipped without a cast error.
        SocialTesting.clickRow(list, row -> row instanceof Contact && ((Contact) row).getId() == picked);
        choose.findViewById(R.id.btnConfirm).performClick();
        Looping.settle();
        // The group chat is built from the intent the chooser started, so it gets exactly the
        // extras the chooser set.
        Intent group = shadowOf(choose).getNextStartedActivity();
        // The started intent's "from" is 3, where the 1:1 chat was opened with "from" 1.
        assertEquals(3, group.getIntExtra("from", 0));
        return Robolectric.buildActivity(ChatActivity.class, group).setup().get();
    }

    @Test
    public void aGroupIsMadeRenamedAndKeptInTheContacts() throws Exception {
        ChatActivity chat = groupChat(SocialTesting.guest());
        chat.findViewById(R.id.rightIcon).performClick();
        ChatGroupSettingActivity setting = SocialTesting.opened(chat, ChatGroupSettingActivity.class);
        Looping.settle();

        // The helper is given the row to tap, the dialog's button2, the message for an empty name,
        // and the name to enter; the check below shows the name was taken.
        SocialTesting.typedInDialog(setting.findViewById(R.id.rlGroupChatName), R.id.button2, "群聊名称不允许为空",
                "周末登山群");
        assertEquals("周末登山群", ((TextView) setting.findViewById(R.id.tvGroupName)).getText().toString());

        // 保存到通讯录, then the contacts' 群聊 row lists it.
        setting.findViewById(R.id.saveToContactPanel).performClick();
        Looping.settle();
        // A new group list screen is built with no extras, apart from the setting screen, so the
        // row it shows must come from the save above.
        ListView groups = (ListView) Robolectric.buildActivity(ChatGroupListActivity.class).setup().get()
                .findViewById(R.id.group_list);
        // The list is read only after a second settle, once the screen has been set up.
        Looping.settle();
        assertEquals("周末登山群", ((GroupChatListItem) groups.getAdapter().getItem(0)).getGroupName());
        // Exactly one row: the save added the group once.
        assertEquals(1, groups.getAdapter().getCount());
    }

    @Test
    public void aMemberIsPickedAfterAnAt() throws Exception {
        ChatActivity chat = groupChat(SocialTesting.guest());
        EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
        input.setText("@");
        input.setSelection(1);
        // Setting "@" with the cursor after it has the chat start a screen for a result; its
        // intent is taken here and used to build the picker by hand.
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        ChatAtSomeoneListActivity pick = Robolectric.buildActivity(ChatAtSomeoneListActivity.class, open).setup().get();
        Looping.settle();
        // The rows sit in the ListView inside the pull-to-refresh wrapper, so clicks go to
        // getRefreshableView().
        ListView members = ((PullToRefreshListView) pick.findViewById(R.id.listView)).getRefreshableView();
        // second is set by groupChat in this same test, so it holds the friend picked into this
        // group.
        long uid = second.getLong("uid");
        SocialTesting.clickRow(members, row -> row instanceof GroupChatMember && ((GroupChatMember) row).uid == uid);
        // The picker's result code and intent are handed back to the chat by hand, as a finished
        // for-result screen would.
        shadowOf(chat).receiveResult(open, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // For uid 42 the box reads "@游客42 ": the member's name follows the typed "@", then a
        // trailing space.
        assertEquals("@游客" + uid + " ", input.getText().toString());
    }
}
