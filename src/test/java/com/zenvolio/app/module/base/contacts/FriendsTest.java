/*
 * Drives the contacts screens against a live server and the app's local database. Most tests start
 * the current user as a guest or signed-in member, make other accounts through SocialTesting, and
 * set up the server state (follows, friendships, locations, registrations) with direct HTTP calls.
 * Each test then builds one screen with Robolectric, acts on its views, and checks the outcome in
 * up to three places: toasts, dialogs or started intents; the local handlers (contacts, remarks,
 * preferences); and the server's own lists. Tests that touch location set the "app.location"
 * system property first, so it is in place before the guest and the screens are created.
 */
package com.zenvolio.app.module.base.contacts;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.database.handler.RemarksHandler;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.contacts.activity.FansListActivity;
import com.zenvolio.app.module.base.contacts.activity.FollowerListActivity;
import com.zenvolio.app.module.base.contacts.activity.FriendAddActivity;
import com.zenvolio.app.module.base.contacts.activity.FriendApplyVerifyActivity;
import com.zenvolio.app.module.base.contacts.activity.InvitingByPhoneActivity;
import com.zenvolio.app.module.base.contacts.activity.NearbyUsersActivity;
import com.zenvolio.app.module.base.contacts.activity.NewFriendsActivity;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.contacts.activity.PhoneContactsAddActivity;
import com.zenvolio.app.module.base.contacts.activity.RadarActivity;
import com.zenvolio.app.module.base.contacts.activity.RemarkActivity;
import com.zenvolio.app.module.base.contacts.activity.UserInfoEditActivity;
import com.zenvolio.app.module.base.contacts.bean.LocalRolesFollow;
import com.zenvolio.app.module.base.video.PhoneMedia;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.network.restful.api.request.account.LocationRoles;
import com.zenvolio.app.network.restful.api.request.account.RolesFollower;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs B1-B11: friend requests, the contacts, finding people, following, inviting and my info. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Test
    public void aRequestWithItsMessageIsSent() throws Exception {
        UserRole me = SocialTesting.guest();
        JSONObject other = SocialTesting.otherGuest();
        // The verify screen is told whom to ask by "role_id" (the other guest's role) and the
        // interest by "interest_id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendApplyVerifyActivity.class)
                .putExtra("role_id", SocialTesting.rid(other)).putExtra("interest_id", SocialTesting.IID);
        FriendApplyVerifyActivity verify = Robolectric.buildActivity(FriendApplyVerifyActivity.class, intent).setup().get();
        EditText text = (EditText) verify.findViewById(R.id.verify_content_et);
        // Before anything is typed, the message already reads "我是" followed by the sender's
        // nickname.
        assertEquals("我是" + me.getNickname(), text.getText().toString());

        // The send action is the title bar's right text; success shows a toast and closes the
        // screen.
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
        // The id joins "APPLYFRIEND", the other's uid, their role id and my role id with no
        // separators; uid 12, rid 345 and my id 6 give "APPLYFRIEND123456".
        apply.setId("APPLYFRIEND" + other.getLong("uid") + otherRid + me.getId());
        apply.setUid(other.getLong("uid"));
        apply.setRid(otherRid);
        apply.setRoleid(me.getId());
        apply.setNickName("来访者");
        apply.setSyscode(30001);
        apply.setStatus(1);
        ApplyFriendHandler.getInstance().saveFriend(apply);

        // The request is saved before the screen is built, so it is the first row the list loads.
        NewFriendsActivity list = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        Looping.settle();
        ListView listView = (ListView) list.findViewById(R.id.lv);
        // The row is built fresh from the adapter rather than taken from the laid-out children, so
        // the first request's status button can be clicked without any layout pass.
        listView.getAdapter().getView(0, null, listView).findViewById(R.id.tvStatus).performClick();
        Looping.settle();

        // Accepting is checked on both sides: the local contacts table gains the other role as its
        // first contact, and the server's friends list for my role lists the same role.
        assertEquals(otherRid, ContactHandler.getInstance().getContacts(me.getId()).get(0).getId());
        JSONObject friends = SocialTesting.call("GET", ApiUrls.baseUrl + "/v1/friends/all?rid=" + me.getId(), null, "");
        assertEquals(otherRid, friends.getJSONArray("friends").getJSONObject(0).getJSONObject("role").getLong("id"));
    }

    /**
     * Job B6: the radar places users nearby as dots; a friend's card says so, and 加好友 on a
     * stranger's sends a request.
     */
    @Test
    public void aUserFoundByTheRadarIsAsked() throws Exception {
        // The coordinates here are a few streets from the 22.541,113.952 that the other phones
        // report below.
        System.setProperty("app.location", "22.54,113.95,深圳市,南山区");
        UserRole me = SocialTesting.guest();
        JSONObject other = SocialTesting.otherGuest();
        final String nick = "游客" + other.getLong("uid");
        JSONObject friend = SocialTesting.otherGuest();
        // Of the two other guests, "friend" becomes a friend and "other" stays a stranger, so the
        // card can be checked for both cases.
        SocialTesting.befriend(AppApplication.getAccessToken(), me.getId(), friend);
        // The other phones have looked at their radar a few streets away.
        for (JSONObject phone : new JSONObject[]{other, friend}) {
            // Each phone queries the radar with its own access token; this is how the server
            // learns where they are.
            SocialTesting.call("GET", ApiUrls.BASE_URL + "/v1/lbs/radar_users/list?lat=22.541&lng=113.952",
                    phone.getString("access_token"), "");
        }

        final RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
        // Waits until the stranger's nickname is shown and a dot tagged with the friend's role id
        // exists; both are needed before either card can be opened.
        AppSession.waitFor(() -> {
            ArrayList<View> shown = new ArrayList<View>();
            radar.findViewById(R.id.all_friend_layout).findViewsWithText(shown, nick, View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty() && radar.findViewById(R.id.all_friend_layout).findViewWithTag(SocialTesting.rid(friend)) != null;
        });
        Button add = (Button) radar.findViewById(R.id.btnAdd);
        AppSession.clickText(radar.findViewById(R.id.all_friend_layout), "游客" + friend.getLong("uid"));
        // A friend's card shows the "already friends" text and its button cannot be pressed.
        assertEquals("已经是你的朋友", add.getText().toString());
        assertFalse(add.isEnabled());

        AppSession.clickText(radar.findViewById(R.id.all_friend_layout), nick);
        assertEquals(View.VISIBLE, radar.findViewById(R.id.avatar_info_v).getVisibility());
        assertEquals("加好友", add.getText().toString());

        add.performClick();
        Looping.settle();
        // After sending, the card closes but the stranger's dot stays visible; opening the card
        // again shows that the request was sent.
        assertEquals(View.GONE, radar.findViewById(R.id.avatar_info_v).getVisibility());
        View mark = radar.findViewById(R.id.all_friend_layout).findViewWithTag(SocialTesting.rid(other));
        assertEquals(View.VISIBLE, mark.getVisibility());
        AppSession.clickText(radar.findViewById(R.id.all_friend_layout), nick);
        assertEquals("好友请求已发送", add.getText().toString());
    }

    /** Jobs B4 and B11: a user found by nickname (spaces alone refused) opens their profile. */
    @Test
    public void aUserFoundByNicknameOpensTheirProfile() throws Exception {
        // An account that logged in, as only such a user may open a profile.
        Member.signIn();
        JSONObject other = SocialTesting.otherGuest();
        final String nick = "游客" + other.getLong("uid");
        FriendAddActivity add = Robolectric.buildActivity(FriendAddActivity.class).setup().get();
        EditText search = (EditText) add.findViewById(R.id.insert_search_at);
        // The search runs on text change, with no button press, so a query of spaces alone is
        // refused with a toast right away.
        search.setText("   ");
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());
        search.setText(nick);
        Looping.settle();
        // The row is matched by the nickname of its UserRole item, not by its position.
        SocialTesting.clickRow((ListView) add.findViewById(R.id.friends_list),
                row -> nick.equals(((UserRole) row).getNickname()));
        // The tap must have started the profile screen from the search screen; the profile's
        // window is then searched for the nickname.
        PersonalProfileActivity profile = SocialTesting.opened(add, PersonalProfileActivity.class);
        Looping.settle();
        ArrayList<View> shown = new ArrayList<View>();
        profile.getWindow().getDecorView().findViewsWithText(shown, nick, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!shown.isEmpty());
    }

    /** Job B9: a fan in my fans list is followed back and then listed among those I follow. */
    @Test
    public void aFanIsFollowedBack() throws Exception {
        UserRole me = SocialTesting.guest();
        JSONObject fan = SocialTesting.otherGuest();
        // The fan follows me with their own token: "baseRoleId" is the follower's role and "rid"
        // is the role being followed.
        SocialTesting.call("POST", ApiUrls.FOLLOW_URL, fan.getString("access_token"),
                "baseRoleId=" + SocialTesting.rid(fan) + "&rid=" + me.getId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansListActivity.class)
                .putExtra("role_id", me.getId());
        FansListActivity fans = Robolectric.buildActivity(FansListActivity.class, intent).setup().get();
        Looping.settle();
        ListView list = ((PullToRefreshListView) fans.findViewById(R.id.fans_listView)).getRefreshableView();
        // The pull-to-refresh list puts header rows first, so the first fan is at the header
        // count, not at 0.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.relationImg).performClick();
        Looping.settle();
        // Tapping the relation icon follows back, which the server reports as a follow going both
        // ways.
        assertTrue(((RolesFollower) list.getAdapter().getItem(list.getHeaderViewsCount())).isBilateralFollow());

        intent = new Intent(RuntimeEnvironment.getApplication(), FollowerListActivity.class).putExtra("role_id", me.getId());
        FollowerListActivity following = Robolectric.buildActivity(FollowerListActivity.class, intent).setup().get();
        Looping.settle();
        list = ((PullToRefreshListView) following.findViewById(R.id.listView)).getRefreshableView();
        // Items in the following list wrap the follow record, so the role is reached through
        // getRolesFollow().getRole().
        LocalRolesFollow followed = (LocalRolesFollow) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals(SocialTesting.rid(fan), followed.getRolesFollow().getRole().getId());
    }

    /** Job B10: my nickname edited (a blank one refused), and a remark set on a friend. */
    @Test
    public void myNicknameIsEditedAndAFriendRemarked() throws Exception {
        UserRole me = SocialTesting.guest();
        // As my profile's edit opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoEditActivity.class)
                .putExtra("extra_other_people", false).putExtra("extra_signature", "").putExtra("user_sex", 1)
                .putExtra("user_name", me.getNickname()).putExtra("extra_avatar_url", me.getImgPath())
                .putExtra("role_id", me.getId());
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, intent).setup().get();
        // The helper gets the name panel, the dialog's confirm button, the refusal text expected
        // for a blank name, and the new name.
        SocialTesting.typedInDialog(edit.findViewById(R.id.namePanel), R.id.button2, "昵称输入不规范", "山野行者");
        assertEquals("山野行者", ((TextView) edit.findViewById(R.id.nameTv)).getText().toString());
        // The new name must appear both in the screen's label and in the current role that the app
        // keeps for the interest.
        assertEquals("山野行者", AppApplication.getCurrentUserRole(SocialTesting.IID).getNickname());

        long friend = SocialTesting.rid(SocialTesting.otherGuest());
        RemarkActivity remark = Robolectric.buildActivity(RemarkActivity.class,
                RemarkActivity.createIntent(edit, 1, friend + "", "")).setup().get();
        ((EditText) remark.findViewById(R.id.etText)).setText("老王");
        remark.findViewById(R.id.rightText).performClick();
        Looping.settle();
        // The lookup uses the same 1 and the same string form of the friend's id that were passed
        // to createIntent; a mismatch in either would find no remark.
        assertEquals("老王", RemarksHandler.getRemark(me.getId(), 1, friend + ""));
    }

    /** Job B1: the contacts tab lists a friend; a long press deletes them (its header rows offer nothing). */
    @Test
    public void aFriendIsDeletedFromTheContacts() throws Exception {
        UserRole me = SocialTesting.guest();
        // The chat service is started and a friendship made before the home screen is built, so
        // the contacts tab opens with that friend in it.
        SocialTesting.chatService();
        long friend = SocialTesting.rid(SocialTesting.friend(me));
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.tab_contacts).performClick();
        Looping.settle();
        ListView contacts = (ListView) index.getSupportFragmentManager().findFragmentByTag("tab1").getView()
                .findViewById(R.id.section_list_view);
        // The dialog count is taken first, so a long press on header position 1 can be shown to
        // open no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        contacts.getOnItemLongClickListener().onItemLongClick(contacts, null, 1, 0);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Rows that are not Contact items (section headers) are skipped; only the row whose id is
        // the friend's role gets the long press.
        for (int i = 1; i < contacts.getAdapter().getCount(); i++) {
            Object row = contacts.getAdapter().getItem(i);
            if (row instanceof Contact && ((Contact) row).getId() == friend) {
                contacts.getOnItemLongClickListener().onItemLongClick(contacts, null, i, 0);
            }
        }
        AppSession.clickInDialog("确定");
        Looping.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the deletion is confirmed, my local contacts list is empty, because the friend was
        // its only entry.
        assertTrue(ContactHandler.getInstance().getContacts(me.getId()).isEmpty());
    }

    /** Job B7: a number typed (none refused) is invited by SMS, with the app's download link. */
    @Test
    public void aPhoneNumberIsInvitedBySms() throws Exception {
        SocialTesting.guest();
        InvitingByPhoneActivity invite = Robolectric.buildActivity(InvitingByPhoneActivity.class).setup().get();
        // Sending with no number typed is refused with a toast and starts nothing.
        invite.findViewById(R.id.send_btn).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.phone_num_tv)).setText("13800138000");
        invite.findViewById(R.id.send_btn).performClick();
        // A second send opens a confirmation dialog; its confirm button starts the SMS screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals("smsto:13800138000", sms.getDataString());
        // The SMS goes to an "smsto:" URI built from the typed number, and its body holds the
        // server's "/down.html" download link.
        assertTrue(sms.getStringExtra("sms_body").contains(ApiUrls.BASE_URL + "/down.html"));
        // The invitation is also told to the server, which accepts it.
        Looping.settle();
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job B8: people nearby lists, by default (查看全部), a user a few streets away who set 男;
     * "clear my location" takes me off it.
     */
    @Test
    public void peopleNearbyAreListed() throws Exception {
        System.setProperty("app.location", "22.54,113.95,深圳市,南山区");
        UserRole me = SocialTesting.guest();
        JSONObject other = SocialTesting.otherGuest();
        // The other phone, whose user set 男, looks for people nearby from the next street.
        SocialTesting.call("POST", ApiUrls.BASE_URL + "/v1/roles/info/update", other.getString("access_token"),
                "baseRoleId=" + SocialTesting.rid(other) + "&sex=1");
        // Like the radar, the nearby list learns of the other phone from its own query, made with
        // its own token from coordinates next to mine.
        SocialTesting.call("GET", ApiUrls.baseUrl + "/v1/lbs/nearby_users/list?lat=22.5401&lng=113.9501",
                other.getString("access_token"), "");
        NearbyUsersActivity nearby = Robolectric.buildActivity(NearbyUsersActivity.class).setup().get();
        Looping.settle();
        ListView list = ((PullToRefreshListView) nearby.findViewById(R.id.lv)).getRefreshableView();
        boolean listed = false;
        // The adapter includes header rows, which the instanceof check skips.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // "|=" keeps the flag true once any row matches the other's role id, whatever rows
            // come after it.
            listed |= row instanceof LocationRoles && ((LocationRoles) row).getRoles().getId() == SocialTesting.rid(other);
        }
        assertTrue(listed);

        nearby.findViewById(R.id.rightIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_tv).performClick();
        Looping.settle();
        assertTrue(nearby.isFinishing());
        // The default passed is true, so the check passes only if "foot_print" plus my role id was
        // actually stored as false.
        assertFalse(PreferenceUtil.getBoolean("foot_print" + me.getId(), true));
    }

    /**
     * Job B5: the phone book's mobile numbers go up; one of them whose owner has joined is listed,
     * and "添加" asks them through the verify screen.
     */
    @Test
    public void aPhoneContactWhoJoinedIsAsked() throws Exception {
        SocialTesting.guest();
        // Builds a fresh 11-digit number from "139" and nanoTime modulo 10^8, zero-padded to 8
        // digits; a remainder of 12345 gives "13900012345".
        String mobile = String.format("139%08d", System.nanoTime() % 100000000L);
        String token = SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/registerV2/create_user", null,
                "loginName=" + mobile + "&password=secret1").getString("token");
        // The new account gets a role in interest 3013 named "山友", which makes it a joined user
        // that the phone book can match.
        SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/rolesV2/create", token, "interestIds=3013&nickname=山友");
        // The phone: its book holds a service number saved under its own digits, that number and a
        // landline; it lets the app read the book and its id.
        PhoneMedia.mediaStore(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{"display_name", "data1", "photo_id", "contact_id"}, new Object[]{"10086", "10086", 0, 3},
                new Object[]{"老李", mobile, 0, 1}, new Object[]{"物业", "0755-1234567", 0, 2});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("860000000000001");

        PhoneContactsAddActivity book = Robolectric.buildActivity(PhoneContactsAddActivity.class).setup().get();
        Looping.settle();
        ListView list = (ListView) book.findViewById(R.id.listViewAddPhone);
        // Of the three book entries, only the owner who joined is listed.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("老李", ((TextView) row.findViewById(R.id.nickname_tv)).getText().toString());
        row.findViewById(R.id.add_contact_tv).performClick();
        // The add button starts the verify screen, which Looping.started reports by class name.
        assertEquals(FriendApplyVerifyActivity.class.getName(), Looping.started(book));
    }
}
