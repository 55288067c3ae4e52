package start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.zenvolio.app.app.AppApplication;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: with the server stand-in running (surefire's
 * StartServerListener), it launches the app's launcher activity the way Android does, lets the
 * looper and the server run, and prints each screen it reaches, on a first launch and on the next one, — its activity and visible texts —
 * following the screens each one starts; a screen that starts none is left with Back. Run by the Maven profile "start" only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The first launch after installing, then a second one that finds the session.
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("-- launch " + launch);
            run(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        }
    }

    private static void run(Intent intent) throws Exception {
        for (int screen = 0; intent != null && screen < 12; screen++) {
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            settle();
            System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
            System.out.println("   " + String.join(" | ", texts(activity.getWindow().getDecorView(), new ArrayList<String>())));
            intent = next(activity);
            if (intent == null && !activity.isFinishing()) {
                // A screen that waits for the user is left the way a user leaves it: Back.
                System.out.println("   (Back)");
                activity.onBackPressed();
                settle();
                intent = next(activity);
            }
        }
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Runs the main looper, timers included, while the server's answers come in. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(75);
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
