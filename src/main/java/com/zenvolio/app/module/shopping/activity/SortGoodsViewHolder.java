/*
 * Caches a category row's views: the title, three thumbnails and three badge images. It registers
 * itself as the row view's tag in the constructor, and SortGoodsAdapter reads it back from there
 * when the row is recycled.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class SortGoodsViewHolder {
    ImageView img1;
    ImageView img2;
    ImageView img3;
    TextView title;
    final SortGoodsAdapter adapter;
    ImageView seckillImg1;
    ImageView seckillImg2;
    ImageView seckillImg3;

    public SortGoodsViewHolder(SortGoodsAdapter adapter, View view) {
        this.adapter = adapter;
        // Setting the tag here means the holder is attached whenever it is constructed, so callers
        // need not do it.
        view.setTag(this);
        this.title = (TextView) view.findViewById(R.id.title);
        this.img1 = (ImageView) view.findViewById(R.id.img1);
        this.img2 = (ImageView) view.findViewById(R.id.img2);
        this.img3 = (ImageView) view.findViewById(R.id.img3);
        this.seckillImg1 = (ImageView) view.findViewById(R.id.seckill_img1);
        this.seckillImg2 = (ImageView) view.findViewById(R.id.seckill_img2);
        this.seckillImg3 = (ImageView) view.findViewById(R.id.seckill_img3);
    }
}
