/*
 * Tests the home screen after a real start-up: each test clears the session statics, marks the
 * first run done, sets a fixed position through the app.location system property, lets
 * StartActivity log in as a guest and move on, then builds IndexActivity and settles the looper.
 * The role id that start-up saves in preferences keys the position values checked later and picks
 * the role whose modules one test alters. Tests then drive tabs, filter popups, the publish menu,
 * the follow dialog and a kick flag through the activity's fields and views, and reach the server
 * through the app.server property.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.start.StartActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.fragment.ModulesFragment;
import com.zenvolio.app.module.base.account.activity.LoginActivity;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.base.video.PublishMenu;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.RecommendDialog;
import com.zenvolio.app3013.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static com.zenvolio.app.activity.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 29 and 30: the home screen of a guest session, its module tabs, filters and actions. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * Rebuilt by tests that change the session or a role's config, since the screen reads them
     * when it is set up.
     */
    private IndexActivity index;
    /**
     * Read after start-up; the saved latitude and city live under keys made of a prefix and this
     * id, e.g. "lat" + roleId.
     */
    private long roleId;

    @Before
    public void guestAtHome() throws Exception {
        Looping.forgetSession();
        // Skips the first-run path so StartActivity goes straight on to its next screen.
        PreferenceUtil.putBoolean("first", false);
        // Latitude, longitude, city and district, comma-separated; homeActions later finds 22.54
        // and the city saved for the role.
        System.setProperty("app.location", "22.54,113.95,深圳市,南山区");
        final StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Start-up is done once it has asked to open its next screen.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        roleId = PreferenceUtil.getLong("current_role_id", 0);
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Looping.settle();
    }

    @After
    public void noPosition() {
        // Cleared so the position does not carry over into other test classes run in the same JVM.
        System.clearProperty("app.location");
    }

    @Test
    public void homeActions() throws Exception {
        // The latitude is a float in the default shared preferences, compared within 0.001.
        assertEquals(22.54f, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getFloat("lat" + roleId, 0), 0.001f);
        assertEquals("深圳市", PreferenceUtil.getString("location" + roleId, null));

        // A guest who taps publish is asked to log in.
        index.findViewById(R.id.tab_publish).performClick();
        assertEquals(LoginActivity.class.getName(), Looping.started(index));
        // An account's menu: text opens the publish screen (LiveTest takes its live item).
        Member.signIn();
        // A new home screen is built so it reads the signed-in account; the old one still holds
        // the guest.
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        publish(R.id.feedPublishTextLL);
        assertEquals(FeedPublishActivity.class.getName(), Looping.started(index));
    }

    /** Taps publish, then the menu's item, as a finger does. */
    private void publish(int item) {
        // Idles 600 ms of looper time before and after the tap so posted delays run and the menu's
        // item is there to tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        index.findViewById(R.id.tab_publish).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PublishMenu.tap(index.findViewById(item));
    }

    @Test
    public void moduleTabsAndFilters() throws Exception {
        // The first module's articles come from the server.
        waitFor(() -> texts(index.findViewById(R.id.content_frame)).contains("冬季露营装备清单"));
        String texts = texts(index.findViewById(R.id.content_frame));
        // Runs of spaces are collapsed so the tab labels match in order with single spaces between
        // them.
        assertTrue(texts, texts.replaceAll(" +", " ").contains("文章 活动 约伴 游记 资讯"));

        ((ModulesFragment) index.getTabFragment(0)).selectPage(1);
        Looping.settle();
        index.onRightClick();
        TextView ok = (TextView) index.interestFilterPopup.getContentView().findViewById(R.id.ok);
        // The activity module filters by type, difficulty and days.
        assertEquals(3, index.interestFilterAdapter.getCount());
        // Confirming closes the popup, checked on the next line.
        ok.performClick();
        assertTrue(!index.interestFilterPopup.isShowing());
    }

    /** The community's config names a module of a kind the app has no list for: it gets no tab, the others show. */
    @Test
    public void aModuleOfAnUnlistedKindGetsNoTab() throws Exception {
        ArticleModule unlisted = new ArticleModule();
        unlisted.setModuleId(99);
        unlisted.setModuleName("专题");
        unlisted.setModuleType(6);
        // Inserted at index 1 of the role's cached module list before the screen is built, so the
        // new IndexActivity reads it.
        AppApplication.getRoleById(roleId).getInterest().getModules().add(1, unlisted);
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> texts(index.findViewById(R.id.content_frame)).contains("冬季露营装备清单"));
        String texts = texts(index.findViewById(R.id.content_frame));
        assertTrue(texts, texts.replaceAll(" +", " ").contains("文章 活动 约伴 游记 资讯") && !texts.contains("专题"));
    }

    @Test
    public void priceRangeNeedsMaxAboveMin() {
        // Opens the price popup, whose two fields the test then fills.
        index.showFilter(15);
        View price = index.priceFilterPopup.getContentView();
        ((EditText) price.findViewById(R.id.etMinPrice)).setText("100");
        ((EditText) price.findViewById(R.id.etMaxPrice)).setText("50");
        // Min 100 with max 50 fails the check: the toast is shown and the popup stays for
        // correction.
        price.findViewById(R.id.btnConfirm).performClick();
        assertEquals("最大价格必须大于最小价格", ShadowToast.getTextOfLatestToast());
        assertTrue(index.priceFilterPopup.isShowing());

        ((EditText) price.findViewById(R.id.etMaxPrice)).setText("500");
        price.findViewById(R.id.btnConfirm).performClick();
        // With max 500 the range passes; the popup is dismissed and the field is set to null.
        assertNull(index.priceFilterPopup);
    }

    @Test
    public void aPriceTooLongIsToldAndThePopupStays() {
        index.showFilter(15);
        View price = index.priceFilterPopup.getContentView();
        ((EditText) price.findViewById(R.id.etMinPrice)).setText("30000000000");
        price.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        assertTrue(index.priceFilterPopup.isShowing());
    }

    /** An account is offered the people of its community it does not follow yet, and follows them. */
    @Test
    public void recommendedPeopleAreFollowed() throws Exception {
        // nanoTime makes the login name unique across runs; the token is cut from the JSON reply
        // between "token":" and the next quote.
        String token = post("/v1/registerV2/create_user", "loginName=hiker" + System.nanoTime() + "&password=secret1").split("\"token\":\"")[1].split("\"")[0];
        // Creates a role in interest 3013 for that account, so there is someone to be recommended.
        post("/v1/rolesV2/create", "token=" + token + "&interestIds=3013&nickname=%E5%B1%B1%E5%8F%8B");
        // This role id is sent as rid in the recommend query below.
        roleId = Member.signIn().getId();

        Robolectric.buildActivity(IndexActivity.class).setup();
        // The recommend dialog comes only after the server answers, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RecommendDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rem_sure_tv).performClick();
        // Polls until the server's recommend list for this role is empty, meaning the follows sent
        // by the confirm tap have landed.
        waitFor(() -> post("/v1/roles/recommend/home", "iid=3013&rid=" + roleId).contains("\"roles\":[]"));
    }

    private static String post(String path, String form) throws Exception {
        // Sends the raw form body to the app.server base URL; setDoOutput makes the request a
        // POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("app.server") + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Job 3 in the background: the kick is told when home comes back. */
    @Test
    public void aKickInTheBackgroundIsToldWhenHomeComesBack() {
        // Set as if the kick happened while home was away.
        PreferenceUtil.putBoolean("is_login_on_other_device", true);
        Robolectric.buildActivity(IndexActivity.class).setup();
        // The alert is started from the application context, so it is read from the application's
        // shadow, not the activity's.
        assertEquals(LogoutAlertActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Read with default true, so this passes only if the flag was stored as false, not merely
        // removed.
        assertFalse(PreferenceUtil.getBoolean("is_login_on_other_device", true));
    }

    /** Turning the phone keeps one page on the home screen, not the old one under a new one. */
    @Test
    public void aTurnShowsOnePage() throws Exception {
        org.robolectric.android.controller.ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class).setup();
        // recreate runs the full destroy and rebuild that a turn of the phone causes.
        home.recreate();
        Looping.settle();
        android.view.ViewGroup frame = (android.view.ViewGroup) home.get().findViewById(R.id.content_frame);
        int shown = 0;
        for (int i = 0; i < frame.getChildCount(); i++) {
            // Counts visible children only; hidden views left in the frame do not count.
            shown += frame.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    /**
     * Collects the text of every TextView under view, depth first, each followed by a space, which
     * is why callers collapse runs of spaces before matching.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
