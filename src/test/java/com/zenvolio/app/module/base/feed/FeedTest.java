package com.zenvolio.app.module.base.feed;

import android.content.Intent;
import android.widget.EditText;

import com.zenvolio.app.Looping;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F3 and F2: a member posts a text and finds it among their own feeds. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Test
    public void textPostIsSentAndListedInTheUsersFeeds() throws Exception {
        UserRole me = SocialTesting.guest();
        FeedPublishActivity publish = Screens.open(FeedPublishActivity.class, new Intent().putExtra("from", "from_main_activity"));
        ((EditText) publish.findViewById(R.id.etText)).setText("周末去爬山");
        publish.findViewById(R.id.rightText).performClick();
        Looping.settle();
        assertEquals(-1, shadowOf(publish).getResultCode());

        FeedListActivity list = Screens.open(FeedListActivity.class, new Intent().putExtra("type", 1)
                .putExtra("id", me.getId()).putExtra("extra_title", "我的动态"));
        assertTrue(Screens.shows(list.getWindow().getDecorView(), "周末去爬山"));
    }

}
