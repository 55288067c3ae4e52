package com.zenvolio.app.module.base.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app3013.R;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the home screen's publish menu (text, images, video, live), as a finger uses it. */
public final class PublishMenu {

    private PublishMenu() {
    }

    /**
     * Opens the home screen, its publish menu, and taps the item (R.id.feedPublishImageLL,
     * feedPublishVideoLL, feedPublishLiveVideo); returns the home screen.
     */
    public static IndexActivity tapItem(int item) throws Exception {
        IndexActivity index = Screens.open(IndexActivity.class, new Intent());
        index.findViewById(R.id.tab_publish).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tap(index.findViewById(item));
        return index;
    }

    /** Taps the item and opens the screen that it starts. */
    public static <T extends Activity> T open(int item, Class<T> type) throws Exception {
        return Screens.next(tapItem(item), type);
    }

    /** A finger's tap on the view (down, up, then the double-tap wait and the press animations). */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
