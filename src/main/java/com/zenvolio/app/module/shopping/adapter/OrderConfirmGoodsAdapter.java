/*
 * Lists the goods of an order being confirmed. Each row shows the name, a price with a prefix
 * chosen by goods type, the count, the property values joined into one line, and a rounded product
 * image. Holders are created on first use and kept in the row's tag, and every field is set on
 * each call since rows are reused.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.network.restful.api.request.business.OrderSettleResponse;
import com.zenvolio.app3013.R;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmGoodsAdapter extends BaseAdapter {

  private List<OrderSettleResponse.GoodsDisplay> goods;
  private LayoutInflater inflater;
  private BaseActivity context;

  public OrderConfirmGoodsAdapter(BaseActivity context, List<OrderSettleResponse.GoodsDisplay> goods) {
    this.context = context;
    this.goods = goods;
    this.inflater = LayoutInflater.from(context);
  }

  private OrderConfirmGoodsViewHolder getHolder(View convertView) {
    OrderConfirmGoodsViewHolder holder = (OrderConfirmGoodsViewHolder) convertView.getTag();
    if (holder == null) {
      holder = new OrderConfirmGoodsViewHolder(this, convertView);
      convertView.setTag(holder);
    }
    return holder;
  }

  public OrderSettleResponse.GoodsDisplay getGoods(int position) {
    return goods.get(position);
  }

  @Override
  public int getCount() {
    return goods.size();
  }

  @Override
  public Object getItem(int position) {
    return getGoods(position);
  }

  /**
   * Every row reports id 0, so row ids cannot tell items apart.
   */
  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_item_order_confirm, null);
    }
    OrderConfirmGoodsViewHolder holder = getHolder(convertView);
    OrderSettleResponse.GoodsDisplay goodsDisplay = goods.get(position);
    holder.nameView.setText(goodsDisplay.getName());
    // Types 2, 4 and 5 each get their own label before the price; all other types show the plain
    // currency sign, and the amount always has two decimals.
    if (goodsDisplay.getType() == 2) {//秒杀
      holder.priceView.setText("秒杀￥ " + NumberFormatter.format(goodsDisplay.getSellPrice(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
    } else if (goodsDisplay.getType() == 4) {
      holder.priceView.setText("定金￥ " + NumberFormatter.format(goodsDisplay.getSellPrice(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
    } else if (goodsDisplay.getType() == 5) {
      holder.priceView.setText("尾款￥ " + NumberFormatter.format(goodsDisplay.getSellPrice(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
    } else {
      holder.priceView.setText("￥ " + NumberFormatter.format(goodsDisplay.getSellPrice(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
    }
    // The count uses a full-width x before the number, so 3 shows as ｘ3.
    holder.countView.setText("ｘ" + goodsDisplay.getNum());
    if (goodsDisplay.getProperty() != null) {
      StringBuilder sb = new StringBuilder();
      JSONObject json = null;
      try {
        // The property is a JSON object whose values, not keys, are shown, separated by two
        // spaces, in the order the JSONObject iterator yields them: {"color":"red","size":"L"} can
        // show as red  L.
        json = new JSONObject(goodsDisplay.getProperty());
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          sb.append(json.opt(key));
          if (keys.hasNext()) {
            sb.append("  ");
          }
        }
      } catch (JSONException e) {

      }
      holder.descView.setText(sb.toString());
    } else {
      holder.descView.setText("");
    }

    // A new rounded-corner transformation with a 5.33 dp radius is built for each row.
    Glide.with(context)
        .load(BaseUtils.transformImageUrl(goodsDisplay.getImage(), 68, 68))
        .placeholder(R.drawable.placeholder_rounded_corners_16px)
        .bitmapTransform(new RoundedCornersTransformation(context, ScreenUtil.dpToPx(5.33f)))
        .into(holder.imageView);
    return convertView;
  }
}
