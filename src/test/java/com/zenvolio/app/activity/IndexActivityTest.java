package com.zenvolio.app.activity;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.start.StartActivity;
import com.zenvolio.app.fragment.ModulesFragment;
import com.zenvolio.app.module.base.account.activity.LoginActivity;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 29 and 30: the home screen of a guest session, its module tabs, filters and actions. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private IndexActivity index;
    private long roleId;

    @Before
    public void guestAtHome() throws Exception {
        Looping.forgetSession();
        PreferenceUtil.putBoolean2("first", false);
        System.setProperty("app.location", "22.54,113.95,深圳市,南山区");
        Robolectric.buildActivity(StartActivity.class).setup();
        Looping.settle();
        roleId = PreferenceUtil.getLong2("current_role_id", 0);
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Looping.settle();
    }

    @After
    public void noPosition() {
        System.clearProperty("app.location");
    }

    @Test
    public void homeActions() {
        assertEquals(22.54f, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getFloat("lat" + roleId, 0), 0.001f);
        assertEquals("深圳市", PreferenceUtil.getString2("location" + roleId, null));

        // A guest who taps publish is asked to log in.
        index.findViewById(R.id.tab_publish).performClick();
        assertEquals(LoginActivity.class.getName(), Looping.started(index));
        // Live needs the role's flag 4.
        new IndexFeedActionListener(index).onFourthItemClick();
        assertEquals("没有发布直播的权限，请联系管理员。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moduleTabsAndFilters() throws Exception {
        String texts = texts(index.findViewById(R.id.content_frame));
        assertTrue(texts, texts.replaceAll(" +", " ").contains("文章 活动 约伴 游记 资讯"));
        assertTrue(texts, texts.contains("冬季露营装备清单"));

        ((ModulesFragment) index.getTabFragment(0)).selectPage(1);
        Looping.settle();
        index.onRightClick();
        TextView ok = (TextView) index.interestFilterPopup.getContentView().findViewById(R.id.ok);
        // The activity module filters by type, difficulty and days.
        assertEquals(3, index.interestFilterAdapter.getCount());
        ok.performClick();
        assertTrue(!index.interestFilterPopup.isShowing());
    }

    @Test
    public void priceRangeNeedsMaxAboveMin() {
        index.showFilter(15);
        View price = index.priceFilterPopup.getContentView();
        ((EditText) price.findViewById(R.id.etMinPrice)).setText("100");
        ((EditText) price.findViewById(R.id.etMaxPrice)).setText("50");
        price.findViewById(R.id.btnConfirm).performClick();
        assertEquals("最大价格必须大于最小价格", ShadowToast.getTextOfLatestToast());
        assertTrue(index.priceFilterPopup.isShowing());

        ((EditText) price.findViewById(R.id.etMaxPrice)).setText("500");
        price.findViewById(R.id.btnConfirm).performClick();
        assertNull(index.priceFilterPopup);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
