/*
 * Robolectric tests that drive the goods screens against the server that Member calls: a
 * category's list and its price sort, keyword search with its history, a seller's store, share and
 * image buttons on a goods row, and the panic-buy and group-buy lists. Each test signs a member
 * in, opens a screen with Screens.open, lets queued work run with Looping.settle, and then checks
 * both what the views show and, through Member.call, what the server recorded. The static helpers
 * read goods back from a ListView by adapter position and step over the header rows.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Looping;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.shopping.bean.Goods;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods jobs: a category's goods (and a seller's buttons on them), search, sharing, images. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /** The goods of the list's first goods row. */
    static Goods firstGoods(ListView rows) {
        // Header views take the first adapter positions, so the first goods row sits at index
        // getHeaderViewsCount(); with one header, that is position 1.
        return (Goods) rows.getItemAtPosition(rows.getHeaderViewsCount());
    }

    /** The names of the goods that the list holds, in its order. */
    static List<String> names(ListView rows) {
        List<String> names = new ArrayList<String>();
        // Walks every adapter position and keeps only Goods items, so header and footer rows drop
        // out without being counted.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemAtPosition(i) instanceof Goods) {
                names.add(((Goods) rows.getItemAtPosition(i)).getName());
            }
        }
        return names;
    }

    static ListView goodsRows(android.app.Activity screen) {
        // The layout id names the pull-to-refresh wrapper, and the rows live in the ListView it
        // wraps, which getRefreshableView returns.
        return ((PullToRefreshListView) screen.findViewById(R.id.goods_list)).getRefreshableView();
    }

    @Test
    public void categoryListsItsGoodsSortsThemByPriceAndOpensOne() throws Exception {
        Member.signIn();
        // Both ids go as long extras; the three names below are the list's order before any sort
        // is chosen.
        GoodsListActivity list = Screens.open(GoodsListActivity.class, new Intent().putExtra("extra_type_id", 1L).putExtra("extra_brand_id", 0L));
        ListView rows = goodsRows(list);
        assertTrue(Screens.shows(rows, "双人登山帐篷"));
        assertEquals(Arrays.asList("双人登山帐篷", "四人家庭帐篷", "40升登山背包"), names(rows));

        // The first tap on the price tab puts the backpack first. Each tap is settled before the
        // rows are read so that queued work has run.
        list.findViewById(R.id.price).performClick();
        Looping.settle();
        assertEquals("40升登山背包", firstGoods(rows).getName());
        // Tapped again, the price tab sorts the other way.
        list.findViewById(R.id.price).performClick();
        Looping.settle();
        assertEquals("四人家庭帐篷", firstGoods(rows).getName());

        // Child views are counted from the first visible row, so adapter position first maps to
        // child first - getFirstVisiblePosition(); with nothing scrolled, both are the same index.
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(first - rows.getFirstVisiblePosition()), first, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // After the second tap the first row is the family tent, so the started detail carries its
        // id, 102.
        assertEquals(102L, detail.getLongExtra("good_id", 0));
    }

    @Test
    public void searchFindsByKeywordKeepsItInTheHistoryAndSaysWhenNothingIsFound() throws Exception {
        Member.signIn();
        SearchGoodsActivity search = Screens.open(SearchGoodsActivity.class, new Intent());
        // The history already holds a word before this test types anything, so it is checked
        // before the first search.
        assertTrue(Screens.shows(search.findViewById(R.id.search_history), "冲锋衣"));

        EditText keyword = (EditText) search.findViewById(R.id.tv_search_edit);
        keyword.setText("登山");
        search.findViewById(R.id.tv_search_action).performClick();
        Looping.settle();
        ListView rows = goodsRows(search);
        assertTrue(Screens.shows(rows, "双人登山帐篷"));
        // Only goods whose names contain the keyword come back; the family tent's name lacks it,
        // so three rows remain.
        assertEquals(Arrays.asList("双人登山帐篷", "40升登山背包", "防水登山鞋"), names(rows));

        keyword.setText("睡袋");
        search.findViewById(R.id.tv_search_action).performClick();
        Looping.settle();
        // A search with no match shows a toast and leaves the same ListView without the earlier
        // results.
        assertEquals("暂未搜索到对应的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.shows(rows, "双人登山帐篷"));

        // Both words are kept; cleared, the box shows the history again.
        search.findViewById(R.id.usernameClearImg).performClick();
        Looping.settle();
        // History rows are HistoryHomePage items; any other adapter item is skipped, as in
        // names().
        ListView history = (ListView) search.findViewById(R.id.search_history);
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < history.getCount(); i++) {
            if (history.getItemAtPosition(i) instanceof HistoryHomePage) {
                words.add(((HistoryHomePage) history.getItemAtPosition(i)).getHistoryContent());
            }
        }
        // containsAll ignores order and any other words, so the word that was already there does
        // not break the check.
        assertTrue(words.containsAll(Arrays.asList("登山", "睡袋")));
    }

    @Test
    public void sellerPutsGoodsInTheStoreSharesThemWithARecommendationAndDownloadsTheirImages() throws Exception {
        // Member.register returns the token at index 0 and the role id at index 1; the distributor
        // application is sent before sign-in so that the signed-in role is a seller.
        String[] member = Member.register();
        Member.call("/shop/distributor/apply", "token=" + member[0] + "&rid=" + member[1] + "&code=SHOP2018");
        UserRole seller = Member.signIn(member);
        GoodsListActivity list = Screens.open(GoodsListActivity.class, new Intent().putExtra("extra_type_id", 11L));
        ListView rows = goodsRows(list);
        // The first goods row's child view, found in the same way as for the item click above;
        // every later button press goes through this one view.
        View tent = rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
        assertEquals("双人登山帐篷", ((TextView) tent.findViewById(R.id.goods_name)).getText().toString());

        tent.findViewById(R.id.join_goods_store).performClick();
        Looping.settle();
        // The server's goods list for this seller and type 11 is asked directly, and its first
        // entry must now carry isInShop true.
        assertTrue(Member.call("/shop/goods/list", "rid=" + seller.getId() + "&typeId=11").getAsJsonArray("goods_info")
                .get(0).getAsJsonObject().get("isInShop").getAsBoolean());

        // Sharing: the recommendation wants words, then goes with the share.
        tent.findViewById(R.id.share_goods).performClick();
        // Pressed with the box empty, the left button only toasts and keeps the dialog, so the
        // same latest dialog then takes the text and the second press.
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("两个人刚好，搭起来很快");
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
        Looping.settle();
        // The recommendation is stored under goods id 101, the tent's id, and is read back as the
        // first entry.
        assertEquals("两个人刚好，搭起来很快", Member.call("/shop/recommend/list", "goodsId=101")
                .getAsJsonArray("recommends").get(0).getAsJsonObject().get("content").getAsString());

        // Its images, none chosen, then all.
        tent.findViewById(R.id.goods_imgs).performClick();
        // Screens.next takes the activity that the list started; its grid must hold three images.
        DownLoadGoodsImageActivity images = Screens.next(list, DownLoadGoodsImageActivity.class);
        assertEquals(3, ((GridView) images.findViewById(R.id.gridView)).getCount());
        images.findViewById(R.id.btn_down).performClick();
        // With nothing chosen, download only toasts, so nothing is written before rightText is
        // pressed.
        assertEquals("请选择要下载的图片", ShadowToast.getTextOfLatestToast());
        images.findViewById(R.id.rightText).performClick();
        images.findViewById(R.id.btn_down).performClick();
        Looping.settle();
        // Files are read from goods/101 under AppPaths.storageRoot, the same path the final dialog
        // must show; only the first file is checked for content.
        File[] saved = new File(AppPaths.storageRoot + "goods/101").listFiles();
        assertEquals(2, saved.length);
        assertTrue(saved[0].length() > 0);
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppPaths.storageRoot + "goods/101"));
    }

    /** Another member buys one in the group or panic buy and pays for it. */
    static void buysIn(long goodsId, long discountId) throws Exception {
        // Each call registers a new member, so repeated calls add distinct buyers. Order type 3
        // takes key as goodsId,discountId; buysIn(103, 301) sends key=103,301. ret is the new
        // order's id, which is then set to status 10, the value the other tests send for a paid
        // order.
        String[] buyer = Member.register();
        String id = Member.call("/shop/indentV1/add", "token=" + buyer[0] + "&rid=" + buyer[1] + "&type=3&key=" + goodsId + "," + discountId
                + "&name=李四&phone=13812345678&address={\"province\":\"浙江\",\"city\":\"杭州\",\"county\":\"西湖区\",\"detail\":\"文三路100号\"}")
                .get("ret").getAsString();
        Member.call("/shop/indent/update", "token=" + buyer[0] + "&rid=" + buyer[1] + "&id=" + id + "&status=10");
    }

    @Test
    public void panicAndGroupBuysCountWhatWasBoughtInThemAndOpenTheirGoods() throws Exception {
        // Who joined the group buy before: the stand-in keeps the orders of the JVM's earlier tests (OrdersTest).
        int joined = 0;
        // Scans every discount the group-buy endpoint returns and keeps buyRoleNum of the one with
        // id 201; if none has that id, joined stays 0.
        for (com.google.gson.JsonElement d : Member.call("/shop/goods/groupBuying", "").getAsJsonArray("discount")) {
            joined = d.getAsJsonObject().get("id").getAsLong() == 201 ? d.getAsJsonObject().get("buyRoleNum").getAsInt() : joined;
        }
        // Two buyers go into panic buy 301 for goods 103 and one goes into group buy 201 for goods
        // 102, so only the group count rises by one.
        buysIn(103, 301);
        buysIn(103, 301);
        buysIn(102, 201);
        Member.signIn();
        // createIntent takes the host, 3013 and the discount id; 301 is the panic buy that the two
        // purchases above went into.
        PanicBuyActivity panic = Screens.open(PanicBuyActivity.class, PanicBuyActivity.createIntent(StoreOwnerTest.host(), 3013, 301));
        ListView rows = ((PullToRefreshListView) panic.findViewById(R.id.ptl_list_view)).getRefreshableView();
        assertTrue(Screens.shows(rows, "40升登山背包"));
        assertTrue(Screens.shows(rows, "抢购中"));
        assertTrue(Screens.shows(rows, "仅剩18件"));
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(first - rows.getFirstVisiblePosition()), first, 0);
        Intent detail = shadowOf(panic).getNextStartedActivity();
        // A panic-buy row passes both the goods id and the discount id to the detail.
        assertEquals(103L, detail.getLongExtra("good_id", 0));
        assertEquals(301L, detail.getLongExtra("id", 0));

        GroupBuyActivity group = Screens.open(GroupBuyActivity.class, GroupBuyActivity.createIntent(StoreOwnerTest.host(), 3013, 201));
        ListView groupRows = ((PullToRefreshListView) group.findViewById(R.id.ptl_list_view)).getRefreshableView();
        assertTrue(Screens.shows(groupRows, "四人家庭帐篷"));
        // With joined = 4 read before, the one group purchase above makes the row show 5 payers;
        // counting from joined keeps the check exact whatever earlier tests bought.
        assertTrue(Screens.shows(groupRows, "已有" + (joined + 1) + "人付款"));
        assertTrue(Screens.shows(groupRows, "马上参团"));
    }
}
