/*
 * Tests the reaction to a login on another device: checkLoginOnOtherDevice starts
 * LogoutAlertActivity from the application, which shows a dialog that back does not close. Its
 * relogin button drops the token, opens LoginActivity with from set to 4 and finishes the screen.
 * find walks the dialog's view tree to reach its texts.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.account.activity.LoginActivity;
import com.zenvolio.app.util.BaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: a kick from the chat server while the app is in front ends the session here. */
@RunWith(RobolectricTestRunner.class)
public class LogoutAlertActivityTest {

    @Test
    public void loggedInElsewhereEndsTheSession() {
        // Clears any session left by an earlier test, then gives this device a token for the kick
        // to drop.
        Looping.forgetSession();
        AppApplication.setAccessToken("token-of-this-device");

        BaseUtils.checkLoginOnOtherDevice();
        // Started from the application context, so the intent is read from the application's
        // shadow.
        Intent alert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogoutAlertActivity.class.getName(), alert.getComponent().getClassName());
        // The alert is built from that same intent, as the system would start it.
        LogoutAlertActivity activity = Robolectric.buildActivity(LogoutAlertActivity.class, alert).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(find(root, "您的帐号在其他设备登陆") != null);
        // Back does not close it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        find(root, "重新登录").performClick();
        assertNull(AppApplication.getAccessToken());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(4, login.getIntExtra("from", 0));
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; returns null when
     * none matches, which the first assertion relies on.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
