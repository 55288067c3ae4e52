/*
 * Runs for the error page's reload button, hiding the error page and requesting the home page data
 * again.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final HomePageFragment fragment;

    ReloadClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.errorPage.setVisibility(View.GONE);
        fragment.loadHomePage();
    }
}
