/*
 * Two launches of StartActivity run in order, with "first" false and no session. The first logs a
 * guest in through the server, opens IndexActivity, and stores the token, "current_role_id" and
 * "login_guest". The second launch finds that state, opens ImageFlashActivity instead and keeps
 * the same role, so it depends on what the first launch stored.
 */
package com.zenvolio.app.activity.start;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenvolio.app.activity.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launch logs in as a guest through the server, and the next launch finds it. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void notFirstRun() {
        Looping.forgetSession();
        PreferenceUtil.putBoolean("first", false);
    }

    @Test
    public void guestLoginOpensHomeAndTheNextLaunchFindsTheSession() throws Exception {
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The server's answer, the background login and the flash's delay come first.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);

        assertEquals(IndexActivity.class.getName(), Looping.started(start));
        assertNotNull(AppApplication.getAccessToken());
        long roleId = PreferenceUtil.getLong("current_role_id", 0);
        // 0 is the default passed to getLong, so a nonzero id shows that one was stored.
        assertNotEquals(0, roleId);
        // The guest's role belongs to interest 3013.
        assertEquals(3013, AppApplication.getRoleById(roleId).getInterestId());
        assertNotNull(PreferenceUtil.getString("login_guest", null));

        final StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(ImageFlashActivity.class.getName(), Looping.started(again));
        // The second launch must not replace the stored role with a new one.
        assertEquals(roleId, PreferenceUtil.getLong("current_role_id", 0));
        // The config came with the modules of the company's community.
        assertEquals("文章", AppApplication.getRoleById(roleId).getInterest().getModules().get(0).getModuleName());
    }
}
