/*
 * Runs a seller's session on the store home end to end. A new member is registered, applied as a
 * distributor and signed in, then the store activity is opened and its second-to-last adapter row
 * is taken as the backpack card. The card's like is checked against the server's praise list. Its
 * share button must first refuse a blank recommendation, then post a real one to the
 * recommendation list and open a further dialog offering "分享到动态".
 */
package com.zenvolio.app.module.base.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenvolio.app.Looping;
import com.zenvolio.app.module.base.homepage.holder.GoodsDetailsHolder;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.outdoors.activity.OutDoorsStoreActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * H2: a member who opened a store (a seller, role flag 0) likes goods on the store home,
 * recommends them and shares them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGoodsTest {

    @Test
    public void goodsOfTheStoreHomeAreLikedRecommendedAndShared() throws Exception {
        String[] seller = Member.register();
        Member.call("/shop/distributor/apply", "token=" + seller[0] + "&rid=" + seller[1] + "&code=SHOP2018");
        UserRole me = Member.signIn(seller);
        RecyclerView list = Screens.open(OutDoorsStoreActivity.class, new Intent()).findViewById(R.id.shop_list);
        // The last goods card (the footer row follows it): the backpack.
        list.scrollToPosition(list.getAdapter().getItemCount() - 2);
        // Settling lets the scroll lay the row out; RecyclerView gives no holder from
        // findViewHolderForAdapterPosition for a row that is not laid out, and the cast below
        // would then get null.
        Looping.settle();
        GoodsDetailsHolder card = (GoodsDetailsHolder) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 2);
        assertEquals("40升登山背包", card.goodsNameText.getText().toString());

        card.favoriteSwitchText.performClick();
        Looping.settle();
        // Goods 103 is queried here and again in the recommendation list below. The like counts
        // once this praise list holds the signed-in user's id as its rid.
        assertTrue(Member.call("/shop/praise/list", "key=103").toString().contains("\"rid\":" + me.getId()));

        card.shareImage.performClick();
        Dialog recommend = ShadowDialog.getLatestDialog();
        ((TextView) recommend.findViewById(R.id.editText)).setText("  ");
        recommend.findViewById(R.id.leftBtn).performClick();
        // Two spaces count as empty: the left button keeps the dialog and only shows this toast.
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) recommend.findViewById(R.id.editText)).setText("轻便结实，背着不累");
        recommend.findViewById(R.id.leftBtn).performClick();
        Looping.settle();
        assertTrue(Member.call("/shop/recommend/list", "goodsId=103").toString().contains("轻便结实，背着不累"));
        assertTrue(ShadowDialog.getLatestDialog() != recommend && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享到动态"));
    }
}
