/*
 * Drives the image picker through its single, multiple and crop modes against a media store filled
 * by PhoneMedia. Each test starts the picker from a bare activity with one of the BaseUtils
 * helpers, then taps tiles and labels in the grid, the pager or the crop screen. Most then check
 * the result intent the picker finishes with. Grid position 0 is the camera tile and the photos
 * follow newest first, so with the three rows of photos() positions 1, 2 and 3 hold river, peak
 * and lake.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.module.base.video.PhoneMedia;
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
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Images of the phone's media store picked one, several (with the preview) or cropped. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /**
     * Paths of the three photos written by photos(), compared against the paths the picker
     * returns.
     */
    private String lake;
    private String peak;
    private String river;

    /** Three photos in the phone's camera folder, the newest last. */
    private void photos() throws Exception {
        File camera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        camera.mkdirs();
        lake = jpeg(new File(camera, "lake.jpg"));
        peak = jpeg(new File(camera, "peak.jpg"));
        river = jpeg(new File(camera, "river.jpg"));
        // All three rows share bucket 77, "Camera", and declare the 400x300 size the jpeg helper
        // writes; their _id values 1 to 3 follow the file order.
        PhoneMedia.mediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "_id", "bucket_id", "bucket_display_name", "width", "height"},
                new Object[]{lake, 1, 77, "Camera", 400, 300},
                new Object[]{peak, 2, 77, "Camera", 400, 300},
                new Object[]{river, 3, 77, "Camera", 400, 300});
    }

    @Test
    public void oneImageIsPickedFromThePagerOrTheCamera() throws Exception {
        photos();
        Activity writer = Robolectric.buildActivity(Activity.class).setup().get();
        BaseUtils.startImagePicker(writer, 7);
        ImagePickerActivity picker = Screens.next(writer, ImagePickerActivity.class);
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        assertEquals("the camera and three photos", 4, grid.getAdapter().getCount());

        // the folder list: all images and the camera folder
        AppSession.clickText(picker.getWindow().getDecorView(), "所有图片");
        Looping.settle();
        assertTrue(Screens.shows(picker.findViewById(R.id.listView), "Camera"));
        picker.findViewById(R.id.touchPanel).performClick();
        Looping.settle();

        // the second photo (peak, the newest first) in the pager, then "确定"
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        ImagePagerActivity pager = Screens.next(picker, ImagePagerActivity.class);
        AppSession.clickText(pager.getWindow().getDecorView(), "确定");
        // Returning from the pager after 确定 is what leaves the picker with RESULT_OK, peak's path
        // under extra_single_image_path, and finishing.
        Screens.back(picker, pager);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(peak, shadowOf(picker).getResultIntent().getStringExtra("extra_single_image_path"));
        assertTrue("the picker closes with the result", picker.isFinishing());

        // the camera tile: the camera app writes the photo where it is asked
        BaseUtils.startImagePicker(writer, 7);
        picker = Screens.next(writer, ImagePickerActivity.class);
        grid = (GridView) picker.findViewById(R.id.gridView);
        // Position 0 starts the camera app rather than the pager. The test plays that app by
        // resolving the _data column of EXTRA_OUTPUT to a file path and writing a JPEG there
        // before sending RESULT_OK with an empty intent.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (android.database.Cursor output = picker.getContentResolver().query(
                camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new String[]{"_data"}, null, null, null)) {
            output.moveToFirst();
            jpeg(new File(output.getString(0)));
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent());
        String photo = shadowOf(picker).getResultIntent().getStringExtra("extra_single_image_path");
        // The returned path has to lie under PICTURE_DIR and point at a non-empty file.
        assertTrue(photo, photo.startsWith(AppPaths.PICTURE_DIR) && new File(photo).length() > 0);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void severalImagesArePickedWithThePreviewAndTheOriginalSize() throws Exception {
        photos();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // At most 2 images may be picked; the done label shows picked over maximum, as in 完成
        // (0/2).
        BaseUtils.startMultiImagePicker(feed, 2, 100);
        ImagePickerActivity picker = Screens.next(feed, ImagePickerActivity.class);
        GridView grid = (GridView) picker.findViewById(R.id.gridView);

        AppSession.clickText(picker.getWindow().getDecorView(), "完成 (0/2)");
        // With nothing picked, the done label only shows a toast.
        assertEquals("你还没有选择图片", ShadowToast.getTextOfLatestToast());
        grid.getChildAt(1).findViewById(R.id.selectCheckBox).performClick();
        grid.getChildAt(3).findViewById(R.id.selectCheckBox).performClick();
        // Checkboxes on positions 1 and 3 pick river, then lake. The third, on peak, would exceed
        // the maximum of 2, so it is refused with a toast and the picks stay river and lake.
        grid.getChildAt(2).findViewById(R.id.selectCheckBox).performClick();
        assertEquals("最多只能选择2张", ShadowToast.getTextOfLatestToast());

        // the preview of the two, the first at its original size
        AppSession.clickText(picker.getWindow().getDecorView(), "预览");
        ImagePagerActivity preview = Screens.next(picker, ImagePagerActivity.class);
        // 原图 is tapped on the first preview page, river, which marks it to be sent at its original
        // size.
        AppSession.clickText(preview.getWindow().getDecorView(), "原图");
        AppSession.clickText(preview.getWindow().getDecorView(), "完成 (2/2)");
        Screens.back(picker, preview);

        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The order is the order of picking, river before lake, not the grid order.
        assertArrayEquals(new String[]{river, lake}, result.getStringArrayExtra("extra_multiple_images_path"));
        // The original-size data is a JSON object; the entry under "3", river's _id in the media
        // rows, holds river's path.
        assertEquals(river, new JSONObject(result.getStringExtra("extra_original_image_data")).getString("3"));
        assertTrue(picker.isFinishing());

        // a caller that gives no maximum
        Intent noMax = new Intent(feed, ImagePickerActivity.class).putExtra("extra_is_multiple", true);
        // Multiple mode without a maximum extra is rejected while the picker activity is set up.
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(ImagePickerActivity.class, noMax).setup());
    }

    @Test
    public void picksStayMarkedAfterThePreviewAndInAFolder() throws Exception {
        File camera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String beach = jpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "beach.jpg"));
        // Unlike photos(), beach sits in bucket 88, "Download", so the Camera bucket 77 holds only
        // lake and river.
        PhoneMedia.mediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "_id", "bucket_id", "bucket_display_name", "width", "height"},
                new Object[]{jpeg(new File(camera, "lake.jpg")), 1, 77, "Camera", 400, 300},
                new Object[]{beach, 2, 88, "Download", 400, 300},
                new Object[]{jpeg(new File(camera, "river.jpg")), 3, 77, "Camera", 400, 300});
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        BaseUtils.startMultiImagePicker(feed, 3, 100);
        ImagePickerActivity picker = Screens.next(feed, ImagePickerActivity.class);
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        // Positions 1 to 3 cover every photo, and the maximum of 3 lets all of them be picked.
        for (int i = 1; i <= 3; i++) {
            grid.getChildAt(i).findViewById(R.id.selectCheckBox).performClick();
        }

        // a look at the first in the pager, and back
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        // Returning from the pager without a choice must leave all three checkboxes selected.
        Screens.back(picker, Screens.next(picker, ImagePagerActivity.class));
        for (int i = 1; i <= 3; i++) {
            assertTrue(grid.getChildAt(i).findViewById(R.id.selectCheckBox).isSelected());
        }

        // the camera folder: river and lake, both still picked
        AppSession.clickText(picker.getWindow().getDecorView(), "所有图片");
        Screens.tapRow(picker.findViewById(R.id.listView), "Camera");
        // Inside a folder the grid has no camera tile: two children, positions 0 and 1, for river
        // and lake, still selected from the picks made in the whole list.
        assertEquals(2, grid.getChildCount());
        assertTrue(grid.getChildAt(0).findViewById(R.id.selectCheckBox).isSelected());
        assertTrue(grid.getChildAt(1).findViewById(R.id.selectCheckBox).isSelected());
    }

    @Test
    public void aPickedImageIsCroppedAtTheAspectAsked() throws Exception {
        photos();
        // as the avatar of a new role or circle is asked for
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        // The 1 and 1 ask for a square crop, checked below by the width equalling the height.
        BaseUtils.startImageCrop(profile, 1, 1, 100);
        ImagePickerActivity picker = Screens.next(profile, ImagePickerActivity.class);
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        // Position 3 is lake, the oldest photo; in crop mode a tap leads to UCropActivity instead
        // of the pager.
        grid.performItemClick(grid.getChildAt(3), 3, 0);
        Activity crop = Screens.next(picker, com.yalantis.ucrop.UCropActivity.class);
        AppSession.clickText(crop.getWindow().getDecorView(), "完成");
        Screens.back(picker, crop);

        String cropped = shadowOf(picker).getResultIntent().getStringExtra("extra_single_image_path");
        assertTrue(cropped, cropped.startsWith(AppPaths.CROP_DIR));
        BufferedImage square = ImageIO.read(new File(cropped));
        assertEquals(square.getWidth(), square.getHeight());
        assertTrue(picker.isFinishing());
    }

    /** Writes a 400x300 JPEG; its path. */
    private static String jpeg(File file) throws Exception {
        // Parent folders are created first; the image stays all black, as a new BufferedImage
        // starts with zeroed pixels.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }
}
