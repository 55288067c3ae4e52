/*
 * Binds each Order in the list to a recycled row. getView builds or reuses an OrderItemHolder and
 * fills the image, name, prices and spec text from the order's first GoodsSerial. It then sets the
 * action button's label, colours and click handler according to the order status. The click
 * handlers it creates hold this adapter and reach OrderListFragment through its fragment field, so
 * the fragment performs the dialogs and requests.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonValueUtils;
import com.zenvolio.app.module.shopping.bean.GoodsSerial;
import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app3013.R;

import java.util.HashMap;
import java.util.List;

public class OrderListAdapter extends BaseListAdapter<Order> {
    /**
     * Package-visible so the click listeners can call back into the fragment. It also supplies the
     * imageAdapter transformation used for every row image.
     */
    final OrderListFragment fragment;
    private int imageSize;

    public OrderListAdapter(OrderListFragment fragment, Context context, List orders) {
        super(context, orders);

        this.fragment = fragment;
        // The dimension is in pixels, and the int cast drops any fraction. The same value is used
        // as both width and height, so the requested image is square.
        imageSize = (int) fragment.getResources().getDimension(R.dimen.good_image);
    }

    /**
     * For example, redText("[团购]") returns <font color="#ff5350">[团购]</font>.
     */
    private String redText(String text) {
        return colorText(text, "#ff5350");
    }

    /**
     * Wraps text in an HTML font tag for Html.fromHtml, which turns it into a coloured span.
     */
    private String colorText(String text, String color) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("<font color=\"").append(color).append("\">").append(text).append("</font>");

        return stringBuilder.toString();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Order order = getItem(position);

        // A row is inflated only when there is no recycled view. The holder is stored as the tag,
        // so later binds skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_order_list, null);

            convertView.setTag(new OrderItemHolder(convertView));
        }

        OrderItemHolder itemHolder = (OrderItemHolder) convertView.getTag();

        // Image, name and spec text all come from the first GoodsSerial only, so each order needs
        // at least one entry in its property list.
        String url = BaseUtils.transformImageUrlWithSize(((GoodsSerial) order.getProperty().get(0)).getImage(),
                imageSize, imageSize);

        // Glide shows the placeholder until the sized image loads, then applies the fragment's
        // transformation.
        Glide.with(context).load(url)
                .placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(new Transformation[]{fragment.imageAdapter})
                .into(itemHolder.image);

        List<HashMap<String, Object>> discountDesc = order.getDiscountDesc();

        // If the loop throws, for example on a null list, a missing "type" key or a non-digit
        // first character, the catch leaves this false. True is set only right before the loop
        // breaks, so no exception can follow it.
        boolean isGroupBuy = false;

        // A discount whose type starts with "4" marks a group-buy order
        try {
            for (HashMap<String, Object> map : discountDesc) {
                if (Integer.parseInt(map.get("type").toString().substring(0, 1)) == 4) {
                    isGroupBuy = true;
                    break;
                }
            }
        } catch (Exception e) {}

        if (isGroupBuy)
            itemHolder.desc.setText(Html.fromHtml(redText("[团购]") + ((GoodsSerial) order.getProperty().get(0)).getGoodsName()));
        else
            itemHolder.desc.setText(((GoodsSerial) order.getProperty().get(0)).getGoodsName());

        // For a total of 300 over 3 items, the price field shows the total divided by the count
        // and the count field shows ×3.
        itemHolder.price.setText(String.valueOf(order.getTotal_price() / order.getTotal_num()));
        itemHolder.count.setText("×" + String.valueOf(order.getTotal_num()));
        // This is reset on every bind because statuses 6, 11, 12 and group-buy status 1 overwrite
        // it. Without the reset, a recycled row would keep the previous order's text.
        itemHolder.totalPrice.setText(Html.fromHtml("实付款：" + redText("￥" + String.valueOf(order.getTotal_price()))));
        itemHolder.type.setText(JsonValueUtils.join(((GoodsSerial) order.getProperty().get(0)).getProperty(), "  "));

        // Each case sets visibility, text, colours and listener because recycled rows keep the
        // previous row's settings. The cases that pass null clear a stale click handler.
        switch (order.getStatus()) {
            case 1:
                itemHolder.action.setVisibility(View.VISIBLE);

                // A group-buy order awaiting payment shows its amount as a deposit ("实付定金") and
                // the button as "支付定金".
                if (isGroupBuy) {
                    itemHolder.totalPrice.setText(Html.fromHtml("实付定金：" + redText("￥" + String.valueOf(order.getTotal_price()))));

                    itemHolder.action.setText("支付定金");
                } else {
                    itemHolder.action.setText("立即支付");
                }

                itemHolder.action.setBackgroundResource(R.drawable.shopping_order_red_selector);
                itemHolder.action.setTextColor(context.getResources().getColor(R.color.shopping_red));
                itemHolder.action.setOnClickListener(new PayOrderClickListener(this, order));
                break;
            case 2:
                itemHolder.action.setVisibility(View.VISIBLE);
                itemHolder.action.setText("等待发货");
                itemHolder.action.setOnClickListener(null);
                itemHolder.action.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                itemHolder.action.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 3:
                itemHolder.action.setVisibility(View.VISIBLE);
                itemHolder.action.setText("确认收货");
                itemHolder.action.setBackgroundResource(R.drawable.shopping_order_red_selector);
                itemHolder.action.setTextColor(context.getResources().getColor(R.color.shopping_red));
                itemHolder.action.setOnClickListener(new ReceiptConfirmClickListener(this, order));
                break;
            case 4:
                itemHolder.action.setVisibility(View.VISIBLE);
                itemHolder.action.setText("评价晒单");
                itemHolder.action.setBackgroundResource(R.drawable.shopping_order_red_selector);
                itemHolder.action.setTextColor(context.getResources().getColor(R.color.shopping_red));
                itemHolder.action.setOnClickListener(new ReviewOrderClickListener(this, order));
                break;
            // Statuses 6 and 11 replace the paid amount with a red "订单已经失效" (order invalid) line.
            // Statuses 7 and 9 keep the amount.
            case 6:
                itemHolder.totalPrice.setText(Html.fromHtml(colorText("订单已经失效", "#ff5350")));
                itemHolder.action.setVisibility(View.VISIBLE);
                itemHolder.action.setText("删除订单");
                itemHolder.action.setTextColor(context.getResources().getColor(R.color.black));
                itemHolder.action.setBackgroundResource(R.drawable.shopping_order_gray_selector);
                itemHolder.action.setOnClickListener(new DeleteFailedOrderClickListener(this, order));
                break;
            case 7:
                itemHolder.action.setVisibility(View.VISIBLE);
                itemHolder.action.setText("删除订单");
                itemHolder.action.setTextColor(context.getResources().getColor(R.color.black));
                itemHolder.action.setBackgroundResource(R.drawable.shopping_order_gray_selector);
                itemHolder.action.setOnClickListener(new DeleteExpiredOrderClickListener(this, order));
                break;
            case 8:
                itemHolder.action.setVisibility(View.VISIBLE);
                itemHolder.action.setText("退款中");
                itemHolder.action.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                itemHolder.action.setTextColor(context.getResources().getColor(R.color.new_tag));
                itemHolder.action.setOnClickListener(null);
                break;
            case 9:
                itemHolder.action.setVisibility(View.VISIBLE);
                itemHolder.action.setText("删除订单");
                itemHolder.action.setTextColor(context.getResources().getColor(R.color.black));
                itemHolder.action.setBackgroundResource(R.drawable.shopping_order_gray_selector);
                itemHolder.action.setOnClickListener(new DeleteCompletedOrderClickListener(this, order));
                break;
            // Status 10 renders like status 2 except for its new_tag text colour.
            case 10:
                itemHolder.action.setVisibility(View.VISIBLE);
                itemHolder.action.setText("等待发货");
                itemHolder.action.setOnClickListener(null);
                itemHolder.action.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                itemHolder.action.setTextColor(context.getResources().getColor(R.color.new_tag));
                break;
            case 11:
                itemHolder.totalPrice.setText(Html.fromHtml(colorText("订单已经失效", "#ff5350")));
                itemHolder.action.setVisibility(View.VISIBLE);
                itemHolder.action.setText("删除订单");
                itemHolder.action.setTextColor(context.getResources().getColor(R.color.black));
                itemHolder.action.setBackgroundResource(R.drawable.shopping_order_gray_selector);
                itemHolder.action.setOnClickListener(new DeleteInvalidOrderClickListener(this, order));
                break;
            // Status 12 always reads "支付尾款" (pay balance). isEnd only chooses which handler the
            // button gets, and both branches break.
            case 12:
                itemHolder.totalPrice.setText(Html.fromHtml("实付定金：" + redText("￥" + String.valueOf(order.getTotal_price()))));

                if (order.isEnd()) {
                    itemHolder.action.setVisibility(View.VISIBLE);
                    itemHolder.action.setText("支付尾款");
                    itemHolder.action.setBackgroundResource(R.drawable.shopping_order_red_selector);
                    itemHolder.action.setTextColor(context.getResources().getColor(R.color.shopping_red));
                    itemHolder.action.setOnClickListener(new OrderClickListener(this, order));
                    break;
                } else {
                    itemHolder.action.setVisibility(View.VISIBLE);
                    itemHolder.action.setText("支付尾款");
                    itemHolder.action.setBackgroundResource(R.drawable.shopping_order_red_selector);
                    itemHolder.action.setTextColor(context.getResources().getColor(R.color.shopping_red));
                    itemHolder.action.setOnClickListener(new OrderSecondaryClickListener(this, order));
                    break;
                }
            // Statuses with no case, including 5, hide the button entirely. GONE also removes its
            // space from the layout.
            default:
                itemHolder.action.setVisibility(View.GONE);
        }

        // Only the last row shows the bottom line. With 5 orders, that is position 4.
        if(position == getCount() - 1) {
            itemHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            itemHolder.bottomLine.setVisibility(View.GONE);
        }

        return convertView;
    }
}
