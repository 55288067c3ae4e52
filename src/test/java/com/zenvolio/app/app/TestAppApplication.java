package com.zenvolio.app.app;

import android.support.v4.content.LocalBroadcastManager;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.network.restful.RestfulClient;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The app's application in the tests (robolectric.properties names it): each test starts as a new
 * process does, without the screens and local receivers that an earlier test left open in the
 * statics that one process keeps (BaseActivity's live screens, the LocalBroadcastManager), and
 * without the answers to an earlier test's requests.
 */
public class TestAppApplication extends AppApplication implements TestLifecycleApplication {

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

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * The requests still unanswered are cancelled, as a screen's are when it closes: their late
     * answers come on the main looper, in the next test (or its set-up, before it has an app).
     */
    @Override
    public void afterTest(Method method) {
        RestfulClient.getClient().cancelAll(request -> true);
    }
}
