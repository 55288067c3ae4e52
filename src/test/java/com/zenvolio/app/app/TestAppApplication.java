package com.zenvolio.app.app;

import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.activity.BaseActivity;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The app's application in the tests (robolectric.properties names it): each test starts as a new
 * process does, without the screens and local receivers that an earlier test left open in the
 * statics that one process keeps (BaseActivity's live screens, the LocalBroadcastManager).
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        try {
            Field live = BaseActivity.class.getDeclaredField("liveActivities");
            live.setAccessible(true);
            ((List<?>) live.get(null)).clear();
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
