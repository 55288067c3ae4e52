/*
 * Tests the feed screens against a live server. Posts are made either through the publish screen
 * or directly with post(), which calls feed_text/create with the signed-in token and returns the
 * new id. The results are read back through feed() (the feeds/profile record) or the user_timeline
 * list. failedPost swaps the access token for "expired" around a send and then puts it back. rowOf
 * and feedPages locate laid-out rows and the feed tab's pager. Tests that find rows among a list's
 * children ask for a 2000dp-tall screen, so that every row is laid out.
 */
package com.zenvolio.app.module.base.feed;

import android.content.Intent;
import android.widget.EditText;

import com.zenvolio.app.Looping;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.feed.activity.FeedCommentListActivity;
import com.zenvolio.app.module.base.feed.activity.FeedDetailActivity;
import com.zenvolio.app.module.base.feed.activity.FeedLikeListActivity;
import com.zenvolio.app.module.base.feed.activity.FeedNotifyCenterActivity;
import com.zenvolio.app.module.base.feed.adapter.FeedDetailAdapter;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.outdoors.activity.OutDoorsCommentActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app3013.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feed: posting, listing, reading, commenting and liking. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /** F3 with F12 and F2: a text post, its #subject# picked from the list, is sent and listed in the user's feeds. */
    @Test
    public void textPostIsSentAndListedInTheUsersFeeds() throws Exception {
        org.json.JSONObject other = SocialTesting.otherGuest();
        // Another account first posts with "#露营#", so that subject exists to be picked from the
        // subject list later.
        SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feed_text/create", other.getString("access_token"),
                "feedContent=" + java.net.URLEncoder.encode("#露营#装备清单", "UTF-8"));
        UserRole me = SocialTesting.guest();
        FeedPublishActivity publish = Screens.open(FeedPublishActivity.class, new Intent().putExtra("from", "from_main_activity"));
        ((EditText) publish.findViewById(R.id.etText)).setText("  ");
        publish.findViewById(R.id.rightText).performClick();
        assertEquals("动态不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        EditText words = publish.findViewById(R.id.etText);
        words.setText("周末去爬山");
        // The cursor is moved to the end and a "#" is inserted there; this opens the subject list,
        // which Screens.next expects as the next screen.
        words.setSelection(words.length());
        words.getText().insert(words.getSelectionStart(), "#");
        com.zenvolio.app.module.base.feed.activity.FeedSubjectListActivity subjects = Screens.next(publish,
                com.zenvolio.app.module.base.feed.activity.FeedSubjectListActivity.class);
        Screens.tapRow(subjects.findViewById(R.id.lv), "露营");
        Screens.back(publish, subjects);
        // The text must end with the picked subject between two '#', exactly "周末去爬山#露营#".
        assertEquals("周末去爬山#露营#", ((EditText) publish.findViewById(R.id.etText)).getText().toString());
        publish.findViewById(R.id.rightText).performClick();
        Looping.settle();
        // -1 is Activity.RESULT_OK, set when the post is sent.
        assertEquals(-1, shadowOf(publish).getResultCode());

        // Type 1 with my role id lists my own feeds.
        FeedListActivity list = Screens.open(FeedListActivity.class, new Intent().putExtra("type", 1)
                .putExtra("id", me.getId()).putExtra("extra_title", "我的动态"));
        assertTrue(Screens.shows(list.getWindow().getDecorView(), "周末去爬山#露营#"));
    }

    /** F2 with F3: a post written on my circle's feeds is listed there when they are opened again. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aPostOnACirclesFeedsIsListedThere() throws Exception {
        UserRole me = SocialTesting.guest();
        // A circle named "周末徒步" is created on the server for my role, and its page is opened.
        com.zenvolio.app.module.base.circle.activity.CircleInfoActivity circle = SocialTesting.circlePage(
                SocialTesting.circleOf(AppApplication.getAccessToken(), me.getId(), "周末徒步"));
        circle.findViewById(R.id.club_dynamic_ll).performClick();
        FeedListActivity feeds = Screens.next(circle, FeedListActivity.class);
        feeds.findViewById(R.id.rightIcon).performClick();
        com.zenvolio.app.module.base.video.PublishMenu.tap(feeds.findViewById(R.id.feedPublishTextLL));
        FeedPublishActivity publish = Screens.next(feeds, FeedPublishActivity.class);
        ((EditText) publish.findViewById(R.id.etText)).setText("周日去梧桐山");
        publish.findViewById(R.id.rightText).performClick();
        Looping.settle();

        // The circle's feeds are opened a second time from the same page, so the new list must
        // load the post from the server.
        circle.findViewById(R.id.club_dynamic_ll).performClick();
        assertTrue(Screens.shows(Screens.next(circle, FeedListActivity.class).getWindow().getDecorView(), "周日去梧桐山"));
    }

    /** F3: two photos picked from the home publish menu are uploaded, posted with their words and shown in my feeds. */
    @Test
    public void photosPickedFromTheHomeMenuArePosted() throws Exception {
        com.zenvolio.app.module.outdoors.Member.signIn();
        com.zenvolio.app.activity.IndexActivity index = com.zenvolio.app.module.base.video.PublishMenu.tapItem(R.id.feedPublishImageLL);
        // The publish menu starts the picker; the test answers it with RESULT_OK and two picture
        // paths under "extra_multiple_images_path".
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent()
                .putExtra("extra_multiple_images_path", new String[] {com.zenvolio.app.activity.AppSession.picture(0xff2266aa).getPath(),
                        com.zenvolio.app.activity.AppSession.picture(0xffaa6622).getPath()}));
        FeedPublishActivity publish = Screens.next(index, FeedPublishActivity.class);
        ((EditText) publish.findViewById(R.id.etText)).setText("山顶日出");
        publish.findViewById(R.id.rightText).performClick();
        // The timeline of my role in interest 3013, first 10 entries.
        String mine = ApiUrls.BASE_URL + "/v1/feeds/user_timeline?number=10&rid=" + AppApplication.getCurrentUserRole(3013).getId();
        // The test polls until the timeline holds exactly one feed, and only then reads it.
        com.zenvolio.app.activity.AppSession.waitFor(() -> SocialTesting.call("GET", mine, AppApplication.getAccessToken(), "")
                .getJSONArray("feeds").length() == 1);
        // "feed_content" is itself a JSON string, so it is parsed again to reach "text" and
        // "images".
        org.json.JSONObject content = new org.json.JSONObject(SocialTesting.call("GET", mine, AppApplication.getAccessToken(), "")
                .getJSONArray("feeds").getJSONObject(0).getString("feed_content"));
        assertEquals("山顶日出", content.getString("text"));
        // Both picked pictures must have been uploaded and attached to the one post.
        assertEquals(2, content.getJSONArray("images").length());

        FeedListActivity list = Screens.open(FeedListActivity.class, new Intent().putExtra("type", 1)
                .putExtra("id", AppApplication.getCurrentUserRole(3013).getId()).putExtra("extra_title", "动态"));
        assertTrue(Screens.shows(list.getWindow().getDecorView(), "山顶日出"));
    }

    /** F3: a photo post whose one photo is deleted and whose words are cleared cannot be sent. */
    @Test
    public void aPhotoPostLeftWithNoPhotoAndNoWordsCannotBeSent() throws Exception {
        com.zenvolio.app.module.outdoors.Member.signIn();
        com.zenvolio.app.activity.IndexActivity index = com.zenvolio.app.module.base.video.PublishMenu.tapItem(R.id.feedPublishImageLL);
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent()
                .putExtra("extra_multiple_images_path", new String[] {com.zenvolio.app.activity.AppSession.picture(0xff2266aa).getPath()}));
        FeedPublishActivity publish = Screens.next(index, FeedPublishActivity.class);
        // The photo grid is the first child of the media container.
        android.widget.GridView grid = (android.widget.GridView) ((android.view.ViewGroup) publish.findViewById(R.id.flMediaContainer)).getChildAt(0);
        // A fresh cell is built for each action, so the long press and the click both act on the
        // first photo's image view.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivImage).performLongClick();
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivImage).performClick();
        assertEquals(1, grid.getAdapter().getCount());
        EditText words = publish.findViewById(R.id.etText);
        words.setText("山顶日出");
        // The send button's enabled state follows the words: enabled with text, disabled when the
        // text is emptied.
        assertTrue(publish.findViewById(R.id.rightText).isEnabled());
        words.setText("");
        assertFalse(publish.findViewById(R.id.rightText).isEnabled());
    }

    /**
     * F5: on a subject's feeds, posts that failed to send (the session ran out meanwhile) stay
     * marked failed; once logged in again one is resent, the other discarded after asking.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void postsThatFailedAreResentOrDiscarded() throws Exception {
        UserRole me = com.zenvolio.app.module.outdoors.Member.signIn();
        // Type 4 with "subject" opens that subject's feed list.
        FeedListActivity subject = Screens.open(FeedListActivity.class, new Intent().putExtra("type", 4).putExtra("subject", "冰川"));
        // Both posts are sent with the token set to "expired", so each one stays in the list as a
        // failed row.
        failedPost(subject, "冰川徒步");
        failedPost(subject, "冰川露营");

        android.widget.ListView list = subject.findViewById(android.R.id.list);
        // rowOf only searches laid-out rows, which the tall-screen qualifier makes sure of.
        assertEquals(android.view.View.VISIBLE, rowOf(list, "冰川徒步").findViewById(R.id.feed_send_fail_v).getVisibility());
        rowOf(list, "冰川徒步").findViewById(R.id.tvReSend).performClick();
        // Resending goes out with the restored token; the test polls my timeline until the text is
        // there.
        com.zenvolio.app.activity.AppSession.waitFor(() -> SocialTesting.call("GET", ApiUrls.BASE_URL
                + "/v1/feeds/user_timeline?number=10&rid=" + me.getId(), AppApplication.getAccessToken(), "").toString().contains("冰川徒步"));
        rowOf(list, "冰川露营").findViewById(R.id.tvDelete).performClick();
        com.zenvolio.app.activity.AppSession.clickInDialog("确定");
        Looping.settle();
        assertFalse(Screens.shows(list, "冰川露营"));
        // Only the resent post reached the server; the discarded one was never accepted, so the
        // count is one.
        assertEquals(1, SocialTesting.call("GET", ApiUrls.BASE_URL + "/v1/feeds/user_timeline?number=10&rid=" + me.getId(),
                AppApplication.getAccessToken(), "").getJSONArray("feeds").length());
    }

    /** A text post from the page's publish panel that the server refused: the session had run out when it was sent. */
    static void failedPost(FeedListActivity page, String text) throws Exception {
        // The page's publish panel is opened, and its text item starts the publish screen.
        page.findViewById(R.id.rightIcon).performClick();
        com.zenvolio.app.module.base.video.PublishMenu.tap(page.findViewById(R.id.feedPublishTextLL));
        FeedPublishActivity publish = Screens.next(page, FeedPublishActivity.class);
        ((EditText) publish.findViewById(R.id.etText)).setText(text);
        // The valid token is kept so it can be restored after the failed send.
        String token = AppApplication.getAccessToken();
        AppApplication.setAccessToken("expired");
        publish.findViewById(R.id.rightText).performClick();
        // The test returns to the page and settles before restoring the token, so the send has
        // already been made with "expired".
        Screens.back(page, publish);
        Looping.settle();
        AppApplication.setAccessToken(token);
    }

    /** The pages of the home screen's feed tab (最新, 关注, 直播). */
    static android.support.v4.view.ViewPager feedPages(com.zenvolio.app.activity.IndexActivity index) {
        // Scans all fragments of the home screen for the feed tab and returns its pager; a missing
        // tab fails the test with an AssertionError.
        for (android.support.v4.app.Fragment tab : index.getSupportFragmentManager().getFragments()) {
            if (tab instanceof com.zenvolio.app.module.base.feed.callback.FeedTabsFragment) {
                return tab.getView().findViewById(R.id.viewPager);
            }
        }
        throw new AssertionError("no feed tab");
    }

    /** The row of the list that shows the text. */
    static android.view.View rowOf(android.widget.ListView list, String text) {
        // Checks only laid-out children, in order, and returns the first one that shows the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row \"" + text + "\"");
    }

    /** F6: the post's page shows it; a blank comment is refused, a comment sent there is listed under it (a tall screen shows all). */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void commentOnAPostIsListedUnderIt() throws Exception {
        SocialTesting.guest();
        // The post is made directly, and its page is opened by id alone.
        long id = post("今天的日落很美");
        FeedDetailActivity detail = Screens.open(FeedDetailActivity.class, new Intent().putExtra("id", id));
        assertTrue(Screens.shows(detail.getWindow().getDecorView(), "今天的日落很美"));
        ((EditText) detail.findViewById(R.id.etComment)).setText("  ");
        detail.findViewById(R.id.btnSend).performClick();
        assertEquals("评论内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.etComment)).setText("真好看");
        detail.findViewById(R.id.btnSend).performClick();
        Looping.settle();
        // "relpy_num" is the comment count key exactly as the server spells it.
        assertEquals(1, feed(id).getInt("relpy_num"));
        // The comment list has header rows, so its adapter is a HeaderViewListAdapter; the feed's
        // adapter is reached by unwrapping it.
        android.widget.HeaderViewListAdapter list = (android.widget.HeaderViewListAdapter)
                ((android.widget.ListView) detail.findViewById(R.id.pull_refresh_list_comments)).getAdapter();
        List<FeedComment> comments = ((FeedDetailAdapter) list.getWrappedAdapter()).getComments();
        // The new comment is the last one in the adapter's list.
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
        // The like is checked on the server: the count is 1 and the record is marked as liked by
        // me.
        assertEquals(1, feed(id).getInt("praise_num"));
        assertTrue(feed(id).getBoolean("is_praise_by_me"));
    }

    /** F7: on the square (the feed tab's 最新), the operators' ad feed is liked from its row. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void anAdFeedIsLikedFromTheSquare() throws Exception {
        UserRole me = SocialTesting.guest();
        com.zenvolio.app.activity.IndexActivity index = Screens.open(com.zenvolio.app.activity.IndexActivity.class, new Intent());
        index.findViewById(R.id.tab_feed).performClick();
        Looping.settle();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<android.view.View>();
        // The ad is found by its title text, and the walk up the parents stops at the view whose
        // parent is the ListView, which is the whole row.
        index.findViewById(R.id.content_frame).findViewsWithText(found, "春季登山安全提示：出发前必读", android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View row = found.get(0);
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (android.view.View) row.getParent();
        }
        android.widget.TextView like = (android.widget.TextView) row.findViewById(R.id.tvDiggNumber);
        like.performClick();
        Looping.settle();
        // The server's like list is read by the key "ad_701" for my role, and the like icon must
        // also show as selected.
        org.json.JSONObject likes = SocialTesting.call("POST", ApiUrls.BASE_URL + "/api/praise/getList", AppApplication.getAccessToken(),
                "keyPoint=ad_701&baseRoleId=" + me.getId());
        assertTrue(likes.getBoolean("isPraise"));
        assertTrue(like.isSelected());
    }

    /** F1: the feed tab's square (最新) lists another's post, which opens; its second page (关注) lists my own. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void theFeedTabListsTheSquareAndMyTimeline() throws Exception {
        org.json.JSONObject other = SocialTesting.otherGuest();
        // Another account posts first, so the square has a feed from someone else; its id is kept
        // to match against the detail intent.
        long theirs = SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feed_text/create", other.getString("access_token"),
                "feedContent=" + java.net.URLEncoder.encode("雪后的长城", "UTF-8")).getLong("feed_id");
        SocialTesting.guest();
        post("今天休息");
        com.zenvolio.app.activity.IndexActivity index = Screens.open(com.zenvolio.app.activity.IndexActivity.class, new Intent());
        index.findViewById(R.id.tab_feed).performClick();
        Looping.settle();
        android.support.v4.view.ViewPager pages = feedPages(index);
        // Page 0 of the pager is the square; tapping the other's row starts the detail screen.
        Screens.tapRow(((android.view.ViewGroup) pages.getChildAt(0)).findViewById(android.R.id.list), "雪后的长城");
        Intent detail = shadowOf(index).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole feed as a JSON string in "feed_string", which
        // contains the feed's id.
        assertTrue(detail.getStringExtra("feed_string").contains(String.valueOf(theirs)));

        pages.setCurrentItem(1);
        Looping.settle();
        // After switching to page 1, its list must show my own post and not the other's.
        android.view.View following = ((android.view.ViewGroup) pages.getChildAt(1)).findViewById(android.R.id.list);
        assertTrue(Screens.shows(following, "今天休息"));
        assertFalse(Screens.shows(following, "雪后的长城"));
    }

    /** F8: with more likers than avatar slots, the last slot of the post's likers panel opens all its likers. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void moreLikersThanSlotsOpenTheLikersList() throws Exception {
        UserRole me = SocialTesting.guest();
        long id = post("山顶的云海");
        List<String> names = new java.util.ArrayList<String>();
        // Seven other accounts like the post, each with its own token, and each one's first role
        // nickname is kept.
        for (int i = 0; i < 7; i++) {
            org.json.JSONObject other = SocialTesting.otherGuest();
            SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feeds/cheer", other.getString("access_token"), "feedId=" + id);
            names.add(other.getJSONArray("roles").getJSONObject(0).getString("nickname"));
        }
        FeedDetailActivity detail = Screens.open(FeedDetailActivity.class, new Intent().putExtra("id", id));
        // The view tagged with the post's id in its likers panel is tapped, and every saved
        // nickname must appear on the screen that opens.
        detail.getWindow().getDecorView().findViewWithTag(id).performClick();
        FeedLikeListActivity likers = Screens.next(detail, FeedLikeListActivity.class);
        for (String name : names) {
            assertTrue(name, Screens.shows(likers.getWindow().getDecorView(), name));
        }

        FeedListActivity list = Screens.open(FeedListActivity.class, new Intent().putExtra("type", 1)
                .putExtra("id", me.getId()).putExtra("extra_title", "我的动态"));
        // The same tagged view on the post's row in my feed list also opens the likers list.
        list.findViewById(R.id.llDiggList).findViewWithTag(id).performClick();
        assertEquals(FeedLikeListActivity.class.getName(), Looping.started(list));
    }

    /** F13: a comment another member left on my travel note is listed in my comments, and a tap opens that note's thread. */
    @Test
    public void aReceivedCommentOpensItsThread() throws Exception {
        UserRole me = com.zenvolio.app.activity.AppSession.guest();
        String token = AppApplication.getAccessToken();
        // A travel note titled "雨崩徒步" is created, and its id is read back as the first entry in my
        // notes.
        SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/activity/note/add/app", token, "rid=" + me.getId() + "&iid=3013&title=雨崩徒步");
        String noteId = SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/activity/notes/get/app", token, "rid=" + me.getId())
                .getJSONArray("notes").getJSONObject(0).getString("noteId");
        org.json.JSONObject other = SocialTesting.otherGuest();
        // The other member comments on the note, keyed as "note_" plus the note's id, with the
        // note's title in "ext".
        SocialTesting.call("GET", ApiUrls.API_BASE_URL + "/v1/component/comment/add?iid=3013&keyPoint=note_" + noteId
                + "&roleId=" + SocialTesting.rid(other) + "&comment=" + java.net.URLEncoder.encode("写得真好", "UTF-8")
                + "&ext=" + java.net.URLEncoder.encode("雨崩徒步", "UTF-8"), other.getString("access_token"), "");

        FeedCommentListActivity comments = Screens.open(FeedCommentListActivity.class, new Intent());
        android.widget.ListView list = (android.widget.ListView) comments.findViewById(android.R.id.list);
        android.view.View row = null;
        // The last laid-out row that shows the comment is kept and clicked at its own list
        // position.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.shows(list.getChildAt(i), "写得真好")) {
                row = list.getChildAt(i);
            }
        }
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent thread = shadowOf(comments).getNextStartedActivity();
        assertEquals(OutDoorsCommentActivity.class.getName(), thread.getComponent().getClassName());
        // The thread screen is opened for that note's id with "load_type" 1.
        assertEquals(noteId, thread.getStringExtra("id"));
        assertEquals(1, thread.getIntExtra("load_type", 0));
    }

    /** F11: another member's comment and like on my post reach the notice centre over chat; a tap opens the post. */
    @Test
    public void commentsAndLikesOnMyPostReachTheNoticeCentre() throws Exception {
        SocialTesting.guest();
        // The chat service is started before the other member acts, so the notices have a way in.
        org.robolectric.Robolectric.buildService(com.zenvolio.app.module.base.chat.service.ChatService.class).create().startCommand(0, 0);
        long id = post("湖边的早晨");
        org.json.JSONObject other = SocialTesting.otherGuest();
        SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feeds/comment", other.getString("access_token"),
                "feedId=" + id + "&comment=" + java.net.URLEncoder.encode("拍得真好", "UTF-8"));
        SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feeds/cheer", other.getString("access_token"), "feedId=" + id);
        Looping.settle();

        FeedNotifyCenterActivity notices = Screens.open(FeedNotifyCenterActivity.class, new Intent().putExtra("from", 1));
        android.widget.ListView list = (android.widget.ListView) notices.findViewById(R.id.feed_notify_list);
        // One comment and one like make exactly two notices.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(Screens.shows(list, "拍得真好"));
        // Clicking the second notice opens the post's page, with the post's id passed as a long
        // "id".
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent detail = shadowOf(notices).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getLongExtra("id", 0));
    }

    /** F4: another's post is reposted with words from the row of that user's feeds. */
    @Test
    public void aPostIsRepostedFromItsRow() throws Exception {
        org.json.JSONObject other = SocialTesting.otherGuest();
        long id = SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feed_text/create", other.getString("access_token"),
                "feedContent=" + java.net.URLEncoder.encode("秋天的喀纳斯", "UTF-8")).getLong("feed_id");
        UserRole me = SocialTesting.guest();
        FeedListActivity list = Screens.open(FeedListActivity.class, new Intent().putExtra("type", 1)
                .putExtra("id", SocialTesting.rid(other)).putExtra("extra_title", "TA的动态"));
        list.findViewById(R.id.tvRepost).performClick();
        FeedPublishActivity publish = Screens.next(list, FeedPublishActivity.class);
        ((EditText) publish.findViewById(R.id.etText)).setText("收藏了");
        publish.findViewById(R.id.rightText).performClick();
        // The test polls the original post until its repost count reaches 1.
        com.zenvolio.app.activity.AppSession.waitFor(() -> feed(id).getInt("forward_num") == 1);
        org.json.JSONObject mine = SocialTesting.call("GET", ApiUrls.BASE_URL + "/v1/feeds/user_timeline?number=10&rid=" + me.getId(),
                AppApplication.getAccessToken(), "").getJSONArray("feeds").getJSONObject(0);
        // The newest entry on my timeline is the repost, stored with feed type 5 and holding my
        // words.
        assertEquals(5, mine.getInt("feed_type"));
        assertTrue(mine.getString("feed_content").contains("收藏了"));
    }

    /** F9 and F10: on a post's page one's own post is deleted after asking, another's is reported or shared to a friend. */
    @Test
    public void ownPostIsDeletedAnotherIsReportedOrShared() throws Exception {
        org.json.JSONObject other = SocialTesting.otherGuest();
        long theirs = SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feed_text/create", other.getString("access_token"),
                "feedContent=" + java.net.URLEncoder.encode("湖边露营", "UTF-8")).getLong("feed_id");
        SocialTesting.guest();
        FeedDetailActivity detail = Screens.open(FeedDetailActivity.class, new Intent().putExtra("id", theirs));
        detail.findViewById(R.id.rightIcon).performClick();
        // The detail screen's menu offers "举报" on another's post, which starts the report screen
        // with the post id as a string.
        com.zenvolio.app.activity.AppSession.clickInDialog("举报");
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.zenvolio.app.activity.InformActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(String.valueOf(theirs), report.getStringExtra("id"));
        detail.findViewById(R.id.shareTv).performClick();
        // Sharing with "发送给朋友" starts the conversation picker, with the post in "feed_string".
        com.zenvolio.app.activity.AppSession.clickInDialog("发送给朋友");
        Intent friend = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity.class.getName(), friend.getComponent().getClassName());
        assertTrue(friend.getStringExtra("feed_string").contains("湖边露营"));

        long mine = post("山里的星星");
        FeedDetailActivity own = Screens.open(FeedDetailActivity.class, new Intent().putExtra("id", mine));
        own.findViewById(R.id.rightIcon).performClick();
        com.zenvolio.app.activity.AppSession.clickInDialog("删除");
        com.zenvolio.app.activity.AppSession.clickInDialog("确定");
        // Deleting asks twice ("删除", then "确定"); the test waits until the page closes.
        com.zenvolio.app.activity.AppSession.waitFor(own::isFinishing);
        // The closed page returns the deleted post's id, and the server's profile call for that id
        // now reports success as false.
        assertEquals(mine, shadowOf(own).getResultIntent().getLongExtra("id", 0));
        assertEquals(false, SocialTesting.call("GET", ApiUrls.BASE_URL + "/v1/feeds/profile?fid=" + mine,
                AppApplication.getAccessToken(), "").getBoolean("success"));
    }

    /** A text post made on the stand-in as the signed-in member; its id. */
    static long post(String text) throws Exception {
        return SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/feed_text/create", AppApplication.getAccessToken(),
                "feedContent=" + java.net.URLEncoder.encode(text, "UTF-8")).getLong("feed_id");
    }

    /**
     * Reads the post's record from the server with the signed-in token and returns its "feed"
     * object, whose counters the tests check.
     */
    static org.json.JSONObject feed(long id) throws Exception {
        return SocialTesting.call("GET", ApiUrls.BASE_URL + "/v1/feeds/profile?fid=" + id, AppApplication.getAccessToken(), "")
                .getJSONObject("feed");
    }
}
