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
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A profile (follow), the global search and the side menu's role switch. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSearchMenuTest {

    private static PersonalProfileActivity openProfile(long roleId) {
        return Robolectric.buildActivity(PersonalProfileActivity.class,
                new Intent().putExtra("extra_role_id", roleId)).setup().get();
    }

    @Test
    public void anotherRoleIsFollowedFromItsProfile() throws Exception {
        final UserRole other = AppSession.guest();
        AppSession.member();
        PersonalProfileActivity activity = openProfile(other.getId());
        final TextView name = (TextView) activity.findViewById(R.id.name);
        final TextView follow = (TextView) activity.findViewById(R.id.followOrCancelFollow);
        waitFor(() -> other.getNickname().equals(name.getText().toString()));
        assertEquals("添加关注", follow.getText().toString());
        activity.findViewById(R.id.llFollowOrCancelFollow).performClick();
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
    }

    /** Job 26: the own profile's background is changed to an uploaded picture. */
    @Test
    public void theOwnBackgroundIsChanged() throws Exception {
        UserRole own = AppSession.member();
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        index.findViewById(R.id.tab_profile).performClick();
        // The background offers its menu once the own profile has loaded.
        final android.app.Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            index.findViewById(R.id.avatarBgIv).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        AppSession.clickInDialog("更换主页背景");
        File picked = AppSession.picture(Color.CYAN);
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_single_image_path", picked.getPath()));
        waitFor(() -> "背景修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = SocialTesting.call("GET", ApiUrls.baseUrl + "/v1/roles/profile?rid=" + own.getId(), null, "")
                .getJSONObject("roles").getString("background_img_path");
        assertArrayEquals(Files.readAllBytes(picked.toPath()),
                new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }

    @Test
    public void aSearchIsRunAndKeptInTheHistory() throws Exception {
        AppSession.guest();
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        // The home screen's more menu (the right icon of the messages tab) opens the search.
        index.findViewById(R.id.tab_contacts).performClick();
        index.findViewById(R.id.rightIcon).performClick();
        AppSession.clickText(shadowOf(index.getApplication()).getLatestPopupWindow().getContentView(), "搜索");
        final SearchFragment search = (SearchFragment) index.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        search.getView().findViewById(R.id.input_animation_tv).performClick();
        ((EditText) search.getView().findViewById(R.id.input_et)).setText("徒步");
        search.getView().findViewById(R.id.cancel).performClick();
        waitFor(() -> search.resultList.getVisibility() == View.VISIBLE);
        waitFor(() -> search.historyAdapter.getCount() == 1);
    }

    @Test
    public void theSideMenuSwitchesToAnotherCommunity() throws Exception {
        AppSession.guest();
        RolesV2CreateResponse joined = JsonUtils.gson.fromJson(AppSession.post(ApiUrls.ROLES_V2_CREATE_URL,
                "interestIds", "2", "nickname", "小林"), RolesV2CreateResponse.class);
        AppApplication.addRoles(joined.getRolesList());
        final IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        final ArrayList<View> rows = new ArrayList<View>();
        waitFor(() -> {
            index.findViewById(R.id.left_drawer).findViewsWithText(rows, "摄影", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        AppSession.clickText(index.findViewById(R.id.left_drawer), "摄影");
        assertEquals(IndexActivity.class.getName(),
                shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }
}
