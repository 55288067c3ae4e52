package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Intent;
import android.widget.EditText;

import com.zenvolio.app.Looping;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job J30: the buyer login of the shop's edition, opened from its guide. */
@RunWith(RobolectricTestRunner.class)
public class BuyerLoginTest {

    @Test
    public void theBuyerLogsInFromTheGuideWithThePhoneAndPassword() throws Exception {
        // An account registered in the shop's edition (its register screens encrypt as its login does).
        String phone = String.valueOf(13600000000L + System.nanoTime() % 100000000);
        String token = Member.call("/v1/registerV2/create_user", "loginName=" + phone + "&password="
                + URLEncoder.encode(AesUtil.encrypt(phone + "&FINGER&secret1", BuyerLoginActivity.PWD_ENCRYPT_KEY), "UTF-8"))
                .get("token").getAsString();
        long rid = Member.call("/v1/rolesV2/create", "token=" + token + "&interestIds=3013&nickname=买家&sex=1")
                .getAsJsonArray("roles_list").get(0).getAsJsonObject().get("id").getAsLong();
        Looping.forgetSession();
        GuideViewActivity guide = Screens.open(GuideViewActivity.class, new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        BuyerLoginActivity login = Screens.next(guide, BuyerLoginActivity.class);
        EditText phoneEdit = (EditText) login.findViewById(R.id.usernameEdt);
        EditText password = (EditText) login.findViewById(R.id.passwordEdt);
        phoneEdit.setText("1390000");
        password.setText("secret1");
        assertFalse(login.findViewById(R.id.loginBtn).isEnabled());

        phoneEdit.setText("13700000001");
        assertTrue(login.findViewById(R.id.loginBtn).isEnabled());
        login.findViewById(R.id.loginBtn).performClick();
        Looping.settle();
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());

        phoneEdit.setText(phone);
        password.setText("secret1");
        login.findViewById(R.id.loginBtn).performClick();
        Looping.settle();
        assertEquals(phone, PreferenceUtil.getString2("login_username", null));
        assertEquals(rid, AppApplication.getCurrentUserRole(3013).getId());
    }
}
