package com.zenvolio.app.module.base.homepage.goods;

import android.view.View;

/**
 * Shared handler for tab 3; the other listeners differ only in index. Untagged views update tab
 * state but never load or notify.
 */
class TabClickListener3 implements View.OnClickListener {
    final HomePageFragment fragment;

    TabClickListener3(HomePageFragment homepagefragment) {
        fragment = homepagefragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(3);
        fragment.adapter.setGoodsHidden(true);
        fragment.setPageNumber(1);
        if(v.getTag() != null){
            // The list scrolls back to its sort row before loadGoods, which receives the tag's
            // string form as its key.
            fragment.layoutManager.scrollToPositionWithOffset(fragment.adapter.getLastEventIndex(), 0);
            fragment.loadGoods(v.getTag().toString(), true);
        }
    }
}
