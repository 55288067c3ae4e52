package com.zenvolio.app.module.base.homepage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * H2: a member likes goods on the store home and shares them. (The recommendation asked before
 * sharing is only for roles with flag 0, which the operators' data gives no one.)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGoodsTest {

    @Test
    public void goodsOfTheStoreHomeAreLikedAndShared() throws Exception {
        UserRole me = Member.signIn();
        RecyclerView list = Screens.open(OutDoorsStoreActivity.class, new Intent()).findViewById(R.id.shop_list);
        // The last goods card (the footer row follows it): the backpack.
        list.scrollToPosition(list.getAdapter().getItemCount() - 2);
        Looping.settle();
        GoodsDetailsHolder card = (GoodsDetailsHolder) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 2);
        assertEquals("40升登山背包", card.goodsNameText.getText().toString());

        card.favoriteSwitchText.performClick();
        Looping.settle();
        assertTrue(Member.call("/shop/praise/list", "key=103").toString().contains("\"rid\":" + me.getId()));

        card.shareImage.performClick();
        Looping.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享到动态"));
    }
}
