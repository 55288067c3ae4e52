/*
 * Drives the outdoor store screens under Robolectric against the backend reached through the
 * Member helper. It checks what the store home, a goods card, the recommendation list and the
 * category screen show, and which screens they open. The first test plants a recommendation as a
 * second, freshly registered member before signing in, so the praise comes from a different member
 * than the author.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.Looping;
import com.zenvolio.app.module.base.homepage.holder.GoodsDetailsHolder;
import com.zenvolio.app.module.outdoors.Member;
import com.zenvolio.app.module.outdoors.Screens;
import com.zenvolio.app.module.outdoors.activity.OutDoorsStoreActivity;
import com.zenvolio.app3013.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store home (its sections and goods) and the recommendations of a goods. */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest {

    @Test
    public void storeHomeShowsSectionsAndGoodsWhoseRecommendationOpensTheRecommendations() throws Exception {
        // Because a separate member writes the recommendation, the signed-in member's tap is the
        // first praise it receives, so the count goes from nothing to exactly 1.
        String[] other = Member.register();
        Member.call("/shop/recommend/add", "token=" + other[0] + "&iid=3013&rid=" + other[1] + "&goodsId=103&content=轻便又能装");
        Member.signIn();
        OutDoorsStoreActivity store = Screens.open(OutDoorsStoreActivity.class, new Intent());
        View page = store.findViewById(android.R.id.content);
        assertTrue(Screens.shows(page, "户外装备"));
        assertTrue(Screens.shows(page, "销量"));

        // The goods come sorted by the first tab (popularity, ascending): the backpack is last.
        RecyclerView list = (RecyclerView) store.findViewById(R.id.shop_list);
        // The card is read at the adapter position two below the item count. It has to be scrolled
        // to and the looper settled first, because a RecyclerView binds holders only for laid-out
        // positions and findViewHolderForAdapterPosition returns null for the others.
        int last = list.getAdapter().getItemCount() - 2;
        list.scrollToPosition(last);
        Looping.settle();
        GoodsDetailsHolder card = (GoodsDetailsHolder) list.findViewHolderForAdapterPosition(last);
        assertEquals("40升登山背包", card.goodsNameText.getText().toString());
        assertEquals("轻便又能装", card.remContentText.getText().toString());

        // Tapping the card's recommendation area starts the recommendation screen for that goods.
        card.recommLayout.performClick();
        RecommendWordsActivity words = Screens.next(store, RecommendWordsActivity.class);
        ListView rows = ((PullToRefreshListView) words.findViewById(R.id.listView)).getRefreshableView();
        // Below the pager of its images, the recommendation; a tap on its praise counts one.
        rows.setSelection(rows.getHeaderViewsCount());
        Looping.settle();
        assertTrue(Screens.shows(rows, "轻便又能装"));
        // After the setSelection above, child 0 is the first visible row, which is the
        // recommendation rather than the image header.
        rows.getChildAt(0).findViewById(R.id.praiseTv).performClick();
        Looping.settle();
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.praiseTv)).getText().toString());
        // Reading cheerCount back from the backend shows that the tap reached the server and was
        // not only drawn on screen.
        assertEquals(1, Member.call("/shop/recommend/list", "goodsId=103").getAsJsonArray("recommends").get(0).getAsJsonObject().get("cheerCount").getAsInt());
    }

    @Test
    public void storeSearchIconOpensTheCategoriesWithTheFirstOnesContentsShownAtOnce() throws Exception {
        Member.signIn();
        OutDoorsStoreActivity store = Screens.open(OutDoorsStoreActivity.class, new Intent());
        // The click on rightIcon2 opens the category screen, and the first category's contents are
        // listed without any tap.
        store.findViewById(R.id.rightIcon2).performClick();
        SortGoodsActivity sort = Screens.next(store, SortGoodsActivity.class);
        ListView categories = (ListView) sort.findViewById(R.id.sort_list);
        ListView contents = (ListView) sort.findViewById(R.id.sort_content);
        assertTrue(Screens.shows(categories, "户外服饰"));
        assertTrue(Screens.shows(contents, "帐篷"));
        assertTrue(Screens.shows(contents, "背包"));

        // Clicking the row at position 1 swaps the right-hand list, so the second category's items
        // replace the first's and the tent entry disappears.
        categories.performItemClick(categories.getChildAt(1), 1, 0);
        Looping.settle();
        assertTrue(Screens.shows(contents, "冲锋衣"));
        assertFalse(Screens.shows(contents, "帐篷"));
        // The row's more link starts the goods list with type id 21, and its first image starts
        // the goods detail.
        contents.getChildAt(0).findViewById(R.id.start_more).performClick();
        Intent more = shadowOf(sort).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(21L, more.getLongExtra("extra_type_id", 0));
        contents.getChildAt(0).findViewById(R.id.img1).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), Looping.started(sort));
    }
}
