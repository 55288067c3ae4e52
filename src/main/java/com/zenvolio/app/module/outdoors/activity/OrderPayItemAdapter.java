/*
 * List adapter that shows an order's payment items, one row per item. A row is inflated only when
 * no recycled view is given, and each new row gets an OrderItemHolder as its tag. getView then
 * reads that holder back and fills the title and the two optional descriptions.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.module.outdoors.bean.OutdoorOrder;
import com.zenvolio.app3013.R;

import java.util.List;

class OrderPayItemAdapter extends BaseListAdapter<OutdoorOrder.OrderPayItem> {
    final OutdoorOrderDetailActivity activity;
    public OrderPayItemAdapter(OutdoorOrderDetailActivity activity,Context context, List<OutdoorOrder.OrderPayItem> dataList) {
        super(context, dataList);
        this.activity=activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater()
                    .inflate(R.layout.item_com_order_content, parent, false);

            // Each row built here gets its holder at once, so the getTag cast below holds for
            // recycled rows too.
            convertView.setTag(new OrderItemHolder(activity,convertView));
        }

        OrderItemHolder orderItemHolder = (OrderItemHolder) convertView.getTag();
        OutdoorOrder.OrderPayItem item = (OutdoorOrder.OrderPayItem) getItem(position);
        orderItemHolder.titleView.setText(item.getTitle());
        // Visibility is set in both branches because rows are reused. A row that hid an empty
        // desc1 must show it again for the next item. For example, an item with desc1 empty and
        // desc2 set shows only the title and desc2.
        if (TextUtils.isEmpty(item.getDesc1())) {
            orderItemHolder.desc1View.setVisibility(View.GONE);
        } else {
            orderItemHolder.desc1View.setVisibility(View.VISIBLE);
            orderItemHolder.desc1View.setText(item.getDesc1());
        }
        if(TextUtils.isEmpty(item.getDesc2())){
            orderItemHolder.desc2View.setVisibility(View.GONE);
        }else {
            orderItemHolder.desc2View.setVisibility(View.VISIBLE);
            orderItemHolder.desc2View.setText(item.getDesc2());
        }
        return convertView;
    }

}
