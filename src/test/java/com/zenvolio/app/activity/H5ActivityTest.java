/*
 * Tests H5Activity's web bridge by calling its WebViewClient directly: each test opens the help
 * page with a guest session, then feeds shouldOverrideUrlLoading the URLs a page's bridge script
 * would load. pageCalls first sends the queue notice, then hands over the queue as a URL-encoded
 * JSON array of one message. The app's reply is read back as the last URL loaded into the WebView,
 * which must carry the callback id. Results of started screens are fed back with receiveResult,
 * and app links are checked by the activity they start and its extras.
 */
package com.zenvolio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.contacts.activity.NearbyUsersActivity;
import com.zenvolio.app.module.base.image.imagepicker.ImagePickerActivity;
import com.zenvolio.app.module.outdoors.activity.ModulePageActivity;
import com.zenvolio.app3013.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** The H5 container: the page's bridge calls and the app links it intercepts. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    /**
     * Kept so a test can recreate the activity and reach the new instance through page.get().
     */
    ActivityController<H5Activity> page;
    H5Activity activity;
    WebView webView;
    WebViewClient client;

    @Before
    public void open() throws Exception {
        AppSession.guest();
        Intent intent = new Intent().putExtra("url", ApiUrls.HELP_URL);
        page = Robolectric.buildActivity(H5Activity.class, intent).setup();
        activity = page.get();
        webView = (WebView) activity.findViewById(R.id.webView);
        // The client the activity installed; calling it plays the part of the WebView loading a
        // URL.
        client = shadowOf(webView).getWebViewClient();
    }

    /** The page queues a call and the app fetches the queue, as bridge.js does. */
    private void pageCalls(String handler, String callbackId, String data) throws Exception {
        // The notice comes first; the fetch that follows carries the queue the app parses into
        // handler calls.
        client.shouldOverrideUrlLoading(webView, "vc://__QUEUE_MESSAGE__/");
        // Data, when given, is quoted as a JSON string, so {"count":1} arrives as the string value
        // of "data", not as an object.
        String queue = "[{\"handlerName\":\"" + handler + "\",\"callbackId\":\"" + callbackId + "\""
                + (data == null ? "" : ",\"data\":" + org.json.JSONObject.quote(data)) + "}]";
        client.shouldOverrideUrlLoading(webView, "vc://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }

    private String lastJs() {
        // The app answers the page by loading a URL into the WebView, so the last one loaded holds
        // the latest reply.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void thePageGetsTheAppInfoAndPickedImages() throws Exception {
        pageCalls("getAppInfo", "cb_1", null);
        assertTrue(lastJs(), lastJs().contains("cb_1") && lastJs().contains("android"));

        pageCalls("chooseImages", "cb_2", "{\"count\":1}");
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        // The single-image extra is returned; the reply for cb_2 must then name the picked file.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("extra_single_image_path", "/sdcard/a.jpg"));
        assertTrue(lastJs(), lastJs().contains("cb_2") && lastJs().contains("a.jpg"));
    }

    /** The phone turns while the picker is open: the new page asked for nothing, and the pictures come back to it. */
    @Test
    public void picturesPickedAcrossATurnDoNoHarm() throws Exception {
        pageCalls("chooseImages", "cb_4", "{\"count\":3}");
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Recreating while the picker is open makes the result land on an instance that never
        // queued cb_4; the test checks only that it keeps running.
        page.recreate();
        shadowOf(page.get()).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("extra_multiple_images_path", new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}));
        assertTrue(!page.get().isFinishing());
    }

    @Test
    public void appLinksOpenScreensAndAMissingWeiboIsTold() throws Exception {
        // True means the app handled the link itself rather than letting the WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://_app.example/aid/16/"));
        assertEquals(NearbyUsersActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A column link without its name still opens the column.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://_app.example/aid/24?iid=3013&moduleId=14&moduleType=11"));
        Intent column = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModulePageActivity.class.getName(), column.getComponent().getClassName());
        // The module id comes from the link's moduleId query value, 14, though the link has no
        // name.
        assertEquals(14, column.getIntExtra("module_id", 0));

        pageCalls("shareUrl", "cb_3", "{\"target\":\"weibo\",\"title\":\"t\",\"link\":\"http://x\"}");
        // A share to the weibo target only raises a toast saying it is not supported.
        assertEquals("不支持微博分享", ShadowToast.getTextOfLatestToast());
    }
}
