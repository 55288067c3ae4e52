/*
 * Watches the detail list's scrolling: it shows popRootView once the first row has scrolled off,
 * and it requests the next rooms or packages page when the last row is visible, the adapter
 * reports more pages, and no page is already loading.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BnbScrollListener extends RecyclerView.OnScrollListener {
    final BnbDetailFragment fragment;

    BnbScrollListener(BnbDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int first = fragment.layoutManager.findFirstVisibleItemPosition();
        int last = fragment.layoutManager.findLastVisibleItemPosition();
        if (first >= 1) {
            fragment.popRootView.setVisibility(View.VISIBLE);
        } else {
            fragment.popRootView.setVisibility(View.GONE);
        }
        // load the next page once the last item is visible
        if (fragment.adapter.getItemCount() - 1 == last
                && fragment.adapter.isHasMore()
                && !fragment.loading) {
            // loading is set before the request so further scroll events do not send it again; the
            // listeners clear it. Example: with roomPage 2 on the rooms tab, page 3 is requested.
            fragment.loading = true;
            if (fragment.adapter.getMode() == 2) {
                fragment.loadRooms(fragment.roomPage + 1);
            } else if (fragment.adapter.getMode() == 3) {
                fragment.loadPackages(fragment.packagePage + 1);
            }
        }
    }
}
