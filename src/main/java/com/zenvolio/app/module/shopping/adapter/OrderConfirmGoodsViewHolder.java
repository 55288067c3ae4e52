/*
 * Caches the five views of one order confirmation row; OrderConfirmGoodsAdapter creates it the
 * first time a row is bound, keeps it in the row's tag and refills these fields on every call.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class OrderConfirmGoodsViewHolder {
  final OrderConfirmGoodsAdapter adapter;

  ImageView imageView;
  TextView nameView;
  TextView descView;
  TextView priceView;
  TextView countView;

  public OrderConfirmGoodsViewHolder(OrderConfirmGoodsAdapter adapter, View convertView) {
    this.adapter = adapter;

    imageView = (ImageView) convertView.findViewById(R.id.imageView);
    nameView = (TextView) convertView.findViewById(R.id.nameTv);
    descView = (TextView) convertView.findViewById(R.id.descriptionTv);
    priceView = (TextView) convertView.findViewById(R.id.priceTv);
    countView = (TextView) convertView.findViewById(R.id.countTv);
  }
}
