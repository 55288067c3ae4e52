/*
 * Binds GoodsFootprintsActivity's list of footprint goods to rows. Each row gets a name, a sale
 * count, two price lines, a gray style for status 2, an 80x80 image loaded by Glide with the
 * activity's imageLoader transformation, and a badge for types 2 and 4. Rows are recycled through
 * a FootprintsViewHolder kept in the view's tag, so every visual property set in one branch is
 * reset in the other.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.shopping.bean.GoodsFootprints;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app3013.R;

import java.util.List;

class FootprintsAdapter extends BaseListAdapter<GoodsFootprints> {

    final GoodsFootprintsActivity activity;

    public FootprintsAdapter(GoodsFootprintsActivity activity, Context context, List<GoodsFootprints> list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows inflate and build a holder; a recycled convertView already carries one in
        // its tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.list_item_goods_info_foot
                    , parent, false);
            convertView.setTag(new FootprintsViewHolder(this, convertView));
        }

        GoodsFootprints footprints
                =  getItem(position);

        final FootprintsViewHolder holder = (FootprintsViewHolder) convertView.getTag();
        holder.name.setText(footprints.getName());
        holder.count.setText(
                "销量：" + footprints.getSale_count());
        // Sellers see the real price and the commission, others the list price and the real price;
        // each is formatted to two decimals, e.g. 12.5 shows as 12.50.
        if(CartNumberHelper.isSeller(activity.userId)) {
            holder.price.setText(
                    "售价：￥" + String.format("%.2f", footprints.getRealPrice()));
            holder.cost.setText(
                    "佣金：￥" + String.format("%.2f", footprints.getCommission()));
        } else {
            holder.price.setText(
                    "原价：￥" + String.format("%.2f", footprints.getPrice()));
            holder.cost.setText(
                    "现价：￥" + String.format("%.2f", footprints.getRealPrice()));
        }

        // A zero-saturation ColorMatrix draws the image in grayscale; the else branch restores the
        // colors and clears the filter, or a recycled row would stay gray.
        if(footprints.getStatus() == 2) {
            holder.name.setTextColor(context.getResources().getColor(R.color.shopping_gray_text));
            holder.cost.setTextColor(context.getResources().getColor(R.color.shopping_gray_text));
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            holder.image.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.black));
            holder.cost.setTextColor(context.getResources().getColor(R.color.shopping_red));
            holder.image.clearColorFilter();
        }

        // The cast requires the adapter's context to be an Activity.
        Glide.with((Activity)context)
                .load(BaseUtils.transformImageUrl(footprints.getImage(), 80.0F, 80.0F))
                .placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(new Transformation[]{activity.imageLoader})
                .into(holder.image);

        // The badge is hidden for other types, so a recycled row does not keep an earlier row's
        // icon.
        if (footprints.getType() == 2) {
            holder.hotIcon.setVisibility(View.VISIBLE);
            holder.hotIcon.setImageResource(R.drawable.panic_running);
        } else if (footprints.getType() == 4) {
            holder.hotIcon.setVisibility(View.VISIBLE);
            holder.hotIcon.setImageResource(R.drawable.ic_group_buy);
        } else {
            holder.hotIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
