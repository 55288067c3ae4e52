/*
 * Robolectric tests of another role's profile, the own profile's background, the search screen and
 * the side menu's community switch run against the server. SocialTesting and AppSession send
 * requests directly to create posts, circles, notes, comments and roles. The screens are then
 * opened and polled with waitFor until they show what was created. Data for another user is made
 * with that user's own token before Member.signIn or AppSession.guest picks the user whose screens
 * are shown.
 */
package com.zenvolio.app.fragment;

import static com.zenvolio.app.activity.AppSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A profile (follow), the global search and the side menu's role switch. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSearchMenuTest {

    private static PersonalProfileActivity openProfile(long roleId) {
        // The role id goes in "extra_role_id"; setup starts the profile's loading, and callers
        // wait for it.
        return Robolectric.buildActivity(PersonalProfileActivity.class,
                new Intent().putExtra("extra_role_id", roleId)).setup().get();
    }

    /** Job 25: another role's profile counts its post, its circle and the comment on its note; it is followed. */
    @Test
    public void anotherRoleIsFollowedFromItsProfile() throws Exception {
        // The other guest's post, circle and note are created with its own token before this user
        // signs in.
        JSONObject other = SocialTesting.otherGuest();
        long rid = SocialTesting.rid(other);
        String token = other.getString("access_token");
        SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feed_text/create", token, "feedContent=周末去爬山");
        SocialTesting.circleOf(other, "山友会");
        SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/activity/note/add/app", token, "rid=" + rid + "&iid=3013&title=雨崩徒步");
        // The note's id is read from the first note listed for that role, so the comment is aimed
        // at it.
        String noteId = SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/activity/notes/get/app", token, "rid=" + rid)
                .getJSONArray("notes").getJSONObject(0).getString("noteId");
        UserRole me = Member.signIn();
        // The comment's keyPoint is "note_" followed by the note's id. The text is URL-encoded
        // because it travels in the query string.
        SocialTesting.call("GET", ApiUrls.API_BASE_URL + "/v1/component/comment/add?iid=3013&keyPoint=note_" + noteId
                + "&roleId=" + me.getId() + "&comment=" + URLEncoder.encode("写得真好", "UTF-8"), AppApplication.getAccessToken(), "");
        PersonalProfileActivity activity = openProfile(rid);
        final TextView name = (TextView) activity.findViewById(R.id.name);
        final TextView follow = (TextView) activity.findViewById(R.id.followOrCancelFollow);
        String nickname = other.getJSONArray("roles").getJSONObject(0).getString("nickname");
        // The name shows only once the profile has loaded, so the counts below are checked after
        // the wait.
        waitFor(() -> nickname.equals(name.getText().toString()));
        // The post count is shown as "1" with "动态" on a second line.
        assertEquals("1\n动态", ((TextView) activity.findViewById(R.id.feedsCountTv)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.clubCountTv)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.commentTv)).getText().toString());
        assertEquals("添加关注", follow.getText().toString());
        // The click goes to the row around the follow label; the label changes once the server has
        // answered.
        activity.findViewById(R.id.llFollowOrCancelFollow).performClick();
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
    }

    /** Job 26: the own profile's background is changed to an uploaded picture. */
    @Test
    public void theOwnBackgroundIsChanged() throws Exception {
        UserRole own = Member.signIn();
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        index.findViewById(R.id.tab_profile).performClick();
        // The background offers its menu once the own profile has loaded.
        final android.app.Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            index.findViewById(R.id.avatarBgIv).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        AppSession.clickInDialog("更换主页背景");
        // A picture of a single colour is written to a file to stand as the picked image.
        File picked = AppSession.picture(Color.CYAN);
        // The picker's result is played back: the intent the screen started for a result returns
        // RESULT_OK with the file's path.
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_single_image_path", picked.getPath()));
        waitFor(() -> "背景修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The role's profile is fetched without a token to get the background's URL.
        String url = SocialTesting.call("GET", ApiUrls.baseUrl + "/v1/roles/profile?rid=" + own.getId(), null, "")
                .getJSONObject("roles").getString("background_img_path");
        // The downloaded bytes must equal the file's, which shows the upload stored the picture
        // unchanged.
        assertArrayEquals(Files.readAllBytes(picked.toPath()),
                new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }

    /** Job 27: the hot items name their writers, the results their types; the search is kept. */
    @Test
    public void aSearchIsRunAndKeptInTheHistory() throws Exception {
        UserRole me = AppSession.guest();
        // A note is created first so that a hot item names this user as its writer.
        AppSession.post(ApiUrls.baseUrl + "/v1/activity/note/add/app", "rid", String.valueOf(me.getId()), "iid", "3013",
                "title", "梧桐山看日出");
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        // The home screen's more menu (the right icon of the messages tab) opens the search.
        index.findViewById(R.id.tab_contacts).performClick();
        index.findViewById(R.id.rightIcon).performClick();
        AppSession.clickText(shadowOf(index.getApplication()).getLatestPopupWindow().getContentView(), "搜索");
        final SearchFragment search = (SearchFragment) index.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The hot items show "By " followed by the nickname once they have loaded.
        waitFor(() -> Screens.shows(search.getView(), "By " + me.getNickname()));
        search.getView().findViewById(R.id.input_animation_tv).performClick();
        ((EditText) search.getView().findViewById(R.id.input_et)).setText("梧桐山");
        // The cancel view is clicked with the text entered; the waits below check that results and
        // history follow.
        search.getView().findViewById(R.id.cancel).performClick();
        waitFor(() -> search.resultList.getVisibility() == View.VISIBLE);
        // The history holds one entry: the search just run.
        waitFor(() -> search.historyAdapter.getCount() == 1);
        waitFor(() -> Screens.shows(search.resultList, "查看更多活动") && Screens.shows(search.resultList, "查看更多游记"));
    }

    @Test
    public void theSideMenuSwitchesToAnotherCommunity() throws Exception {
        AppSession.guest();
        RolesV2CreateResponse joined = JsonUtils.gson.fromJson(AppSession.post(ApiUrls.ROLES_V2_CREATE_URL,
                "interestIds", "2", "nickname", "小林"), RolesV2CreateResponse.class);
        // The new role is added to the app's roles so that the side menu can list its community.
        AppApplication.addRoles(joined.getRolesList());
        final IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        final ArrayList<View> rows = new ArrayList<View>();
        waitFor(() -> {
            // findViewsWithText appends to rows, and the loop stops at the first poll that finds
            // "摄影".
            index.findViewById(R.id.left_drawer).findViewsWithText(rows, "摄影", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        AppSession.clickText(index.findViewById(R.id.left_drawer), "摄影");
        // Switching communities starts IndexActivity again rather than opening another screen.
        assertEquals(IndexActivity.class.getName(),
                shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }
}
