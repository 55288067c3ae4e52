package com.zenvolio.app.module.base.feed;

import android.content.Intent;
import android.widget.EditText;

import com.zenvolio.app.Looping;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.feed.activity.FeedDetailActivity;
import com.zenvolio.app.module.base.feed.activity.FeedLikeListActivity;
import com.zenvolio.app.module.base.feed.adapter.FeedDetailAdapter;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app3013.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feed: posting, listing, reading, commenting and liking. */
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

    /** F6: the post's page shows it, and a comment sent there is listed under it (a tall screen shows all). */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void commentOnAPostIsListedUnderIt() throws Exception {
        SocialTesting.guest();
        long id = post("今天的日落很美");
        FeedDetailActivity detail = Screens.open(FeedDetailActivity.class, new Intent().putExtra("id", id));
        assertTrue(Screens.shows(detail.getWindow().getDecorView(), "今天的日落很美"));
        ((EditText) detail.findViewById(R.id.etComment)).setText("真好看");
        detail.findViewById(R.id.btnSend).performClick();
        Looping.settle();
        assertEquals(1, feed(id).getInt("relpy_num"));
        android.widget.HeaderViewListAdapter list = (android.widget.HeaderViewListAdapter)
                ((android.widget.ListView) detail.findViewById(R.id.pull_refresh_list_comments)).getAdapter();
        List<FeedComment> comments = ((FeedDetailAdapter) list.getWrappedAdapter()).getComments();
        assertEquals("真好看", comments.get(comments.size() - 1).getContent());
    }

    /** F7: liking a post on its page counts the like on the server. */
    @Test
    public void likingAPostCountsTheLike() throws Exception {
        SocialTesting.guest();
        long id = post("第一次露营");
        FeedDetailActivity detail = Screens.open(FeedDetailActivity.class, new Intent().putExtra("id", id));
        detail.findViewById(R.id.likeTv).performClick();
        Looping.settle();
        assertEquals(1, feed(id).getInt("praise_num"));
        assertTrue(feed(id).getBoolean("is_praise_by_me"));
    }

    /** F8: with more likers than avatar slots, the last slot of the post's likers panel opens all its likers. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void moreLikersThanSlotsOpenTheLikersList() throws Exception {
        UserRole me = SocialTesting.guest();
        long id = post("山顶的云海");
        List<String> names = new java.util.ArrayList<String>();
        for (int i = 0; i < 7; i++) {
            org.json.JSONObject other = SocialTesting.otherGuest();
            SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feeds/cheer", other.getString("access_token"), "feedId=" + id);
            names.add(other.getJSONArray("roles").getJSONObject(0).getString("nickname"));
        }
        FeedDetailActivity detail = Screens.open(FeedDetailActivity.class, new Intent().putExtra("id", id));
        detail.getWindow().getDecorView().findViewWithTag(id).performClick();
        FeedLikeListActivity likers = Screens.next(detail, FeedLikeListActivity.class);
        for (String name : names) {
            assertTrue(name, Screens.shows(likers.getWindow().getDecorView(), name));
        }

        FeedListActivity list = Screens.open(FeedListActivity.class, new Intent().putExtra("type", 1)
                .putExtra("id", me.getId()).putExtra("extra_title", "我的动态"));
        list.findViewById(R.id.llDiggList).findViewWithTag(id).performClick();
        assertEquals(FeedLikeListActivity.class.getName(), Looping.started(list));
    }

    /** A text post made on the stand-in as the signed-in member; its id. */
    static long post(String text) throws Exception {
        return SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feed_text/create", AppApplication.getAccessToken(),
                "feedContent=" + java.net.URLEncoder.encode(text, "UTF-8")).getLong("feed_id");
    }

    static org.json.JSONObject feed(long id) throws Exception {
        return SocialTesting.call("GET", ApiUrls.BASE_URL + "/v1/feeds/profile?fid=" + id, AppApplication.getAccessToken(), "")
                .getJSONObject("feed");
    }
}
