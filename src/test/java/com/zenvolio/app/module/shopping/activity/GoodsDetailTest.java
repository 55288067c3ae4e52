/*
 * Tests the goods detail page, which shows a web page and answers the calls that page makes into
 * the app. open builds each page through Robolectric, keeps its controller so that closePages
 * destroys it after the test, and settles pending work. coatPage opens goods 104 by name. The
 * tests send page calls with Screens.pageCalls, then check which screens start, which toasts show,
 * and what the server or the local conversation store holds.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenvolio.app.Looping;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.shopping.util.GoodsHelper;
import com.zenvolio.app.network.restful.api.request.account.UserRole;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods page and what its buttons and a seller's goods rows do. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /** The goods pages a test opened, closed after it (their receivers outlive the test otherwise). */
    private final List<ActivityController<GoodsDetailActivity>> pages = new ArrayList<ActivityController<GoodsDetailActivity>>();

    @After
    public void closePages() {
        // Every controller that open added is destroyed here, including those of pages that
        // finished by themselves.
        for (ActivityController<GoodsDetailActivity> page : pages) {
            page.destroy();
        }
    }

    /** The goods page of the coat, as a goods row opens it. */
    GoodsDetailActivity coatPage() throws Exception {
        return open(GoodsDetailActivity.newIntentWithName(RuntimeEnvironment.getApplication(), 104, "三合一冲锋衣"));
    }

    GoodsDetailActivity open(Intent intent) throws Exception {
        ActivityController<GoodsDetailActivity> page = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
        pages.add(page);
        Looping.settle();
        return page.get();
    }

    /** What the page hands the app about its goods (share, collect). */
    static String coatCard(long rid) {
        // Builds the JSON card the page hands over, with the goods id encoded for the given role.
        // Collecting it must store a card that contains the coat's name.
        return "{\"goodsName\":\"三合一冲锋衣\",\"goodsPrice\":1299,\"goodsRealPrice\":999,\"goodsId\":\""
                + GoodsHelper.encodeGoodsId(104, rid) + "\",\"goodsImg\":\"\",\"goodsLikeNumber\":41}";
    }

    @Test
    public void goodsPageShowsTheGoodsAndItsBuyAndCartButtonsOpenCheckoutAndCart() throws Exception {
        String[] liker = Member.register();
        // A second account likes the goods first, so that it appears on the likers screen later.
        // liker[0] is used as the token and liker[1] as the role id.
        Member.call("/shop/praise", "token=" + liker[0] + "&rid=" + liker[1] + "&key=104&type=1");
        UserRole me = Member.signIn();
        GoodsDetailActivity page = coatPage();
        // The URL the web view last loaded must carry the goods id encoded for the signed-in role,
        // as well as that role id.
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url.contains("pid=goods&goodsId=" + GoodsHelper.encodeGoodsId(104, me.getId())));
        assertTrue(url.contains("&rid=" + me.getId()));

        // Sends the call name and JSON arguments as the page would. buyItNow must forward the
        // count and the property JSON to checkout unchanged.
        Screens.pageCalls(page.webView, "buyItNow", "{\"type\":1,\"goodsId\":\"" + GoodsHelper.encodeGoodsId(104, me.getId())
                + "\",\"num\":2,\"property\":{\"尺码\":\"XL\"}}");
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(2, buy.getIntExtra("num", 0));
        assertEquals("{\"尺码\":\"XL\"}", buy.getStringExtra("property"));
        Screens.pageCalls(page.webView, "toCart", "{}");
        assertEquals(ShoppingCartActivity.class.getName(), Looping.started(page));
        // Who liked it.
        Screens.pageCalls(page.webView, "favoriteList", "{\"goodsId\":\"" + GoodsHelper.encodeGoodsId(104, me.getId()) + "\"}");
        GoodsLikerActivity likers = Screens.next(page, GoodsLikerActivity.class);
        // The liker's row is matched on liker[2] from its eighth character onward.
        assertTrue(AccountListsTest.rowOf(likers.listView.getRefreshableView(), liker[2].substring(7)) >= 0);
        // The loading row under the likers opens nothing.
        android.widget.ListView rows = likers.listView.getRefreshableView();
        // The last child and the last position belong to the loading row, and tapping it starts
        // nothing.
        rows.performItemClick(rows.getChildAt(rows.getChildCount() - 1), rows.getCount() - 1, 0);
        assertNull(shadowOf(likers).getNextStartedActivity());

        // A goods id that cannot be read closes the page.
        GoodsDetailActivity bad = open(GoodsDetailActivity.newIntentWithDeGoodId(RuntimeEnvironment.getApplication(), "??"));
        // A goods id that cannot be parsed makes the page show the parse-failure toast and finish
        // itself during setup.
        assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isFinishing());
    }

    @Test
    public void collectingTheGoodsKeepsItsCardInTheFavourites() throws Exception {
        UserRole me = Member.signIn();
        GoodsDetailActivity page = coatPage();
        Screens.pageCalls(page.webView, "collect", coatCard(me.getId()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        JsonObject collect = Member.call("/v1/collect/get", "token=" + AppApplication.getAccessToken())
                .getAsJsonArray("collects").get(0).getAsJsonObject();
        // The stored key ends in the goods id 104 and contains no role id, unlike the encoded
        // goods id inside the card.
        assertEquals("card_0_26_104", collect.get("uniqKey").getAsString());
        assertTrue(collect.get("content").getAsString().contains("三合一冲锋衣"));
    }

    @Test
    public void chatWithTheSellerOpensTheirConversationButNotOneWithOneself() throws Exception {
        String[] seller = Member.register();
        UserRole me = Member.signIn();
        GoodsDetailActivity page = coatPage();
        // Naming the signed-in user's own uid and role id as the other side must be refused with a
        // toast.
        Screens.pageCalls(page.webView, "createP2PTalk", "{\"user\":{\"uid\":" + AppApplication.getLoginUserId()
                + ",\"rid\":" + me.getId() + ",\"nick_name\":\"我\",\"headImg\":\"\",\"label\":\"\"}}");
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());

        // The page names the seller as the profile call gives it.
        long sellerUid;
        // The chat is keyed on both the uid and the role id, but register returns only the role
        // id. The seller's uid is therefore fetched from the profile call.
        try (java.io.InputStream in = new java.net.URL(System.getProperty("app.server") + "/v1/roles/profile?rid=" + seller[1]).openStream()) {
            sellerUid = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject()
                    .getAsJsonObject("roles").get("uid").getAsLong();
        }
        Screens.pageCalls(page.webView, "createP2PTalk", "{\"user\":{\"uid\":" + sellerUid + ",\"rid\":" + seller[1]
                + ",\"nick_name\":\"户外小店\",\"headImg\":\"\",\"label\":\"店主\"}}");
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, chat.getIntExtra("from", 0));
        // Opening the chat also saves a conversation locally under the channel id built from both
        // sides' uid and role id. Its name is the nick name the page sent.
        MessageConversation saved = ConversationHandler.getConversationByChannelId(me.getId(),
                ChatActivity.buildP2pChannelId(sellerUid, Long.parseLong(seller[1]), AppApplication.getLoginUserId(), me.getId()));
        assertEquals("户外小店", saved.getName());
    }
}
