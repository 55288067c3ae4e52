/*
 * Draws a goods list in one of two ways, depending on whether the current user is a seller for the
 * activity's interest id. Sellers see tools to share, download images and join or leave their
 * store, plus the selling price and commission. Other users see a struck-through price next to the
 * real price. Click listeners are built on each bind and hold the goods item and this adapter, and
 * they call back through its context and fragment fields. The context must be an Activity that is
 * also a BaseActivity, because getView and the listeners cast it.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.module.shopping.bean.Goods;
import com.zenvolio.app.module.shopping.fragment.GoodsListFragment;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app3013.R;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    /**
     * Package-visible so DownloadGoodsImageClickListener can cast it and start activities from it.
     */
    Context context;
    private LayoutInflater inflater;
    private List<Goods> goodsList;
    private RoundedCornersTransformation transformation;
    final GoodsListFragment fragment;

    public GoodsListAdapter(Context context, GoodsListFragment fragment) {
        this.context = context;
        this.fragment = fragment;

        inflater = LayoutInflater.from(context);

        // One rounded-corner transformation with radius 16 is shared by all rows and draws on
        // Glide's bitmap pool.
        transformation = new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), 16);
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero until setGoodsList supplies a list; passing null empties the list again.
        return goodsList != null ? goodsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_goods_info, parent,
                    false);
            // The holder is created once for each inflated row and read back from the tag when the
            // row is reused.
            convertView.setTag(new GoodsViewHolder(convertView));
        }

        GoodsViewHolder holder = (GoodsViewHolder) convertView.getTag();

        final Goods goods = goodsList.get(position);

        holder.nameView.setText(goods.getName());

        holder.countView.setText("\u9500\u91cf\uff1a" + goods.getSale_count());

        // The seller check runs on every bind and uses the interest id of the hosting activity.
        boolean isSeller = CartNumberHelper.isSeller(((BaseActivity)context).getInterestId());
        if (isSeller) {
            holder.sellerToolView.setVisibility(View.VISIBLE);

            // These listeners are replaced on each bind, so a recycled row always acts on the
            // goods item it currently shows.
            convertView.findViewById(R.id.share_goods).setOnClickListener(new ShareGoodsClickListener(this, goods));
            convertView.findViewById(R.id.goods_imgs).setOnClickListener(new DownloadGoodsImageClickListener(this, goods));
            convertView.findViewById(R.id.join_goods_store).setOnClickListener(new JoinStoreClickListener(this, goods));

            // Clears only the strike-through flag, because a row last bound in the non-seller
            // branch still carries it on its paint.
            holder.priceView.getPaint().setFlags(holder.priceView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // Sellers see the real price in the price field and the commission in the cost field,
            // both with two decimals, so 12.5 is shown as 12.50.
            holder.priceView.setText(String.format("\u552e\u4ef7\uff1a\uffe5%.2f", goods.getRealPrice()));
            holder.commissionView.setVisibility(View.VISIBLE);
            holder.costView.setText(String.format("\uffe5%.2f", goods.getCommission()));
            // The join label follows isInShop, the same test JoinStoreClickListener uses to decide
            // whether to add or remove on tap.
            if (goods.isInShop()) {
                holder.joinFlagView.setText("\u53d6\u6d88\u52a0\u5165");
            } else {
                holder.joinFlagView.setText("\u52a0\u5165\u5c0f\u5e97");
            }
        } else {
            holder.sellerToolView.setVisibility(View.GONE);

            holder.commissionView.setVisibility(View.GONE);
            holder.priceView.setText(String.format("\uffe5%.2f",
                    goods.getPrice()));
            // Replaces the paint flags outright, setting strike-through together with dithering
            // and anti-aliasing.
            holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                    | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Non-sellers see the struck-through price in the price field and the real price in
            // the cost field.
            holder.costView.setText(String.format("\uffe5%.2f", goods.getRealPrice()));
        }

        // Images are requested at 120 by 120, with a rounded placeholder shown while they load.
        Glide.with((Activity) context)
                .load(BaseUtils.transformImageUrl(goods.getImage(),
                        120, 120))
                .placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(new Transformation[]{transformation})
                .into(holder.imageView);

        // Type 2 shows the panic_running badge and type 4 the group-buy badge. Any other type
        // hides the badge so a recycled row does not keep a badge from its previous item.
        if (goods.getType() == 2) {
            holder.hotRunningView.setVisibility(View.VISIBLE);
            holder.hotRunningView.setImageResource(R.drawable.panic_running);
        } else if (goods.getType() == 4) {
            holder.hotRunningView.setVisibility(View.VISIBLE);
            holder.hotRunningView.setImageResource(R.drawable.ic_group_buy);
        } else {
            holder.hotRunningView.setVisibility(View.GONE);
        }
        return convertView;

    }
}
