package com.zenvolio.app.module.outdoors;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.account.activity.LoginActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the outdoors tests: a member of the outdoors community (interest 3013) who registered
 * earlier on the server stand-in and now logs in through the login screen.
 */
public final class Member {

    private static int count;

    private Member() {
    }

    /** A new member, logged in; the current role in 3013. */
    public static UserRole signIn() throws Exception {
        return signIn(register());
    }

    /** The member that register() gave (token, role id, phone) logs in; the current role in 3013. */
    public static UserRole signIn(String[] member) throws Exception {
        logIn(member[2]);
        // What the login went on to open is not the test's business.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
        }
        return AppApplication.getCurrentUserRole(3013);
    }

    /** Logs the registered member in through the login screen; that screen. */
    public static LoginActivity logIn(String phone) throws Exception {
        Looping.forgetSession();
        PreferenceUtil.putBoolean("first", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEdt)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEdt)).setText("secret1");
        login.findViewById(R.id.loginBtn).performClick();
        Looping.settle();
        // The login ends after its roles, friends and tags are answered (several answers and tasks).
        AppSession.waitFor(login::isFinishing);
        return login;
    }

    /**
     * A member who registered (with the password as the register screen sends it) and has a role
     * in 3013: its token, role id and phone.
     */
    public static String[] register() throws Exception {
        String phone = String.valueOf(13900000000L + System.nanoTime() % 1000000 * 100 + ++count);
        String password = URLEncoder.encode(AesUtil.encrypt(phone + "&FINGER&secret1", "YOUR_PASSWORD_KEY"), "UTF-8");
        String token = call("/v1/registerV2/create_user", "loginName=" + phone + "&password=" + password).get("token").getAsString();
        String role = call("/v1/rolesV2/create", "token=" + token + "&interestIds=3013&nickname=" + phone.substring(7) + "&sex=1")
                .getAsJsonArray("roles_list").get(0).getAsJsonObject().get("id").getAsString();
        return new String[] {token, role, phone};
    }

    /** A POST to the server stand-in, as another device of the community would send it. */
    public static JsonObject call(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("app.server") + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }
}
