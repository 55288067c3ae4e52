/*
 * Lists goods categories. Each row shows the category name, up to three goods thumbnails (with a
 * badge on goods whose type is 2) and a control that opens the full category. Data arrives through
 * setGoodsTypes, which replaces the list and refreshes the view; until then getCount reports zero.
 * Each bind first resets all thumbnails and badges, then fills those the goods list covers, then
 * attaches fresh click listeners that capture the row's bean.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.shopping.bean.Goods;
import com.zenvolio.app3013.R;

import java.util.List;

class SortGoodsAdapter extends BaseAdapter {
    private List<SearchGoodsTypeBean> goodsTypes;
    final SortGoodsActivity activity;

    SortGoodsAdapter(SortGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * The list is kept by reference. Later changes to it only appear after another
     * notifyDataSetChanged.
     */
    public void setGoodsTypes(List<SearchGoodsTypeBean> goodsTypes) {
        this.goodsTypes = goodsTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning zero for a null list lets the adapter be attached before any data arrives.
        return this.goodsTypes != null ? this.goodsTypes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.goodsTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortGoodsViewHolder holder;
        if (convertView == null) {
            convertView = this.activity.layoutInflater.inflate(R.layout.list_item_sortcontent, parent, false);
            // The holder's constructor stores itself as the view's tag, which is why no setTag
            // call follows here.
            holder = new SortGoodsViewHolder(this, convertView);
        } else {
            holder = (SortGoodsViewHolder) convertView.getTag();
        }
        TextView title = holder.title;
        ImageView img1 = holder.img1;
        ImageView img2 = holder.img2;
        ImageView img3 = holder.img3;
        ImageView seckillImg1 = holder.seckillImg1;
        ImageView seckillImg2 = holder.seckillImg2;
        ImageView seckillImg3 = holder.seckillImg3;
        SearchGoodsTypeBean bean = this.goodsTypes.get(position);
        title.setText(bean.getName());
        // Thumbnails are made INVISIBLE rather than GONE so they keep their space: with two goods,
        // img1 and img2 stay in their thirds and img3 leaves an empty slot. Badges are GONE
        // because they only sit over a thumbnail.
        img1.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        seckillImg1.setVisibility(View.GONE);
        seckillImg2.setVisibility(View.GONE);
        seckillImg3.setVisibility(View.GONE);
        if (bean.getGoods() != null && bean.getGoods().size() > 0) {
            img1.setVisibility(View.VISIBLE);
            Goods good = (Goods) bean.getGoods().get(0);
            if (good.getType() == 2) {
                seckillImg1.setVisibility(View.VISIBLE);
            }
            // Each thumbnail is requested at a third of contentWidth, using integer division. For
            // example, a contentWidth of 1000 gives 333 by 333.
            String url = BaseUtils.transformImageUrlWithSize(good.getImage(), this.activity.contentWidth / 3, this.activity.contentWidth / 3);
            // Loading through the activity ties the image request to its lifecycle, and the
            // default_img color fills the view until the image arrives.
            Glide.with((Activity) this.activity).load(url).placeholder(R.color.default_img).into(img1);
            // The nesting means the second item is checked only after the first is shown, and the
            // third only after the second, following a size check of more than 1 and then more
            // than 2.
            if (bean.getGoods().size() > 1) {
                good = (Goods) bean.getGoods().get(1);
                if (good.getType() == 2) {
                    seckillImg2.setVisibility(View.VISIBLE);
                }
                url = BaseUtils.transformImageUrlWithSize(good.getImage(), this.activity.contentWidth / 3, this.activity.contentWidth / 3);
                img2.setVisibility(View.VISIBLE);
                Glide.with((Activity) this.activity).load(url).placeholder(R.color.default_img).into(img2);
                if (bean.getGoods().size() > 2) {
                    good = (Goods) bean.getGoods().get(2);
                    if (good.getType() == 2) {
                        seckillImg3.setVisibility(View.VISIBLE);
                    }
                    url = BaseUtils.transformImageUrlWithSize(good.getImage(), this.activity.contentWidth / 3, this.activity.contentWidth / 3);
                    img3.setVisibility(View.VISIBLE);
                    Glide.with((Activity) this.activity).load(url).placeholder(R.color.default_img).into(img3);
                }
            }
        }
        // New listeners are created on every bind so each captures the current bean, replacing any
        // left on a recycled row.
        convertView.findViewById(R.id.start_more).setOnClickListener(new GoodsTypeClickListener(this, bean));
        img1.setOnClickListener(new FirstGoodsClickListener(this, bean));
        img2.setOnClickListener(new SecondGoodsClickListener(this, bean));
        img3.setOnClickListener(new ThirdGoodsClickListener(this, bean));
        return convertView;
    }
}
