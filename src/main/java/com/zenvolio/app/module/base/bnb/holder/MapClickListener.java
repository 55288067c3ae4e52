/*
 * Opens the map screen for the bean's location when its view is tapped, passing type 1, latitude,
 * longitude and address as extras.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.MapShowActivity;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.bnb.bean.BnbDetailBean;

class MapClickListener implements View.OnClickListener {

    final UserInfoHolder owner;
    final BnbDetailBean bean;
    final BaseFragment fragment;

    MapClickListener(UserInfoHolder owner, BnbDetailBean bean, BaseFragment fragment) {
        this.owner = owner;
        this.bean = bean;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A coordinate of exactly 0 on either axis is treated as no location, so the tap is
        // ignored.
        if (bean.getLat() == 0 || bean.getLng() == 0) return;
        Intent intent = new Intent(fragment.getActivity(), MapShowActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("lat", bean.getLat());
        intent.putExtra("lng", bean.getLng());
        intent.putExtra("address", bean.getAddress());
        fragment.startActivity(intent);
    }
}
