/*
 * Tests drive the circle screens under Robolectric, each starting with SocialTesting.guest() as
 * the signed-in role and making other roles, circles or memberships through SocialTesting helpers
 * or direct server calls. A screen started for a result is built by hand from the intent its
 * caller started, and its result is handed back with receiveResult; pickMember does this for one
 * member pick. Outcomes are checked on screen, in toasts, and by asking the server through
 * SocialTesting.call with ApiUrls.baseUrl. clickMember taps the list row of a ClubMember whose
 * role has a given id.
 */
package com.zenvolio.app.module.base.circle;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.circle.activity.CircleAllMembersActivity;
import com.zenvolio.app.module.base.circle.activity.CircleAnnouncementWriteActivity;
import com.zenvolio.app.module.base.circle.activity.CircleCreateActivity;
import com.zenvolio.app.module.base.circle.activity.CircleInfoActivity;
import com.zenvolio.app.module.base.circle.activity.CircleInfoEditActivity;
import com.zenvolio.app.module.base.circle.activity.CircleListActivity;
import com.zenvolio.app.module.base.circle.activity.CircleMemberForbidTimeActivity;
import com.zenvolio.app.module.base.circle.activity.CircleMembersActivity;
import com.zenvolio.app.module.base.circle.activity.CircleNormalMembersActivity;
import com.zenvolio.app.module.base.circle.activity.CircleSearchActivity;
import com.zenvolio.app.module.base.circle.activity.CircleSettingActivity;
import com.zenvolio.app.module.base.circle.activity.CircleSettingForbidActivity;
import com.zenvolio.app.module.base.circle.activity.CircleSettingManagerActivity;
import com.zenvolio.app.module.base.circle.activity.CirclesRecommendActivity;
import com.zenvolio.app.module.base.circle.activity.NearbyCirclesActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;
import com.zenvolio.app.network.restful.api.request.circle.LocationClub;
import com.zenvolio.app.network.restful.api.request.circle.SilenceMember;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C1-C10: creating, listing, joining, editing and running circles. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {

    @Test
    public void aCircleIsCreatedWithItsLogoNameAndPlace() throws Exception {
        UserRole me = SocialTesting.guest();
        // Called before any circle screen is built.
        SocialTesting.chatService();
        // My circles, as the contacts' 圈子 row opens them; 创建圈子 asks the server, then opens the form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleListActivity.class)
                .putExtra("extra_title", "圈子").putExtra("id", me.getId());
        // "id" is my own role id, so the list shows my circles.
        CircleListActivity list = Robolectric.buildActivity(CircleListActivity.class, intent).setup().get();
        list.findViewById(R.id.createClub).performClick();
        Looping.settle();
        // The form is started for a result, so it is built from that intent; open is kept so the
        // form's result can be returned to this list later.
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        CircleCreateActivity create = Robolectric.buildActivity(CircleCreateActivity.class, open).setup().get();
        ShadowActivity shadow = shadowOf(create);
        // The submit button starts disabled, before logo, place and name are set.
        assertFalse(create.findViewById(R.id.rightText).isEnabled());

        // A small temp file is written so the image path handed back below names a file that
        // exists.
        File logo = File.createTempFile("logo", ".png");
        FileOutputStream out = new FileOutputStream(logo);
        out.write(new byte[]{1, 2, 3});
        out.close();
        create.findViewById(R.id.add_club_logo).performClick();
        // No picker screen is built: the logo tap's started intent is answered at once with
        // RESULT_OK and the file path under "extra_single_image_path".
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_single_image_path", logo.getPath()));
        create.findViewById(R.id.mark_position_iv).performClick();
        // The position pick is answered the same way, with "location", "lat" and "lng".
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("location", "南山区").putExtra("lat", 22.54).putExtra("lng", 113.95));
        ((EditText) create.findViewById(R.id.club_name_et)).setText("周末徒步队伍名称过长了");
        // Submit becomes enabled once all three are set, even though the name is too long; length
        // is checked only when it is pressed.
        assertTrue(create.findViewById(R.id.rightText).isEnabled());
        create.findViewById(R.id.rightText).performClick();
        // "周末徒步队伍名称过长了" has 11 characters, one over the 10 that the toast names, so creation is
        // refused; "周末徒步" below has 4.
        assertEquals("圈子名称不能超过10个字。创建圈子失败", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.club_name_et)).setText("周末徒步");
        create.findViewById(R.id.rightText).performClick();
        Looping.settle();
        assertEquals("圈子创建成功", ShadowToast.getTextOfLatestToast());
        // The form finishes itself once the server accepts the circle.
        assertTrue(create.isFinishing());
        // My circles are read straight from the server, with a null token argument, to confirm the
        // creation beyond what the screens show.
        JSONObject clubs = SocialTesting.call("GET", ApiUrls.baseUrl + "/v1/roles/club/list?rid=" + me.getId(), null, "");
        JSONObject club = clubs.getJSONArray("rolesClubs").getJSONObject(0);
        assertEquals("周末徒步", club.getJSONObject("club").getString("club_name"));
        // club_role is 1 for the role that made the circle.
        assertEquals(1, club.getInt("club_role"));

        // The form's result reaches the list only through this hand-off; the list is read after it
        // settles.
        shadowOf(list).receiveResult(open, shadow.getResultCode(), shadow.getResultIntent());
        Looping.settle();
        ListView shown = (ListView) list.findViewById(R.id.listView);
        assertEquals(1, shown.getAdapter().getCount());
        assertEquals("周末徒步", ((LocalClub) shown.getAdapter().getItem(0)).getClubName());

        // Left and opened again, my list (read from the phone's own table) still holds it.
        list.finish();
        // The same intent builds a second list screen after the first is finished, so the circle
        // must come from stored data, not the first screen.
        ListView again = (ListView) Robolectric.buildActivity(CircleListActivity.class, intent).setup().get()
                .findViewById(R.id.listView);
        // waitFor keeps waiting until the list holds one row, rather than relying on a single
        // settle.
        AppSession.waitFor(() -> again.getAdapter().getCount() == 1);
        assertEquals("周末徒步", ((LocalClub) again.getAdapter().getItem(0)).getClubName());
    }

    @Test
    public void anotherRolesCirclesAreListedAndOneCanBeJoined() throws Exception {
        UserRole me = SocialTesting.guest();
        JSONObject other = SocialTesting.otherGuest();
        long otherRid = SocialTesting.rid(other);
        // The circle belongs to the other guest, not to me.
        long cid = SocialTesting.circleOf(other, "夜跑");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleListActivity.class)
                .putExtra("id", otherRid).putExtra("extra_title", "圈子");
        CircleListActivity list = Robolectric.buildActivity(CircleListActivity.class, intent).setup().get();
        Looping.settle();
        ListView clubs = (ListView) list.findViewById(R.id.listView);
        assertEquals(1, clubs.getAdapter().getCount());

        CircleInfoActivity info = SocialTesting.circlePage(cid);
        TextView bottom = (TextView) info.findViewById(R.id.club_info_bottom_tv);
        // Before any request the bottom action reads "申请加入"; after the tap it reads "已申请" and is
        // disabled, so it cannot be sent twice.
        assertEquals("申请加入", bottom.getText().toString());
        info.findViewById(R.id.bottom_club_action).performClick();
        Looping.settle();
        assertEquals("已申请", bottom.getText().toString());
        assertFalse(info.findViewById(R.id.bottom_club_action).isEnabled());
        // Only the presence of a toast is checked, not its words.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        // Job C8: once its owner has let me in, I quit it from its settings.
        SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/clubs/members/accept", other.getString("access_token"),
                "baseRoleId=" + otherRid + "&cid=" + cid + "&rid=" + me.getId());
        // The page is built again so it reflects my new membership before its settings are opened.
        info = SocialTesting.circlePage(cid);
        info.findViewById(R.id.rightIcon).performClick();
        SocialTesting.opened(info, CircleSettingActivity.class).findViewById(R.id.quit_club_btn).performClick();
        // Quitting waits on a confirm dialog, answered with "确定".
        AppSession.clickInDialog("确定");
        Looping.settle();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    /** Jobs C5 and C6: my circle renamed from its edit screen (a blank name refused) and its announcement written. */
    @Test
    public void myCircleIsRenamedAndAnnounced() throws Exception {
        UserRole me = SocialTesting.guest();
        // This overload takes my token and role id, so the circle is mine and its edit screens are
        // open to me.
        long cid = SocialTesting.circleOf(AppApplication.getAccessToken(), me.getId(), "夜跑");
        CircleInfoActivity info = SocialTesting.circlePage(cid);

        info.findViewById(R.id.club_logo_iv).performClick();
        Intent open = shadowOf(info).getNextStartedActivityForResult().intent;
        CircleInfoEditActivity edit = Robolectric.buildActivity(CircleInfoEditActivity.class, open).setup().get();
        SocialTesting.typedInDialog(edit.findViewById(R.id.club_name_v), R.id.button2, "请输入圈子名称", "夜跑团");
        assertEquals("夜跑团", ((TextView) edit.findViewById(R.id.club_name_tv)).getText().toString());
        // Leaving the edit screen by back and then handing back its result is what the info page's
        // new title is checked against.
        edit.onBackPressed();
        shadowOf(info).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("夜跑团", info.getTitle().toString());

        info.findViewById(R.id.club_activity_ll).performClick();
        open = shadowOf(info).getNextStartedActivityForResult().intent;
        CircleAnnouncementWriteActivity write = Robolectric.buildActivity(CircleAnnouncementWriteActivity.class, open)
                .setup().get();
        ((EditText) write.findViewById(R.id.contentEdt)).setText("周六早上七点集合");
        write.findViewById(R.id.rightText).performClick();
        Looping.settle();
        assertEquals("公告已发布", ShadowToast.getTextOfLatestToast());
        // A freshly built page shows the text, so the announcement was stored, not only shown on
        // the writing screen.
        assertEquals("周六早上七点集合", ((TextView) SocialTesting.circlePage(cid).findViewById(R.id.club_activity_tv))
                .getText().toString());
    }

    /**
     * Jobs C9, C10, C8 and C7: in my circle's settings a member is made a manager, then muted for
     * ten minutes (I cannot mute myself); the circle is closed to newcomers; the member is removed.
     */
    @Test
    public void aMemberOfMyCircleIsMadeManagerMutedAndRemoved() throws Exception {
        UserRole me = SocialTesting.guest();
        long cid = SocialTesting.circleOf(AppApplication.getAccessToken(), me.getId(), "夜跑");
        long other = SocialTesting.rid(SocialTesting.otherGuest());
        SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/clubs/members/accept", AppApplication.getAccessToken(),
                "baseRoleId=" + me.getId() + "&cid=" + cid + "&rid=" + other);
        CircleInfoActivity info = SocialTesting.circlePage(cid);
        info.findViewById(R.id.rightIcon).performClick();
        CircleSettingActivity setting = SocialTesting.opened(info, CircleSettingActivity.class);

        setting.findViewById(R.id.ll_set_manager).performClick();
        CircleSettingManagerActivity managers = SocialTesting.opened(setting, CircleSettingManagerActivity.class);
        Looping.settle();
        managers.findViewById(R.id.foot_view).performClick();
        // The manager list is found before the pick and read after the result is handed back.
        ListView managerList = (ListView) managers.findViewById(R.id.club_manager_list);
        // foot_view started the normal-members picker for a result; pickMember answers it with the
        // other member.
        pickMember(managers, CircleNormalMembersActivity.class, other);
        assertEquals(other, ((ClubMember) managerList.getAdapter().getItem(0)).getRole().getId());

        setting.findViewById(R.id.ll_set_forbid).performClick();
        CircleSettingForbidActivity forbid = SocialTesting.opened(setting, CircleSettingForbidActivity.class);
        Looping.settle();
        forbid.findViewById(R.id.ll_one_forbid).performClick();
        Intent open = shadowOf(forbid).getNextStartedActivityForResult().intent;
        CircleAllMembersActivity all = Robolectric.buildActivity(CircleAllMembersActivity.class, open).setup().get();
        Looping.settle();
        ListView members = (ListView) all.findViewById(R.id.listView);
        // Tapping myself gives a toast; the screen read after the next tap is taken as the time
        // screen.
        clickMember(members, me.getId());
        assertEquals("不能对自己禁言", ShadowToast.getTextOfLatestToast());
        clickMember(members, other);
        Intent timeOpen = shadowOf(all).getNextStartedActivityForResult().intent;
        CircleMemberForbidTimeActivity time = Robolectric.buildActivity(CircleMemberForbidTimeActivity.class, timeOpen)
                .setup().get();
        // The ten-minute option is chosen before ok_time sends it.
        time.findViewById(R.id.ll_ten_min).performClick();
        time.findViewById(R.id.ok_time).performClick();
        Looping.settle();
        // Results go back in the reverse of the opening order: the time screen to the member list,
        // then the member list to the mute screen.
        shadowOf(all).receiveResult(timeOpen, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        shadowOf(forbid).receiveResult(open, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        ListView muted = (ListView) forbid.findViewById(R.id.list_view);
        // The adapter's positions count header rows, so the first muted member sits at
        // getHeaderViewsCount().
        SilenceMember silenced = (SilenceMember) muted.getAdapter().getItem(muted.getHeaderViewsCount());
        assertEquals(other, silenced.getRole().getId());
        // Ten minutes in milliseconds: 10 × 60 × 1000 = 600000.
        assertEquals(600000L, silenced.getWaitTime());

        // Job C8: nobody may join any more.
        setting.findViewById(R.id.ll_set_add_limit).performClick();
        // The add-limit row opens a dialog; its "no one may join" option is found in the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_no_all_add).performClick();
        Looping.settle();
        assertEquals("不允许任何人加入", ((TextView) setting.findViewById(R.id.tv_au_type)).getText().toString());

        // Job C7: the member removed from the members list.
        info.findViewById(R.id.member_ll_parent).performClick();
        CircleMembersActivity memberScreen = SocialTesting.opened(info, CircleMembersActivity.class);
        Looping.settle();
        members = (ListView) memberScreen.findViewById(R.id.listView);
        for (int i = 0; i < members.getAdapter().getCount(); i++) {
            if (((ClubMember) members.getAdapter().getItem(i)).getRole().getId() == other) {
                // Each matching row's view is made by the adapter for that position, and its kick
                // button is clicked.
                members.getAdapter().getView(i, null, members).findViewById(R.id.kick_tv).performClick();
            }
        }
        AppSession.clickInDialog("确定");
        Looping.settle();
        // With me and the other member before, removing the other leaves one row.
        assertEquals(1, members.getAdapter().getCount());
    }

    /** Taps the member of that role in the list of the screen the caller opened for a result; hands its result back. */
    private static void pickMember(Activity caller, Class<? extends Activity> screen, long rid) throws Exception {
        // The caller must already have started the picker for a result; its intent is read here
        // and the picker built from it.
        Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(screen, open).setup().get();
        Looping.settle();
        // The picker's list must use the listView id.
        ListView list = (ListView) picker.findViewById(R.id.listView);
        clickMember(list, rid);
        // The picker's result is read only after the click has settled.
        Looping.settle();
        shadowOf(caller).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void clickMember(ListView list, long rid) {
        // The predicate casts each row it is given to ClubMember with no type check, so it suits
        // only lists whose rows are all ClubMember.
        SocialTesting.clickRow(list, row -> ((ClubMember) row).getRole().getId() == rid);
    }

    /** Job C3: circles nearby, the recommended circles and the search by name find another's new circle; a tap opens its page. */
    @Test
    public void circlesNearbyAndRecommendedAreListed() throws Exception {
        // The location is set as a system property before any screen is built; the values are
        // comma-separated.
        System.setProperty("app.location", "22.54,113.95,深圳市,南山区");
        SocialTesting.guest();
        // The circle belongs to the other guest, so it can turn up only through nearby,
        // recommended and search.
        long cid = SocialTesting.circleOf(SocialTesting.otherGuest(), "晨跑");
        NearbyCirclesActivity nearby = Robolectric.buildActivity(NearbyCirclesActivity.class).setup().get();
        Looping.settle();
        ListView near = ((PullToRefreshListView) nearby.findViewById(R.id.lv)).getRefreshableView();
        // A tap on the loading row below the circles opens nothing.
        near.performItemClick(null, near.getAdapter().getCount() - 1, 0);
        SocialTesting.clickRow(near, row -> row instanceof LocationClub && ((LocationClub) row).getClub().getId() == cid);
        // The circle page is opened with the circle's id in "apiCid".
        assertEquals(cid, shadowOf(nearby).getNextStartedActivity().getLongExtra("apiCid", 0));

        CirclesRecommendActivity recommended = Robolectric.buildActivity(CirclesRecommendActivity.class).setup().get();
        Looping.settle();
        ListView recommendedList = ((PullToRefreshListView) recommended.findViewById(R.id.lv)).getRefreshableView();
        // The recommended list has the same loading row last, and a tap on it is made the same way
        // before the circle is tapped.
        recommendedList.performItemClick(null, recommendedList.getAdapter().getCount() - 1, 0);
        SocialTesting.clickRow(recommendedList, row -> row instanceof Club && ((Club) row).getId() == cid);
        assertEquals(cid, shadowOf(recommended).getNextStartedActivity().getLongExtra("apiCid", 0));

        // The bar's search icon: a part of its name finds it.
        recommended.findViewById(R.id.rightIcon).performClick();
        CircleSearchActivity search = SocialTesting.opened(recommended, CircleSearchActivity.class);
        Looping.settle();
        ((EditText) search.findViewById(R.id.insert_search_et)).setText("晨");
        Looping.settle();
        SocialTesting.clickRow((ListView) search.findViewById(R.id.club_list),
                row -> ((Club) row).getId() == cid);
        // A search result opens the circle page with the same "apiCid" extra as the other two
        // lists.
        assertEquals(cid, shadowOf(search).getNextStartedActivity().getLongExtra("apiCid", 0));
    }
}
