/*
 * Robolectric tests open the settings screens after the guest login in the @Before method. Each
 * action is checked by what it leaves behind: a toast, a view's visibility, a stored preference, a
 * deleted file or the next started activity. Actions that finish during the click are asserted at
 * once; those that wait on a request or on background work use waitFor.
 */
package com.zenvolio.app.activity.setting;

import static com.zenvolio.app.activity.AppSession.clickInDialog;
import static com.zenvolio.app.activity.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.util.NotifySettings;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Settings: update check, log out, notification switches, text size, cache, about, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void logIn() throws Exception {
        AppSession.guest();
    }

    @Test
    public void checkingForANewVersionSaysThisOneIsTheLatest() throws Exception {
        final SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // The click is made only after the version check has set hasNewVersion, so the toast
        // reflects its answer.
        waitFor(() -> activity.hasNewVersion != null);
        activity.findViewById(R.id.check_new_tv).performClick();
        assertEquals("当前版本为最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.new_version_tv).getVisibility());
    }

    @Test
    public void logOutEndsTheSession() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.exit).performClick();
        // clickInDialog presses "退出" in the confirmation dialog. The token is cleared, the screen
        // finishes and another screen is started, all before it returns.
        clickInDialog("退出");
        assertNull(AppApplication.getAccessToken());
        assertTrue(activity.isFinishing());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notificationSwitchAndTextSizeAreKept() {
        CommonSettingActivity activity = Robolectric.setupActivity(CommonSettingActivity.class);
        // One click turns notifications off, and the voice panel is hidden along with them.
        activity.findViewById(R.id.notifyMsgPanel).performClick();
        assertFalse(NotifySettings.isNotifyEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.notifyVoicePanel).getVisibility());

        activity.findViewById(R.id.chatTextSizePanel).performClick();
        clickInDialog("大");
        // The "大" choice is stored as 3 under "textsize"; the 1 is only the default for a missing
        // key.
        assertEquals(3, PreferenceUtil.getInt("textsize", 1));
        assertEquals("大", ((TextView) activity.findViewById(R.id.chatTextSizeTv)).getText().toString());
    }

    @Test
    public void clearingTheCacheDeletesTheCachedImages() throws Exception {
        // The file is created inside the image directory before the screen opens. createNewFile
        // returns false if the file already exists, which fails the test at that point.
        final File image = new File(AppPaths.IMAGE_DIR, "cached.jpg");
        image.getParentFile().mkdirs();
        assertTrue(image.createNewFile());
        CommonSettingActivity activity = Robolectric.setupActivity(CommonSettingActivity.class);
        activity.findViewById(R.id.cleanCacheTv).performClick();
        clickInDialog("确定");
        // The deletion completes after the dialog closes; hence the wait.
        waitFor(() -> !image.exists());
    }

    @Test
    public void helpOpensTheHelpPage() {
        AppAboutActivity about = Robolectric.setupActivity(AppAboutActivity.class);
        about.findViewById(R.id.tvHelp).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), intent.getComponent().getClassName());
        // The help entry passes type 2 to HtmlActivity.
        assertEquals(2, intent.getIntExtra("type", 0));
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.setting_web)).getLastLoadedUrl();
        // The URL is given as the assertion's message, so a failing run shows it.
        assertTrue(url, url.contains("&appName="));
    }

    @Test
    public void feedbackNeedsTextAndThanksWhenSent() throws Exception {
        final SuggestSubmitActivity activity = Robolectric.setupActivity(SuggestSubmitActivity.class);
        // Sending with the box empty only toasts and keeps the screen open.
        activity.findViewById(R.id.rightText).performClick();
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.feedbackEdt)).setText("列表加载太慢");
        activity.findViewById(R.id.rightText).performClick();
        // A successful send finishes the screen, and the thanks toast is checked after that.
        waitFor(activity::isFinishing);
        assertEquals("感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
    }
}
