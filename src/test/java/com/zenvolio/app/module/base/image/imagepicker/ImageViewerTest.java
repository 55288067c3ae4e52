/*
 * Drives the full-screen image viewer end to end under Robolectric. openViewer uploads two
 * generated one-colour JPEGs to the backend, opens them through
 * BaseUtils.viewMultiImageWithFavorite from a bare host activity, and returns the
 * ImagePagerActivity that call started. Each test then works on the pager's fragments. It either
 * presses the original-image button or long-presses a photo and picks a dialog item. It then
 * checks the toast, the saved files, the favourites read back from the backend, or the intent the
 * viewer started. All four tests start from the guest session that openViewer sets up.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;
import com.zenvolio.app.module.base.SocialTesting;
import com.zenvolio.app.module.base.chat.activity.ConversationChooseActivity;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.base.video.PublishMenu;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Images viewed full-screen, as a feed post's images open, and their long-press menu (save, favourite, send, share). */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void imagesOpenFullScreenAndTheOriginalLoads() throws Exception {
        ImagePagerActivity viewer = openViewer();
        View screen = viewer.getWindow().getDecorView();
        // Waits until the first page has decoded its bitmap, so the original-image button is
        // pressed only on a page whose first load has finished.
        AppSession.waitFor(() -> viewer.pagerAdapter.getFragment(0).bitmap != null);

        // Asks for the original image, then waits for the page to show 已完成 (done) before checking
        // what the download left behind.
        AppSession.clickText(screen, "查看原图");
        AppSession.waitFor(() -> Screens.shows(screen, "已完成"));
        // The download is recorded under the first image's server URL, so a local path for that
        // URL must now be found.
        assertNotNull(ServerUrlLocalPathHandler.getLocalPathByServerUrl(viewer.imagesPath[0]));

        // A single tap on the photo finishes the viewer.
        PublishMenu.tap(viewer.pagerAdapter.getFragment(0).photoView);
        assertTrue("a tap closes", viewer.isFinishing());
    }

    @Test
    public void aViewedImageIsSavedToThePhoneOnceLoaded() throws Exception {
        ImagePagerActivity viewer = openViewer();
        // swiped to the second image, which (off Wi-Fi) loads only now
        viewer.getViewPager().setCurrentItem(1);
        ImagePagerFragment page = viewer.pagerAdapter.getFragment(1);
        // A save asked for while the second image is still loading is refused with a toast asking
        // the user to wait until it has loaded.
        page.photoView.performLongClick();
        AppSession.clickInDialog("保存到手机");
        assertEquals("请等待图片加载完成后再试", ShadowToast.getTextOfLatestToast());

        AppSession.waitFor(() -> Screens.shows(viewer.getWindow().getDecorView(), "已完成"));
        // Counts the files present before the real save. listFiles gives null when the folder does
        // not exist yet, so with no folder one file is expected afterwards; with 3 files already
        // there, 4 are expected.
        File[] saved = new File(AppPaths.IMAGE_SAVE_DIR).listFiles();
        // The second save runs once the page shows 已完成, and the test waits until its toast names
        // the save folder.
        page.photoView.performLongClick();
        AppSession.clickInDialog("保存到手机");
        AppSession.waitFor(() -> ("图片已保存到" + AppPaths.IMAGE_SAVE_DIR).equals(ShadowToast.getTextOfLatestToast()));
        // (other tests save there too)
        assertEquals(saved == null ? 1 : saved.length + 1, new File(AppPaths.IMAGE_SAVE_DIR).listFiles().length);
    }

    @Test
    public void aViewedImageIsAddedToTheFavourites() throws Exception {
        ImagePagerActivity viewer = openViewer();
        viewer.pagerAdapter.getFragment(0).photoView.performLongClick();
        AppSession.clickInDialog("收藏");
        AppSession.waitFor(() -> "已保存到我的收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the account's favourites back from the backend with the session's access token and
        // takes the first entry of the collects array.
        JSONObject favourite = SocialTesting.call("POST", ApiUrls.baseUrl + "/v1/collect/get", AppApplication.getAccessToken(), "")
                .getJSONArray("collects").getJSONObject(0);
        assertEquals(2, favourite.getInt("type"));
        // The entry's content is itself a JSON string, and its imageUrl must be the first image's
        // URL.
        assertEquals(viewer.imagesPath[0], new JSONObject(favourite.getString("content")).getString("imageUrl"));
    }

    @Test
    public void aViewedImageIsSentToAFriendOrSharedToTheFeed() throws Exception {
        ImagePagerActivity viewer = openViewer();
        viewer.pagerAdapter.getFragment(0).photoView.performLongClick();
        AppSession.clickInDialog("发送给朋友");
        // getNextStartedActivity takes the intent off Robolectric's queue, so the share check
        // below sees only the intent started by its own menu choice.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ConversationChooseActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(6, chooser.getIntExtra("type", 0));
        assertEquals(viewer.imagesPath[0], chooser.getStringExtra("imageUrl"));

        viewer.pagerAdapter.getFragment(0).photoView.performLongClick();
        AppSession.clickInDialog("分享到动态");
        Intent publish = shadowOf(viewer).getNextStartedActivity();
        assertEquals(FeedPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("from_image_pager", publish.getStringExtra("from"));
        // The share hands over only the one viewed image, as a one-element array holding its URL.
        assertArrayEquals(new String[]{viewer.imagesPath[0]}, publish.getStringArrayExtra("paths"));
    }

    /** A guest opens two images of the stand-in's storage as a feed post's image tap does, favourites allowed. */
    static ImagePagerActivity openViewer() throws Exception {
        // The guest session is set up before the images are uploaded and the viewer is opened.
        SocialTesting.guest();
        String lake = image("lake", 0x3366AA);
        String peak = image("peak", 0xAA6633);
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // Both URL arrays passed hold the same two images, with the viewer starting at index 0.
        BaseUtils.viewMultiImageWithFavorite(feed, new String[]{lake, peak}, new String[]{lake, peak}, 0, true);
        return Screens.next(feed, ImagePagerActivity.class);
    }

    /** A JPEG of one colour put on the stand-in's storage; its URL. */
    static String image(String name, int colour) throws Exception {
        // Builds a 400 by 300 RGB image painted pixel by pixel in the one colour, for example
        // 0x3366AA for the lake.
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Encodes the image to JPEG in memory so the bytes can be sent as the request body.
        ImageIO.write(image, "jpg", jpeg);
        String url = ApiUrls.BASE_URL + "/images/" + name + ".jpg";
        // PUTs the JPEG to BASE_URL/images/<name>.jpg and closes the response at once without
        // reading it.
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray())).build()).execute().close();
        // This URL is what openViewer hands to the viewer and what the tests compare against.
        return url;
    }
}
