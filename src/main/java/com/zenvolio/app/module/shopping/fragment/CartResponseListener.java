/*
 * Rebuilds a ShoppingCartFragment's item list from a fresh cart response. The listed items are
 * split and reordered, and up to cartCount leading entries are pre-checked. Then the root view is
 * shown, the adapter is refreshed, the summary is recomputed and the stored cart number for the
 * current role is cleared.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.ShoppingCartResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CartResponseListener extends MyResponseListener {

    final ShoppingCartFragment fragment;

    CartResponseListener(ShoppingCartFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleCartResponse(ShoppingCartResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The list is cleared before the emptiness check, so an empty response also discards
            // the stale items.
            fragment.cartItems.clear();
            if (response.getList().size() == 0) {
                fragment.showEmptyView();
            } else {
                fragment.hideEmptyView();
                // items with status 2 are moved behind a separator entry (type 1)
                List<ShoppingCartResponse.List> unavailableItems = new ArrayList<ShoppingCartResponse.List>();
                // An explicit Iterator is used because removing inside a for-each loop would throw
                // ConcurrentModificationException. Note that this removal changes the response's
                // own list.
                Iterator<ShoppingCartResponse.List> iter = response.getList().iterator();
                while (iter.hasNext()) {
                    ShoppingCartResponse.List item = iter.next();
                    if (item.getStatus() == 2) {
                        unavailableItems.add(item);
                        iter.remove();
                    }
                }
                fragment.cartItems.addAll(response.getList());
                if (unavailableItems.size() > 0) {
                    // Example: items a, b, c with statuses 1, 2, 1 give cartItems a, c, separator,
                    // b. With no status-2 items, no separator is added.
                    fragment.cartItems.add(new ShoppingCartResponse.List(1));
                    fragment.cartItems.addAll(unavailableItems);
                }
                // Checks the leading entries up to cartCount and stops early at the end of the
                // list. With cartCount 5 and 3 entries, only indices 0 to 2 are checked. When
                // cartCount exceeds the number of available items, the separator and the items
                // after it can be checked too.
                for (int i = 0; i < fragment.cartCount; i++) {
                    if (fragment.cartItems.size() == i) {
                        break;
                    } else {
                        fragment.cartItems.get(i).setChecked(true);
                    }
                }
            }
            // This runs for empty and non-empty carts alike, once the list is final.
            fragment.rootView.setVisibility(View.VISIBLE);
            fragment.cartAdapter.notifyDataSetChanged();
            fragment.updateSummary();
            CartNumberHelper.clearCartNumber(AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
        }
    }

    @Override
    public void onResponse(Object o) {
        handleCartResponse((ShoppingCartResponse) o);
    }
}
