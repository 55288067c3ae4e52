/*
 * On a fresh install StartActivity goes to the guide and stores false under "first". The guide
 * logs a guest in, and clicking its last page opens IndexActivity and stores false under
 * "first_login". Looping.forgetSession in @Before removes any session first, and Looping.started
 * gives the class name of the screen an activity started.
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
import static org.junit.Assert.assertFalse;

/** Job 2: the first run shows the guide while the guest logs in; its last page leads home. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionActivityTest {

    @Before
    public void freshInstall() {
        Looping.forgetSession();
    }

    @Test
    public void firstRunGuideThenHome() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(IntroductionActivity.class.getName(), Looping.started(start));
        // true is only the default, so reading false shows the flag was written.
        assertFalse(PreferenceUtil.getBoolean("first", true));

        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // There are four guide pages; index 3, the last, is clicked below.
        assertEquals(4, intro.guideViews.size());
        // The guest login's answer, then its background task, keep the token.
        waitFor(() -> intro.guestLoggedIn && AppApplication.getAccessToken() != null);

        intro.guideViews.get(3).performClick();
        assertEquals(IndexActivity.class.getName(), Looping.started(intro));
        assertFalse(PreferenceUtil.getBoolean("first_login", true));
    }
}
