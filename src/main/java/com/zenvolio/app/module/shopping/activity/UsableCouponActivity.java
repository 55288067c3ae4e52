/*
 * Coupon picker. A caller launches it with start, passing its coupons as a parcelable list, and
 * the screen shows them in a list. Tapping one returns that coupon with RESULT_OK and finishes the
 * activity. The caller reads the choice back from the result intent with getCouponFromResult.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.shopping.adapter.CouponAdapter;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class UsableCouponActivity extends TopBarActivity implements AdapterView.OnItemClickListener{

    private ArrayList<OrderSettleResponse.Coupons> coupons;

    /**
     * Reads the "coupons" extra that onItemClick puts in the result. Pass it the data intent of a
     * RESULT_OK result.
     */
    public static OrderSettleResponse.Coupons getCouponFromResult(Intent data) {
        return data.getParcelableExtra("coupons");
    }

    /**
     * requestCode is handed to startActivityForResult so the caller can tell this result apart
     * from its other results.
     */
    public static void start(Activity activity, int requestCode, ArrayList<OrderSettleResponse.Coupons> coupons) {
        Intent i = new Intent(activity, UsableCouponActivity.class);
        i.putParcelableArrayListExtra("list", coupons);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list comes from the "list" extra written by start, and the same list backs both the
        // adapter and onItemClick.
        coupons = getIntent().getParcelableArrayListExtra("list");
        setContentView(R.layout.activity_available_coupon_list);
        setTitle(getString(R.string.select_coupon));
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        listView.setAdapter(new CouponAdapter(this, coupons));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list the adapter was built from, so the tapped row's coupon is
        // taken directly from it.
        OrderSettleResponse.Coupons coupons = this.coupons.get(position);
        Intent data = new Intent();
        data.putExtra("coupons", coupons);
        setResult(RESULT_OK, data);
        finish();
    }
}
