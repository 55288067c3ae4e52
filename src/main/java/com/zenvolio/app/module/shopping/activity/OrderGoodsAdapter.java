/*
 * Fills the goods rows of the order detail screen, reusing rows through a GoodsViewHolder kept in
 * each view's tag. The price label and the group-buy marker depend on the activity's current
 * order: its discount list picks seckill or group-buy mode, and the order status decides whether a
 * group-buy shows the deposit instead of the real price. Images load through Glide at a fixed
 * square size with the activity's transformation applied.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.module.shopping.bean.GoodsSerial;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.JsonValueUtils;
import com.zenvolio.app3013.R;

import java.util.HashMap;
import java.util.List;

class OrderGoodsAdapter extends BaseListAdapter<GoodsSerial> {
    final OrderDetailActivity activity;

    public OrderGoodsAdapter(OrderDetailActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
        // imageSize comes from the good_image dimension resource and is used for both width and
        // height of the requested image URL.
        imageSize = (int) activity.getResources().getDimension(R.dimen.good_image);
    }

    private final int imageSize;

    /**
     * Wraps text in an HTML font tag, e.g. "[团购]" becomes <font color="#ff5350">[团购]</font>, which
     * Html.fromHtml then renders in red.
     */
    private String wrapRed(String text) {
        return wrapColor(text, "#ff5350");
    }

    private String wrapColor(String text, String color) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"").append(color).append("\">").append(text).append("</font>");
        return sb.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        GoodsViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag; otherwise the holder is read back from the tag.
        if (convertView ==null) {
            convertView = inflater.inflate(R.layout.list_item_order_detail, viewGroup, false);
            holder = new GoodsViewHolder(activity,convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        GoodsSerial item = getItem(position);

        // The discount scan reads the activity's order rather than the row item, so every row of
        // the list gets the same mode.
        List<HashMap<String, Object>> discountDesc = activity.order.getDiscountDesc();
        // 优惠类型首位 3 为秒杀，4 为团购
        boolean isGroupbuy=false,isSeckill=false;
        try{
            // The first entry whose type starts with 3 or 4 decides the mode and ends the loop,
            // and entries with other leading digits are skipped. For a type of "31", the first
            // character "3" makes the row seckill.
            for (HashMap<String, Object> hashMap : discountDesc) {
                int type = Integer.parseInt(hashMap.get("type").toString().substring(0, 1));
                if (type == 3) {
                    isGroupbuy=false;
                    isSeckill=true;
                    break;
                }else if (type == 4){
                    isGroupbuy=true;
                    isSeckill=false;
                    break;
                }
            }

        }catch (Exception e){
            // Any failure while scanning, such as a null discount list, a missing type or a
            // non-digit first character, falls back to plain pricing.
            isGroupbuy=false;
            isSeckill=false;
        }
        if (isSeckill){
           holder.goodsPrice.setText("秒杀￥" + String.valueOf(item.getRealPrice()));
        }else {
            // A group-buy order in status 1 or 12 shows the deposit price; in any other status it
            // shows the real price.
            if (isGroupbuy&& (activity.order.getStatus()==1||
                    activity.order.getStatus()==12)){
               holder.goodsPrice.setText("定金￥" + String.valueOf(item.getDepositPrice()));

            }else {
               holder.goodsPrice.setText("￥" + String.valueOf(item.getRealPrice()));
            }
        }
        // The red group-buy marker depends only on isGroupbuy, not on the order status.
        if(isGroupbuy){
           holder.goodsDesc.setText(Html.fromHtml(wrapRed("[团购]") + item.getGoodsName()));
        }else {
           holder.goodsDesc.setText(item.getGoodsName());
        }
       holder.goodsCount.setText("×" + String.valueOf(item.getNum()));
       // The item's property values are joined with two spaces to form the type line.
       holder.goodsType.setText(JsonValueUtils.join(item.getProperty(), "  "));

        Glide.with(context)
                .load(BaseUtils.transformImageUrlWithSize(item.getImage(), imageSize, imageSize))
                .placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(new Transformation[]{activity.imageLoader})
                .into(holder.image);

        return convertView;
    }

}
