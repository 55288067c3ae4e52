/*
 * Shows a detail page for one package, hosting a BnbPackageDetailFragment in the content_fragment
 * container. start stores the package id and a time value as extras. onCreate calls
 * onLeftLongClick, which copies both into the fragment's arguments under the same keys before
 * committing it, and each value reads as 0 when absent. The click overrides only defer to
 * TopBarActivity.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.outdoors.activitylist.BnbPackageDetailFragment;
import com.zenvolio.app3013.R;

public class BnbPackageDetailActivity extends TopBarActivity {

    private BnbPackageDetailFragment fragment;

    public static void start(Context context, long bnbPackageId, long time) {
        Intent intent = new Intent(context, BnbPackageDetailActivity.class);
        intent.putExtra("bnb_package_id", bnbPackageId);
        intent.putExtra("extra_time", time);
        context.startActivity(intent);
    }

    private void onLeftLongClick() {
        setTitle("配套详情");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        fragment = new BnbPackageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("bnb_package_id", getIntent().getLongExtra("bnb_package_id", 0));
        // extra_time is passed through unchanged; this activity itself never interprets it.
        bundle.putLong("extra_time", getIntent().getLongExtra("extra_time", 0));
        fragment.setArguments(bundle);
        beginTransaction.replace(R.id.content_fragment, fragment, "fragment").commit();
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bnb_detail);
        onLeftLongClick();
    }
}
