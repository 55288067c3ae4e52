/*
 * Fills CreateOrderActivity from the order-settlement response. On success it sets the delivery
 * address if one came back, pushes the price figures to updatePriceViews, and then handles
 * coupons. It either stores the coupon list and makes the coupon panel clickable, or shows an
 * empty-coupon label and hides the coupon arrow. It then reveals the content panel, builds a
 * comma-joined goods-id key and binds the goods to a new list adapter. On failure only the shared
 * handling runs.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;
import com.zenvolio.app.module.shopping.adapter.OrderConfirmGoodsAdapter;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

class CreateOrderSettleListener extends MyResponseListener {

    final CreateOrderActivity activity;

    CreateOrderSettleListener(CreateOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSettleResponse(OrderSettleResponse ret) {
        super.onResponse(ret);
        if (ret.isSuccess()) {
            OrderSettleResponse.Address address = ret.getAddress();
            if (address != null) {
                activity.setAddress(address.getId(), address.getName(),
                        address.getMobile(), address.getAddress());
            }

            // type stays -1 when the goods list is null, empty or starts with a null entry;
            // otherwise only the first item's type is passed to updatePriceViews.
            int type = -1;
            if (ret.getGoods() != null && !ret.getGoods().isEmpty() && ret.getGoods().get(0) != null) {
                type = ret.getGoods().get(0).getType();
            }
            activity.updatePriceViews(ret.getTotlePrice(), ret.getCarriage(),
                    0, ret.getPayTotlePrice(), ret.getDepositPrice(), type);

            if (ret.getCoupons() != null && ret.getCoupons().size() > 0) {
                // A fresh list is created each time, so coupons from an earlier settle response
                // are replaced rather than appended to.
                activity.coupons = new ArrayList<OrderSettleResponse.Coupons>();
                activity.coupons.addAll(ret.getCoupons());
                // The activity itself is the click listener, and the panel is wired only when at
                // least one coupon exists.
                activity.couponPanel.setOnClickListener(activity);
            }else {
                activity.couponView.setText("无");
                activity.findViewById(R.id.couponImg).setVisibility(View.GONE);
            }
            activity.contentPanel.setVisibility(View.VISIBLE);
            List<OrderSettleResponse.GoodsDisplay> goods = ret.getGoods();
            if (goods != null) {
                StringBuffer stringBuffer = new StringBuffer();
                for (OrderSettleResponse.GoodsDisplay gd : goods) {
                    stringBuffer.append(gd.getGoodsId()).append(",");
                }
                // Drops the trailing comma: goods ids 12 and 34 give "12,34". An empty goods list
                // leaves addressKey as an empty string.
                if (stringBuffer.length() > 0) {
                    stringBuffer.setLength(stringBuffer.length() - 1);
                }
                activity.addressKey = stringBuffer.toString();
            }
            // A new adapter replaces any earlier one on every successful response, even when goods
            // is null.
            activity.orderAdapter = new OrderConfirmGoodsAdapter(activity, goods);
            activity.listView.setAdapter(activity.orderAdapter);
            activity.orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleSettleResponse((OrderSettleResponse)response);
    }
}
