package com.zenvolio.app.fragment;

import static com.zenvolio.app.activity.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.network.restful.api.request.account.RolesV2CreateResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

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

    @Test
    public void aSearchIsRunAndKeptInTheHistory() throws Exception {
        AppSession.guest();
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        final SearchFragment search = new SearchFragment();
        index.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, search).commitNow();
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
