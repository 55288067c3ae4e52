/*
 * Renders settlement coupons into list rows. Each call reuses or inflates the row, takes its
 * holder from the view tag, and fills the title, code text, price, expiry date, a circle-cropped
 * image and a colored header. The header color comes from the coupon status or, failing that, from
 * its id. Rows are reused, so every field is set on each call.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;
import com.zenvolio.app3013.R;

import java.util.Date;
import java.util.List;

public class CouponAdapter extends BaseListAdapter<OrderSettleResponse.Coupons> {

    public CouponAdapter(Context c, List<OrderSettleResponse.Coupons> coupons) {
        super(c, coupons);

    }

    /**
     * Builds the holder only the first time a row is seen and keeps it in the view's tag, so later
     * binds skip the view lookups.
     */
    private CouponViewHolder getHolder(View convertView) {
        CouponViewHolder holder = (CouponViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new CouponViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_coupon, null);
        }
        CouponViewHolder holder = getHolder(convertView);
        OrderSettleResponse.Coupons coupon = getItem(position);
        holder.titleView.setText(coupon.getName());
        String code = "优惠编号：" + coupon.getCode();
        // Type 1 coupons get an extra label plus the coupon description appended to the code text.
        if (coupon.getType() == 1) {
            code += "（全场可用）" + coupon.getDesc();
        }
        holder.codeView.setText(code);
        String price = NumberFormatter.format(coupon.getMinusPrice(), DecimalPattern.ZERO_POINT_ZERO_ZERO);
        // Whole amounts drop their decimals: 20.00 shows as 20, while 20.50 keeps both digits.
        if(price.endsWith(".00")){
            price = price.substring(0,price.length()-3);
        }
        holder.priceView.setText("¥"+price);
        // The end time is taken as milliseconds since the epoch, as java.util.Date expects.
        String endDate = DateUtil.dotDateFormat.format(new Date(coupon.getEndTime()));
        holder.validDateView.setText("使用时间：截止至"+endDate);
        Glide.with(context)
                .load(BaseUtils.transformImageUrl(coupon.getImage(), 46.67f, 46.47f))
                .placeholder(R.drawable.placeholder_circle)
                .bitmapTransform(new CircleCrop(context))
                .into(holder.imageView);
        // Status 2 gets the overdue header; any other status cycles through seven headers by id.
        if(coupon.getStatus()==2){
            holder.topPanel.setBackgroundResource(R.drawable.shopping_shape_coupon_top_corners_16px_overdue);
        }else {
            // The remainder picks one of seven backgrounds: id 15 gives 1 and so the second
            // drawable. A negative id yields a negative remainder, matches no case, and leaves the
            // background the recycled row already had.
            switch ((int) (coupon.getId() % 7)) {
                case 0:
                    holder.topPanel.setBackgroundResource(R.drawable.shopping_shape_coupon_top_corners_16px_1);
                    break;
                case 1:
                    holder.topPanel.setBackgroundResource(R.drawable.shopping_shape_coupon_top_corners_16px_2);
                    break;
                case 2:
                    holder.topPanel.setBackgroundResource(R.drawable.shopping_shape_coupon_top_corners_16px_3);
                    break;
                case 3:
                    holder.topPanel.setBackgroundResource(R.drawable.shopping_shape_coupon_top_corners_16px_4);
                    break;
                case 4:
                    holder.topPanel.setBackgroundResource(R.drawable.shopping_shape_coupon_top_corners_16px_5);
                    break;
                case 5:
                    holder.topPanel.setBackgroundResource(R.drawable.shopping_shape_coupon_top_corners_16px_6);
                    break;
                case 6:
                    holder.topPanel.setBackgroundResource(R.drawable.shopping_shape_coupon_top_corners_16px_7);
                    break;
            }
        }
        return convertView;
    }
}
