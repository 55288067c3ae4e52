/*
 * Signs in a new member, then, through posts to the server, joins activity 501 and publishes a
 * simple activity. It opens the member's activities screen and checks the two list pages. The
 * joined page's trailing loading row opens nothing, while its activity row opens the event screen
 * for 501. The second page's published activity opens the event screen with type 1.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** O18: my activities, the ones I signed up for and the ones I published, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesTest {

    @Test
    public void joinedAndPublishedActivitiesOpenTheirPages() throws Exception {
        UserRole me = Member.signIn();
        String token = "token=" + AppApplication.getAccessToken();
        // Joins as the signed-in role with one participant's name and phone, so the joined list
        // has a row to show.
        Member.call("/v1/activity/join", token + "&activityId=501&activityType=2&iid=3013&rid=" + me.getId()
                + "&infos=[{\"name\":\"林木\",\"phone\":\"13812345678\"}]");
        // Publishes a free activity led by the same role, which the second page lists.
        Member.call("/v1/simpleAct/add", token + "&leaderRid=" + me.getId() + "&iid=3013&title=夜观星空&cost=0");

        JoinedActivitiesActivity activity = Screens.open(JoinedActivitiesActivity.class, JoinedActivitiesActivity.createIntent(
                Robolectric.setupActivity(Activity.class), 3013, me.getId(), me.getUid(), 1, false));
        // The first fragment holds the joined activities.
        View joined = activity.fragments.get(0).getView().findViewById(android.R.id.list);
        AppSession.waitFor(() -> Screens.shows(joined, "周末梧桐山徒步"));
        // The loading row under the activities opens nothing.
        android.widget.ListView rows = (android.widget.ListView) joined;
        // Clicks the last laid-out child at the list's last position, which is the loading row
        // under the activities.
        rows.performItemClick(rows.getChildAt(rows.getChildCount() - 1), rows.getCount() - 1, 0);
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        Screens.tapRow(joined, "周末梧桐山徒步");
        Intent event = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EventInfoActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(501, event.getLongExtra("id", 0));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        Looping.settle();
        AppSession.waitFor(() -> Screens.shows(activity.fragments.get(1).getView().findViewById(android.R.id.list), "夜观星空"));
        Screens.tapRow(activity.fragments.get(1).getView().findViewById(android.R.id.list), "夜观星空");
        Intent simple = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EventInfoActivity.class.getName(), simple.getComponent().getClassName());
        // The published activity opens the same event screen as the joined one, marked with type
        // 1.
        assertEquals(1, simple.getIntExtra("type", 0));
    }
}
