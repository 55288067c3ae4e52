package com.zenvolio.app.module.base.homepage.goods;

import android.view.View;

/**
 * Shared handler for tab 2; the other listeners differ only in index. Untagged views update tab
 * state but never load or notify.
 */
class TabClickListener2 implements View.OnClickListener {
    final HomePageFragment fragment;

    TabClickListener2(HomePageFragment homepagefragment) {
        fragment = homepagefragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setTabIndex(2);
        fragment.adapter.setSelectedTab(true);
        fragment.setFilterMode(1);
        if(v.getTag() != null){
            // Notify before loadGoods, which receives the tag's string form as its key.
            if(fragment.tabListener != null)
                fragment.tabListener.onTabChanged(fragment.adapter.getGoodsStartPosition());
            fragment.loadGoods(v.getTag().toString(), true);
        }
    }
}
