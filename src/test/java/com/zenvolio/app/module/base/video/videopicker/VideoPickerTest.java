/*
 * Checks how the video picker filters and refuses media-store rows and what it hands on. Files of
 * exact sizes are created in the movies folder and described as media-store rows. One test picks
 * from the publish menu and checks the extras the publish screen receives, including the video's
 * length and cover image. The other asks for at most 20 MB and checks that a 21 MB file is refused
 * with a toast.
 */
package com.zenvolio.app.module.base.video.videopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.base.video.PublishMenu;
import com.zenvolio.app.module.base.video.PhoneMedia;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A video of the phone is picked from the media store, within the size the caller allows. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickerTest {

    @Test
    @Config(shadows = PhoneMedia.ShadowScaledFrameRetriever.class)
    public void videoPickedFromThePublishMenuGoesToThePublishScreen() throws Exception {
        Member.signIn(); // a guest is sent to log in first
        // The public movies folder may not exist in a fresh test environment, so it is created
        // before files go in.
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        String trip = video(movies, "trip.mp4", 2);
        String broken = video(movies, "broken.mp4", 1);
        // Three rows are stored: trip.mp4 with id 1 and 65432 ms, song.3gp with id 2 (whose file
        // is never created), and broken.mp4 with id 3 and 5000 ms.
        PhoneMedia.mediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "duration", "_size"},
                new Object[]{trip, 1, 65432L, new File(trip).length()},
                new Object[]{new File(movies, "song.3gp").getPath(), 2, 1000L, 1000L},
                new Object[]{broken, 3, 5000L, new File(broken).length()});
        // Only trip.mp4 gets video metadata; broken.mp4 gets none, and the tap on it below is
        // expected to end in a toast.
        PhoneMedia.video(trip, 640, 360, 65432);

        IndexActivity index = PublishMenu.tapItem(R.id.feedPublishVideoLL);
        VideoPickerActivity picker = Screens.next(index, VideoPickerActivity.class);
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        // The grid is ordered with the record cell at 0, broken.mp4 (id 3) at 1 and trip.mp4 (id
        // 1) at 2.
        assertEquals("the record cell and two mp4 files, newest first", 3, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 0);
        assertEquals("无法识别此视频", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 2, 0);
        // The picker finishes only after the queued work has run, so the looper is settled before
        // the check.
        Looping.settle();
        assertTrue(picker.isFinishing());
        // Passes the picker's result to the home screen, which then starts the publish screen.
        Screens.back(index, picker);

        // the publish screen gets the video, its length and its cover
        Intent publish = Screens.next(index, FeedPublishActivity.class).getIntent();
        assertEquals(trip, publish.getStringExtra("url"));
        // The store's 65432 ms arrives as 65000, in whole seconds only.
        assertEquals(65000, publish.getIntExtra("时长", 0));
        // The cover is a file written from a video frame, taken through the scaled frame retriever
        // shadow named in the config.
        assertTrue(new File(publish.getStringExtra("imageUrl")).length() > 0);
    }

    @Test
    public void videoOverTheCallersSizeIsRefused() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        // 21 MB, that is 22020096 bytes, is just over the 20 MB limit the writer asks for below.
        String big = video(movies, "big.mp4", 21);
        PhoneMedia.mediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "duration", "_size"},
                new Object[]{big, 1, 90000L, new File(big).length()});
        PhoneMedia.video(big, 640, 360, 90000);
        // as a travel note's writer asks for a video
        Activity writer = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument, 20, is the size limit in MB that appears in the toast.
        BaseUtils.startVideoPickerWithMax(writer, false, 20, 4);
        VideoPickerActivity picker = Screens.next(writer, VideoPickerActivity.class);
        ((GridView) picker.findViewById(R.id.gridView)).performItemClick(null, 1, 0);
        assertEquals("请选择小于20M的视频", ShadowToast.getTextOfLatestToast());
    }

    /** A file of the given size in MB. */
    private static String video(File dir, String name, int megabytes) throws Exception {
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its exact size without writing any content; the 1024L
            // factors keep the product a long, so 2 gives 2097152 bytes and large counts cannot
            // overflow an int.
            out.setLength(megabytes * 1024L * 1024L);
        }
        return file.getPath();
    }
}
