package com.zenvolio.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenvolio.app.app.AppApplication;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the tests of the start and home jobs: runs the main looper while the server stand-in
 * answers, and forgets the session that AppApplication keeps in statics from an earlier test.
 */
public final class Looping {

    private Looping() {
    }

    /** Runs the main looper, timers included, while background tasks and the server answer. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(75);
        }
    }

    /** No session: no token, no user, no roles cached. */
    public static void forgetSession() {
        AppApplication.setAccessToken(null);
        AppApplication.setUserId(0L);
        AppApplication.setInterestId(0L);
    }

    /** The class name of the screen the activity started last. */
    public static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
