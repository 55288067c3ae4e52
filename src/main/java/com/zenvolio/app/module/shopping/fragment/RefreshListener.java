package com.zenvolio.app.module.shopping.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.o;

class RefreshListener implements o<ListView> {

    final CouponListFragment fragment;

    RefreshListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g<ListView> refreshView) {
        // Pull-to-refresh always reloads page 1 using the fragment's current ids and status.
        fragment.reloadFirstPage(fragment.roleId, fragment.interestId, fragment.status);
    }
}
