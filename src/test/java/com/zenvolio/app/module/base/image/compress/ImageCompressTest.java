/*
 * Checks that a photo asked for by a web page is compressed before it is uploaded. An 800x600 JPEG
 * is written to the camera folder, the help page is opened, and the page's web view client is fed
 * the two bridge URLs that announce and then deliver an uploadImage call. Once the page is sent a
 * URL holding serverId, exactly one new file must sit in the temporary image folder, smaller than
 * the photo. The address in that callback must serve the same bytes.
 */
package com.zenvolio.app.module.base.image.compress;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.activity.H5Activity;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page's photo is compressed before it is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ImageCompressTest {

    @Test
    public void aPagesPhotoIsCompressedThenUploaded() throws Exception {
        AppSession.guest();
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "hill.jpg");
        photo.getParentFile().mkdirs();
        BufferedImage hill = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 800; x++) {
            for (int y = 0; y < 600; y++) {
                // x*y peaks at 799*599 = 478601, below 0xFFFFFF, so the modulo never wraps and the
                // pixels vary across the image rather than being one colour.
                hill.setRGB(x, y, (x * y) % 0xFFFFFF);
            }
        }
        ImageIO.write(hill, "jpg", photo);

        // (earlier tests of the run may have left their own compressed photos there)
        File[] before = new File(AppPaths.IMAGE_TEMP_DIR).listFiles();
        H5Activity page = Screens.open(H5Activity.class, new Intent().putExtra("url", ApiUrls.HELP_URL));
        WebView webView = (WebView) page.findViewById(R.id.webView);
        // the page asks for the photo's upload, as bridge.js queues a call with its callback
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String call = "[{\"handlerName\":\"uploadImage\",\"callbackId\":\"cb_1\",\"data\":"
                + JSONObject.quote("{\"localId\":\"" + photo.getPath() + "\",\"isShowProgressTips\":0}") + "}]";
        // The first URL only tells the client a message is queued; the second carries the
        // URL-encoded queue, whose data field is itself a JSON string.
        client.shouldOverrideUrlLoading(webView, "vc://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(webView, "vc://return/_fetchQueue/" + URLEncoder.encode(call, "UTF-8"));
        AppSession.waitFor(() -> shadowOf(webView).getLastLoadedUrl().contains("serverId"));

        List<File> compressed = new ArrayList<File>(Arrays.asList(new File(AppPaths.IMAGE_TEMP_DIR).listFiles()));
        // listFiles gives null when the folder did not exist before the upload, hence the empty
        // array in that case.
        compressed.removeAll(Arrays.asList(before == null ? new File[0] : before));
        assertEquals(1, compressed.size());
        assertTrue("smaller than the photo", compressed.get(0).length() < photo.length());
        String js = shadowOf(webView).getLastLoadedUrl();
        // the page hears the photo's address on the stand-in (its quotes escaped for the script)
        String served = js.substring(js.indexOf("http", js.indexOf("serverId")));
        // The cut at the first quote still keeps the backslash that escaped it, which replace then
        // drops.
        String url = served.substring(0, served.indexOf('"')).replace("\\", "");
        assertArrayEquals("the stand-in serves what was uploaded", Files.readAllBytes(compressed.get(0).toPath()),
                new URL(url).openStream().readAllBytes());
    }
}
