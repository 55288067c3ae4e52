package server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the app's server stand-in once, before any test runs, so that config.ApiUrls points at it
 * whichever test loads it first (surefire registers this listener).
 */
public class StartServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        AppServer.start();
    }
}
