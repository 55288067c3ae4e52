package com.zenvolio.app.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.activity.start.StartActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.base.circle.activity.CircleInfoActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the social jobs' tests: the app's own guest session (the launch logs in through the server
 * stand-in), and other users that act on the stand-in directly, as another phone would.
 */
public final class SocialTesting {

    /** The guests' interest (the company's community). */
    public static final long IID = 3013;

    private SocialTesting() {
    }

    /** Launches the app once, which logs in as a new guest, and returns that guest's role. */
    public static UserRole guest() throws Exception {
        Looping.forgetSession();
        PreferenceUtil.putBoolean("first", false);
        Robolectric.buildActivity(StartActivity.class).setup();
        Looping.settle();
        return AppApplication.getCurrentUserRole(IID);
    }

    /** Another guest, signed in on the stand-in: its uid, access_token and roles. */
    public static JSONObject otherGuest() throws Exception {
        return call("POST", ApiUrls.GUEST_LOGIN_URL, null, "");
    }

    /** The other guest's role id. */
    public static long rid(JSONObject user) throws Exception {
        return user.getJSONArray("roles").getJSONObject(0).getLong("id");
    }

    /** A call to the stand-in as the user whose token is given (null for none). */
    public static JSONObject call(String method, String url, String token, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "bearer " + token);
        }
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(((token == null ? "" : "token=" + token + "&") + form).getBytes(StandardCharsets.UTF_8));
            out.close();
        }
        return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /**
     * Another guest who accepts my request; the chat server's notice of it (30003) keeps it among
     * my contacts, so the chat service must be running.
     */
    public static JSONObject friend(UserRole me) throws Exception {
        JSONObject other = otherGuest();
        befriend(AppApplication.getAccessToken(), me.getId(), other);
        Looping.settle();
        long rid = rid(other);
        AppSession.waitFor(() -> ContactHandler.getInstance().getContacts(me.getId()).stream()
                .anyMatch(contact -> contact.getId() == rid));
        return other;
    }

    /** Starts the chat service, as the app's start does, and waits until its socket is open. */
    public static void chatService() throws Exception {
        Robolectric.buildService(ChatService.class).create().startCommand(0, 0);
        Looping.settle();
        AppSession.waitFor(ChatHelper::isConnected);
    }

    /**
     * Types spaces into the field and taps the button, which the app refuses with its message;
     * then types the text, taps again and lets the server answer.
     */
    public static void blankRefusedThenSent(EditText field, View button, String refusal, String text) throws Exception {
        field.setText("   ");
        button.performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        field.setText(text);
        button.performClick();
        Looping.settle();
    }

    /** A circle that the other guest makes on the stand-in: its id. */
    public static long circleOf(JSONObject owner, String name) throws Exception {
        return circleOf(owner.getString("access_token"), rid(owner), name);
    }

    /** A circle that the role of the session given makes on the stand-in: its id. */
    public static long circleOf(String token, long rid, String name) throws Exception {
        call("POST", ApiUrls.baseUrl + "/v1/clubs/create", token,
                "baseRoleId=" + rid + "&clubName=" + name + "&loc=福田&lat=22.5&lng=114.0&interestId=" + IID);
        return call("GET", ApiUrls.baseUrl + "/v1/roles/club/list?rid=" + rid, null, "")
                .getJSONArray("rolesClubs").getJSONObject(0).getJSONObject("club").getLong("id");
    }

    /** The circle's page, as the lists open it, once the server has answered. */
    public static CircleInfoActivity circlePage(long cid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleInfoActivity.class)
                .putExtra("apiCid", cid).putExtra("channel_id", "CHANNEL_CLUB_" + cid);
        CircleInfoActivity info = Robolectric.buildActivity(CircleInfoActivity.class, intent).setup().get();
        Looping.settle();
        return info;
    }

    /** The screen that the activity started last, created as the app would. */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Taps the first row of the list whose item the test takes. */
    public static void clickRow(AdapterView<?> list, Predicate<Object> match) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (match.test(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no such row");
    }

    /**
     * Taps the panel whose input dialog refuses spaces with the app's message, then takes the text
     * (the dialog's button that confirms is given).
     */
    public static void typedInDialog(View panel, int button, String refusal, String text) throws Exception {
        panel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        blankRefusedThenSent((EditText) dialog.findViewById(R.id.input), dialog.findViewById(button), refusal, text);
    }

    /**
     * Makes the role of the session given and the other guest friends on the stand-in, as the app
     * does: the role asks, the other guest accepts.
     */
    public static void befriend(String token, long rid, JSONObject other) throws Exception {
        call("GET", ApiUrls.baseUrl + "/v1/friends/apply?applyId=" + rid(other) + "&worldRid=" + IID, token, "");
        call("POST", ApiUrls.baseUrl + "/v1/friends/accept", other.getString("access_token"),
                "baseRoleId=" + rid(other) + "&friendsId=" + rid);
    }
}
