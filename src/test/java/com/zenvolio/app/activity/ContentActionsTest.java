/*
 * Drives three content actions against the test server, with a fresh guest session from
 * AppSession.guest before each test: keeping a card through the share dialog's grid, sending a
 * report from InformActivity, and listing who liked an item. Each test ends in waitFor, which
 * spins the main looper until the expected toast, finish or adapter count shows, because the app's
 * replies arrive on background threads.
 */
package com.zenvolio.app.activity;

import static com.zenvolio.app.activity.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.activity.setting.AppAboutActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app3013.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user does with a piece of content: keep it, report it, see who liked it. */
@RunWith(RobolectricTestRunner.class)
public class ContentActionsTest {

    /**
     * The guest role logged in by logIn; its id and nickname tie the like posted in the third test
     * to the row expected back.
     */
    UserRole role;

    @Before
    public void logIn() throws Exception {
        role = AppSession.guest();
    }

    @Test
    public void aCardIsKeptAmongTheFavourites() throws Exception {
        // Keeping a card is done as a signed-in member, so the guest is replaced before the dialog
        // opens.
        Member.signIn();
        CommonCard card = new CommonCard();
        card.setCardType(4);
        card.setCardTitle("周末徒步");
        card.setCardClick("{\"id\":7}");
        CardShareDialog.getInstance().show(Robolectric.setupActivity(AppAboutActivity.class), card);
        // The dialog's grid is taken as the first child of its content view; clickItem finds the
        // cell with that text and fires its item click.
        AppSession.clickItem((GridView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0), "收藏");
        waitFor(() -> "已保存到我的收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReportIsSentWithItsReason() throws Exception {
        Intent intent = new Intent().putExtra("type", 2).putExtra("id", "123");
        final InformActivity activity = Robolectric.buildActivity(InformActivity.class, intent).setup().get();
        // The screen finishes only once the report is answered, so the toast is read after the
        // wait.
        activity.findViewById(R.id.lieTv).performClick();
        waitFor(activity::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLikersOfAnItemAreListed() throws Exception {
        // The like is posted directly, as another client would, so exactly one liker exists: this
        // guest role.
        AppSession.post(ApiUrls.BASE_URL + "/api/praise", "keyPoint", "note_9", "rid", String.valueOf(role.getId()));
        AppAboutActivity host = Robolectric.setupActivity(AppAboutActivity.class);
        final CommonLikeActivity activity = Robolectric.buildActivity(CommonLikeActivity.class,
                CommonLikeActivity.newIntent(host, "note_9")).setup().get();
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listView)).getRefreshableView();
        // One row means the server's answer has filled the adapter with the single like posted
        // above.
        waitFor(() -> activity.adapter.getCount() == 1);
        TextView name = (TextView) activity.adapter.getView(0, null, list).findViewById(R.id.tvName);
        assertEquals(role.getNickname(), name.getText().toString());
    }
}
