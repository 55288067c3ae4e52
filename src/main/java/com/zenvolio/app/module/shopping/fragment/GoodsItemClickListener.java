/*
 * Opens the detail screen for a tapped goods row. It passes the item's id and name to
 * GoodsDetailActivity's intent builder and starts that intent from the fragment.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.module.shopping.activity.GoodsDetailActivity;
import com.zenvolio.app.module.shopping.bean.Goods;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsListFragment fragment;

    GoodsItemClickListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Goods goods = (Goods) parent.getItemAtPosition(position);
        // Rows without a Goods object give null here and are ignored, so no intent is built for
        // them.
        if (goods != null) {
            Intent intent = GoodsDetailActivity.newIntentWithName(fragment.getActivity(), goods.getId(), goods.getName());
            fragment.startActivity(intent);
        }
    }
}
