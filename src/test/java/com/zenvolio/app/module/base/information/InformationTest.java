/*
 * Tests the news module under Robolectric against the backend at ApiUrls. The first test opens the
 * module's list as a guest and checks that tapping an article starts InformationDetailActivity
 * with that article's id. The second opens an article's detail screen and replays what the page's
 * script sends over the JavaScript bridge, then collects the article and posts a comment. pageRuns
 * reads the HTML the WebView last loaded, finds the handler name and the bridge data in it, and
 * hands both to Screens.pageCalls. Because of that, the app already holds the article's data when
 * h5Collect is called.
 */
package com.zenvolio.app.module.base.information;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.information.activity.InformationDetailActivity;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.outdoors.activity.ModulePageActivity;
import com.zenvolio.app3013.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news module (资讯) and its articles. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /** I1: the news module lists the operators' news; a tap on an article opens it. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void theNewsModuleListsTheNewsAndOpensAnArticle() throws Exception {
        AppSession.guest();
        // The extras name app 3013's module 15, of type 14, titled 资讯; that module's list must
        // then contain the tent article.
        ModulePageActivity module = Screens.open(ModulePageActivity.class, new Intent().putExtra("iid", 3013L)
                .putExtra("module_id", 15).putExtra("module_type", 14).putExtra("module_name", "资讯"));
        ListView list = (ListView) module.findViewById(android.R.id.list);
        assertTrue(Screens.shows(list, "三分钟学会搭帐篷"));
        View row = null;
        // Only rows laid out as children of the list are searched, which the 2000dp-tall screen
        // qualifier makes room for. If no child shows the title, row stays null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.shows(list.getChildAt(i), "春季登山安全提示")) {
                row = list.getChildAt(i);
            }
        }
        // The click goes through the list's item listener with the row's adapter position, as a
        // real tap would.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent article = shadowOf(module).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article id is passed as a string extra, 901 for this title.
        assertEquals("901", article.getStringExtra("information_id"));
    }

    /**
     * I2: the article's page hands its data to the app, so it can be collected; a comment is sent
     * under the article, an empty one is refused.
     */
    @Test
    public void anArticleIsCollectedAndCommented() throws Exception {
        AppSession.guest();
        InformationDetailActivity detail = Screens.open(InformationDetailActivity.class,
                new Intent().putExtra("information_id", "902"));
        WebView page = (WebView) detail.findViewById(R.id.webView);
        // The page's own handler call runs first, so the app holds the article's data when
        // h5Collect is then called with empty data.
        pageRuns(page);
        Screens.pageCalls(page, "h5Collect", "");
        JSONArray collects = SocialTesting.call("POST", ApiUrls.BASE_URL + "/v1/collect/get", AppApplication.getAccessToken(), "")
                .getJSONArray("collects");
        // Exactly one favourite is expected, and its content carries the article's title.
        assertEquals(1, collects.length());
        assertTrue(collects.getJSONObject(0).getString("content").contains("城市周边五条徒步路线"));

        // Sending with an empty comment box only shows the toast 评论不能为空 (comment cannot be empty).
        detail.findViewById(R.id.btnSend).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.etComment)).setText("周末就去第二条");
        detail.findViewById(R.id.btnSend).performClick();
        // Polls the comment count kept under the key news_902 until it reaches 1, which shows the
        // comment was filed under this article's id.
        AppSession.waitFor(() -> SocialTesting.call("GET", ApiUrls.API_BASE_URL
                + "/v1/component/comment/count/bykey?key=news_902", null, "").getInt("data") == 1);
    }

    /** What the page's own script does once the app's bridge is ready: calls the handler it names with its data. */
    private static void pageRuns(WebView page) throws Exception {
        // Fetches the HTML at the URL the WebView last loaded; the \A delimiter makes Scanner
        // return the whole stream as one token.
        String html = new Scanner(new URL(shadowOf(page).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The handler is the word-character name in the first callHandler(' of the HTML.
        Matcher handler = Pattern.compile("callHandler\\('(\\w+)'").matcher(html);
        // The data is the text inside the bridgeData script tag, matched lazily and without
        // DOTALL, so it must sit on one line.
        Matcher data = Pattern.compile("<script id=\"bridgeData\" type=\"application/json\">(.*?)</script>").matcher(html);
        // Both find calls must succeed before group can be read; the && also skips the data search
        // when no handler is found.
        assertTrue(handler.find() && data.find());
        Screens.pageCalls(page, handler.group(1), data.group(1));
    }
}
