package com.zenvolio.app.module.base.contacts;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.contacts.activity.FriendApplyVerifyActivity;
import com.zenvolio.app.module.base.contacts.activity.NewFriendsActivity;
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
import static org.junit.Assert.assertTrue;

/** Jobs B3 and B2: a friend request with a message, and accepting one on the new-friends list. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Test
    public void aRequestWithItsMessageIsSent() throws Exception {
        UserRole me = SocialTesting.guest();
        JSONObject other = SocialTesting.otherGuest();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendApplyVerifyActivity.class)
                .putExtra("role_id", SocialTesting.rid(other)).putExtra("interest_id", SocialTesting.IID);
        FriendApplyVerifyActivity verify = Robolectric.buildActivity(FriendApplyVerifyActivity.class, intent).setup().get();
        EditText text = (EditText) verify.findViewById(R.id.verify_content_et);
        assertEquals("我是" + me.getNickname(), text.getText().toString());

        verify.findViewById(R.id.rightText).performClick();
        Looping.settle();
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void acceptingARequestMakesAContact() throws Exception {
        UserRole me = SocialTesting.guest();
        JSONObject other = SocialTesting.otherGuest();
        long otherRid = SocialTesting.rid(other);
        // A request as the chat service keeps it when the server tells of one (syscode 30001).
        ApplyFriend apply = new ApplyFriend();
        apply.setId("APPLYFRIEND" + other.getLong("uid") + otherRid + me.getId());
        apply.setUid(other.getLong("uid"));
        apply.setRid(otherRid);
        apply.setRoleid(me.getId());
        apply.setNickName("来访者");
        apply.setSyscode(30001);
        apply.setStatus(1);
        ApplyFriendHandler.getInstance().saveFriend2(apply);

        NewFriendsActivity list = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        Looping.settle();
        ListView listView = (ListView) list.findViewById(R.id.lv);
        listView.getAdapter().getView(0, null, listView).findViewById(R.id.tvStatus).performClick();
        Looping.settle();

        assertEquals(otherRid, ContactHandler.getInstance().getContacts2(me.getId()).get(0).getId());
        JSONObject friends = SocialTesting.call("GET", ApiUrls.baseUrl + "/v1/friends/all?rid=" + me.getId(), null, "");
        assertEquals(otherRid, friends.getJSONArray("friends").getJSONObject(0).getJSONObject("role").getLong("id"));
    }
}
