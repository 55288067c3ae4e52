/*
 * Caches the views of one coupon row so that CouponAdapter looks them up once per inflated view;
 * the adapter stores the holder in the view's tag and reads these fields on every bind.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class CouponViewHolder {
    final CouponAdapter adapter;
    /**
     * Kept as a plain View because only its background is changed.
     */
    View topPanel;
    ImageView imageView;
    TextView titleView;
    TextView priceView;
    TextView codeView;
    TextView validDateView;

    public CouponViewHolder(CouponAdapter c, View convertView) {
        this.adapter = c;

        topPanel = convertView.findViewById(R.id.topPanel);
        imageView = (ImageView) convertView.findViewById(R.id.imageView);
        titleView = (TextView) convertView.findViewById(R.id.titleTv);
        priceView = (TextView) convertView.findViewById(R.id.priceTv);
        codeView = (TextView) convertView.findViewById(R.id.codeTv);
        validDateView = (TextView) convertView.findViewById(R.id.validDateTv);
    }
}
