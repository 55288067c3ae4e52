/*
 * Exercises a store owner's screens under Robolectric, seeding the backend directly through the
 * static helpers before opening each screen. openStore and codeOf make the store and
 * invitation-code calls the screens would make. buysShared places an order from a newly registered
 * buyer that is tied to a given seller, so sales, commissions and two-level teams can be built
 * without the buyer screens. Each screen is opened through its own intent factory with host() as
 * the context. The tests then follow taps forward and back, checking both the text shown and,
 * where it matters, the backend's stored state.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.shopping.activity.signin.ApplyInviteActivity;
import com.zenvolio.app.module.shopping.activity.signin.ShopKeeperLoginActivity;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store owner's jobs: opening a store, earnings, payout account, team and invitations. */
@RunWith(RobolectricTestRunner.class)
public class StoreOwnerTest {

    /** The screen that opens the job's screen (the profile's menu). */
    static Activity host() {
        // setup() drives the plain Activity through create, start and resume, giving a live
        // context for the intent factories.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A store opened for the member (token, role id) with this invitation code, as the open-store screen sends it. */
    static void openStore(String token, long rid, String code) throws Exception {
        // The invitation code decides the team: a store opened with another seller's code joins
        // that seller's team, and the team test chains this to build two levels.
        Member.call("/shop/distributor/apply", "token=" + token + "&rid=" + rid + "&code=" + code);
    }

    /** The seller's invitation code, as the invite screen gets it. */
    static String codeOf(String token, long rid) throws Exception {
        // The call is made with the seller's token and role id, so the code returned under ret
        // belongs to that seller.
        return Member.call("/shop/distributor/invite/friend", "token=" + token + "&rid=" + rid).get("ret").getAsString();
    }

    /** Another member orders one goods that the seller shared with him, and pays for it if paid. */
    static void buysShared(long goodsId, long seller, boolean paid) throws Exception {
        String[] buyer = Member.register();
        // The address JSON is URL-encoded because it travels inside the form-style parameter
        // string, where its quotes, braces and commas would otherwise go out raw.
        String address = URLEncoder.encode("{\"province\":\"浙江\",\"city\":\"杭州\",\"county\":\"西湖区\",\"detail\":\"文三路100号\"}", "UTF-8");
        // The key combines the goods id with the seller's role id through
        // GoodsHelper.encodeGoodsId, tying the order to that seller. The new order's id comes back
        // under ret and is needed for the status update.
        String id = Member.call("/shop/indentV1/add", "token=" + buyer[0] + "&rid=" + buyer[1] + "&type=1&num=1&key="
                + GoodsHelper.encodeGoodsId(goodsId, seller) + "&name=李四&phone=13812345678&address=" + address).get("ret").getAsString();
        if (paid) {
            // Only a paid order is moved to status 10; an unpaid one stays as created, which the
            // account test relies on when it expects a single commission row.
            Member.call("/shop/indent/update", "token=" + buyer[0] + "&rid=" + buyer[1] + "&id=" + id + "&status=10");
        }
    }

    static String text(Activity activity, int id) {
        // This throws ClassCastException if the view is not a TextView, and NullPointerException
        // if the screen has no view with that id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aStoreOpenedWithASellersCodeJoinsItsTeam() throws Exception {
        String[] seller = Member.register();
        openStore(seller[0], Long.parseLong(seller[1]), "SHOP2018");
        UserRole me = Member.signIn();
        OpenStoreActivity open = Screens.open(OpenStoreActivity.class, OpenStoreActivity.buildIntent(host(), me.getId()));
        open.findViewById(R.id.btn_commit).performClick();
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());

        // Without a code, one is applied for: a name and an answer in each group of questions.
        open.findViewById(R.id.btn_apply).performClick();
        ApplyInviteActivity apply = Screens.next(open, ApplyInviteActivity.class);
        ListView questions = (ListView) apply.findViewById(R.id.listview);
        ((TextView) apply.findViewById(R.id.invite_name)).setText("王小明");
        // Answers are picked by list position: one answer at position 3 leaves submit disabled,
        // and a second one at position 7 enables it.
        questions.performItemClick(null, 3, 0);
        assertFalse(apply.findViewById(R.id.submit).isEnabled());
        questions.performItemClick(null, 7, 0);
        assertTrue(apply.findViewById(R.id.submit).isEnabled());
        apply.findViewById(R.id.submit).performClick();
        Looping.settle();
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // After a successful submit the apply screen finishes, and the open-store screen held in
        // open is reused below.
        assertTrue(apply.isFinishing());

        ((TextView) open.findViewById(R.id.tv_code)).setText(codeOf(seller[0], Long.parseLong(seller[1])));
        // With the seller's real code the commit succeeds, and confirming the dialog starts the
        // shopkeeper login. After that, the seller's team lists this member as its first
        // distributor.
        open.findViewById(R.id.btn_commit).performClick();
        Looping.settle();
        AppSession.clickInDialog("确定");
        assertEquals(ShopKeeperLoginActivity.class.getName(), Looping.started(open));
        assertEquals(me.getId(), Member.call("/shop/distributor/myTeam/get", "token=" + seller[0] + "&rid=" + seller[1])
                .getAsJsonArray("distributors").get(0).getAsJsonObject().get("rid").getAsLong());
    }

    @Test
    public void theAccountShowsTheCommissionOfSharedGoodsSold() throws Exception {
        UserRole me = Member.signIn();
        // The store is opened with the signed-in member's own token and role id, so the purchases
        // below are credited to this member.
        openStore(AppApplication.getAccessToken(), me.getId(), "SHOP2018");
        buysShared(101, me.getId(), true);
        // An order that is not paid earns nothing.
        buysShared(104, me.getId(), false);

        MyShoppingAccountActivity account = Screens.open(MyShoppingAccountActivity.class,
                MyShoppingAccountActivity.buildIntent(host(), me.getInterestId(), me.getId()));
        assertEquals(View.VISIBLE, account.findViewById(R.id.content).getVisibility());
        // Only the paid order counts here: the sales, the pending profit and the one item sold
        // this month come from goods 101, and nothing is settled yet.
        assertEquals("459.00", text(account, R.id.tv_total_sales));
        assertEquals("30.00", text(account, R.id.tv_total_profit_pre));
        assertEquals("0.00", text(account, R.id.tv_total_profit_ed));
        assertEquals("1件", text(account, R.id.tv_mounth_sales_num));

        account.findViewById(R.id.ll_commission_detail).performClick();
        CommissionDetailActivity bills = Screens.next(account, CommissionDetailActivity.class);
        ListView rows = bills.listView.getRefreshableView();
        assertTrue(AccountListsTest.rowOf(rows, "双人登山帐篷") >= 0);
        // Subtracting headers and footers from the adapter count checks that exactly one
        // commission row exists, so the unpaid order adds none.
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

        // Opened with an empty intent, the screen has neither interest id nor role id, and its
        // failed load ends in a toast.
        Screens.open(MyShoppingAccountActivity.class, new Intent());
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPayoutAccountIsBoundWithItsChecksAndUnbound() throws Exception {
        UserRole me = Member.signIn();
        openStore(AppApplication.getAccessToken(), me.getId(), "SHOP2018");
        MyShoppingAccountActivity account = Screens.open(MyShoppingAccountActivity.class,
                MyShoppingAccountActivity.buildIntent(host(), me.getInterestId(), me.getId()));
        assertEquals("绑定收款账号", text(account, R.id.tv_account_status));
        account.findViewById(R.id.ll_my_money_account).performClick();
        BindThreeMoneyAccountActivity accounts = Screens.next(account, BindThreeMoneyAccountActivity.class);
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.content).getVisibility());
        assertEquals("添加账户", text(accounts, R.id.tv_ali_add_account));

        accounts.findViewById(R.id.ll_bind_ali).performClick();
        BindAccountActivity bind = Screens.next(accounts, BindAccountActivity.class);
        ((TextView) bind.findViewById(R.id.tv_name)).setText("王小明");
        ((TextView) bind.findViewById(R.id.tv_phone)).setText("1381234567");
        // The account field is still empty at this point, and the submit button stays disabled.
        assertFalse(bind.findViewById(R.id.btn_submit).isEnabled());
        ((TextView) bind.findViewById(R.id.tv_account)).setText("wang@example.com");
        // With every field filled, the submit button is enabled but checks on click. The ten-digit
        // phone is refused first; then, with an eleven-digit phone, the longer account address is
        // refused.
        bind.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.tv_phone)).setText("13812345678");
        ((TextView) bind.findViewById(R.id.tv_account)).setText("wang.xiaoming@example.com");
        bind.findViewById(R.id.btn_submit).performClick();
        assertEquals("账户格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.tv_account)).setText("wang@example.com");
        bind.findViewById(R.id.btn_submit).performClick();
        Looping.settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Going back through the screens shows the new account on the account list and the changed
        // status on the account screen.
        Screens.back(accounts, bind);
        assertEquals("wang@example.com", text(accounts, R.id.tv_ali_pay_account));
        Screens.back(account, accounts);
        assertEquals("我的收款账号", text(account, R.id.tv_account_status));

        // A fresh instance built from createIntent still shows the account, so the binding was
        // stored on the backend and not just held by the earlier screens.
        BindThreeMoneyAccountActivity again = Screens.open(BindThreeMoneyAccountActivity.class,
                BindThreeMoneyAccountActivity.createIntent(host(), me.getInterestId(), me.getId()));
        assertEquals("wang@example.com", text(again, R.id.tv_ali_pay_account));
        // With an account bound, this same view unbinds it: confirming the dialog clears the
        // account and restores the 添加账户 label.
        again.findViewById(R.id.tv_ali_add_account).performClick();
        AppSession.clickInDialog("确定");
        Looping.settle();
        assertEquals("添加账户", text(again, R.id.tv_ali_add_account));
        // Gson's JsonObject.get returns null for a missing member, so this checks that the
        // distributor no longer has an account field.
        assertTrue(Member.call("/shop/distributor/payAccount/get", "token=" + AppApplication.getAccessToken() + "&rid=" + me.getId())
                .getAsJsonObject("distributor").get("account") == null);
    }

    @Test
    public void theInviteScreenShowsTheCodeToCopyAndTheStoreItsPage() throws Exception {
        UserRole me = Member.signIn();
        openStore(AppApplication.getAccessToken(), me.getId(), "SHOP2018");
        ShoppingInvitationFriendActivity invite = Screens.open(ShoppingInvitationFriendActivity.class,
                ShoppingInvitationFriendActivity.newIntent(host(), me.getId(), me.getInterestId(), me.getImgPath(), me.getNickname(), ""));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.content).getVisibility());
        String code = text(invite, R.id.tv_invitation_code);
        assertEquals(codeOf(AppApplication.getAccessToken(), me.getId()), code);
        // A long press opens a dialog, and its 复制 choice puts the code on the system clipboard as
        // the first clip item.
        invite.findViewById(R.id.rl_content).performLongClick();
        AppSession.clickInDialog("复制");
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        MyStoreActivity store = Screens.open(MyStoreActivity.class,
                MyStoreActivity.buildIntent(host(), me.getId(), me.getInterestId(), me.getNickname(), me.getImgPath()));
        // Robolectric's WebView shadow records the last URL loaded, which must name the myshop
        // page and this role id. The URL is passed as the assertion message so a failure shows it.
        String page = shadowOf((WebView) store.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.contains("pid=myshop") && page.contains("rid=" + me.getId()));
    }

    @Test
    public void theTeamListsTheSellersInvitedAndTheirs() throws Exception {
        UserRole me = Member.signIn();
        openStore(AppApplication.getAccessToken(), me.getId(), "SHOP2018");
        String[] invited = Member.register();
        // Each store is opened with the code of the one before it, which chains this member, the
        // invited member and the second member into two levels.
        openStore(invited[0], Long.parseLong(invited[1]), codeOf(AppApplication.getAccessToken(), me.getId()));
        String[] second = Member.register();
        openStore(second[0], Long.parseLong(second[1]), codeOf(invited[0], Long.parseLong(invited[1])));
        // The paid sale is credited to the invited member, one level below this member, and it is
        // the source of the ￥8.0 team bonus checked below.
        buysShared(104, Long.parseLong(invited[1]), true);

        MyTeamLevel1Activity team = Screens.open(MyTeamLevel1Activity.class,
                MyTeamLevel1Activity.buildIntent(host(), me.getInterestId(), me.getId()));
        assertEquals(View.VISIBLE, team.findViewById(R.id.content).getVisibility());
        // The member count covers both levels (2), while the hint counts only direct invitees (1).
        assertEquals("2", team.memberCountView.getText().toString());
        assertEquals("我的一级成员(1)", team.hintMemberCountView.getText().toString());
        assertEquals("收入团队奖金总计￥8.0", team.totalSalesView.getText().toString());
        ListView rows = (ListView) team.findViewById(R.id.list_view);
        // Rows are matched by the member's login name from index 7. Tapping the invited member's
        // row opens that member's own level, which holds the second member.
        AccountListsTest.clickRow(rows, invited[2].substring(7));

        MyTeamLevel2Activity level2 = Screens.next(team, MyTeamLevel2Activity.class);
        ListView members = (ListView) level2.findViewById(R.id.list_view);
        assertTrue(AccountListsTest.rowOf(members, second[2].substring(7)) >= 0);

        // The account's team income lists that bonus.
        MyShoppingAccountActivity account = Screens.open(MyShoppingAccountActivity.class,
                MyShoppingAccountActivity.buildIntent(host(), me.getInterestId(), me.getId()));
        account.findViewById(R.id.ll_team_income).performClick();
        TeamIncomeBonusDetailActivity bonus = Screens.next(account, TeamIncomeBonusDetailActivity.class);
        assertTrue(AccountListsTest.rowOf(bonus.listView.getRefreshableView(), "￥8.0") >= 0);
    }
}
