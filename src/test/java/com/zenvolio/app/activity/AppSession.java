package com.zenvolio.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginGuestResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Test helper: a guest session from the server stand-in, kept the way the start screen keeps it,
 * and a wait for the app's requests to come back.
 */
public final class AppSession {

    private AppSession() {
    }

    /** Logs in as a new guest and makes its role the current one; returns that role. */
    public static UserRole guest() throws Exception {
        String body = post(ApiUrls.GUEST_LOGIN_URL);
        RegisterV2LoginGuestResponse login = JsonUtils.gson.fromJson(body, RegisterV2LoginGuestResponse.class);
        AppApplication.setAccessToken(login.getAccessToken());
        AppApplication.setUserId(login.getUid());
        AppApplication.setRoles(login.getRoles());
        AppApplication.setAvatars(login.getAvatars());
        UserRole role = login.getRoles().get(0);
        AppApplication.setInterestId(role.getInterestId());
        AppApplication.setCurrentRoleFirst(role);
        return role;
    }

    /** What another client sends the server: a form POST (name, value, ...) with this session's token. */
    public static String post(String url, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        if (AppApplication.getAccessToken() != null) {
            form.add("token", AppApplication.getAccessToken());
        }
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        return new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build())
                .execute().body().string();
    }

    /** A small PNG file of one colour, as the image picker hands back a picked picture. */
    public static File picture(int color) throws Exception {
        File file = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks the view of the given text under root (a screen, a dialog's window). */
    public static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\"");
        }
        // A view showing just that text wins over one that only contains it (a title).
        View view = found.get(0);
        for (View v : found) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                view = v;
                break;
            }
        }
        // The tap lands on the nearest view that listens for it (a row around its label).
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the item of the given text in a grid or list, as a tap on it does. */
    public static void clickItem(AbsListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (item instanceof TextView && text.contentEquals(((TextView) item).getText())) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item \"" + text + "\"");
    }

    /** Clicks the button of the given text in the dialog shown last. */
    public static void clickInDialog(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Runs the main looper, its clock too (posted delays), until the condition holds; the server
     * answers on Volley's threads.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
