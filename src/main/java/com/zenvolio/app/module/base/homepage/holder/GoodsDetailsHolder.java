/*
 * Binds one product card: a picture sized to half the screen width with its height taken from the
 * size encoded in the image url, the name, a like count and state, an optional recommendation with
 * avatar and age, the list, real and commission prices, and a badge for some product types. The
 * context passed to bind must be an Activity, since the sizing and image loading cast it. Each
 * optional part is set both ways, shown or hidden, so a recycled holder never keeps views from the
 * product it showed before.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.module.shopping.bean.GoodsDetails;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

public class GoodsDetailsHolder extends ViewHolder {
    public View itemLayout;
    public ImageView goodsImage;
    public View primePriceLayout;
    public TextView primePriceText;
    public TextView goodsNameText;
    public TextView goodsPriceText;
    public ImageView remImage;
    public TextView remNameText;
    public TextView remTimeText;
    public TextView remContentText;
    public FrameLayout diggLayout;
    public View recommLayout;
    public View sellerLayout;
    public TextView priceText;
    public TextView favoriteSwitchText;
    public ImageView shareImage;
    public ImageView seckillImage;

    public GoodsDetailsHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.layout);
        goodsImage = (ImageView) itemView.findViewById(R.id.goods_img);
        primePriceLayout = itemView.findViewById(R.id.prime_price_layout);
        primePriceText = (TextView) itemView.findViewById(R.id.prime_price);
        // Replaces all paint flags, so the list price is drawn struck through with dithering and
        // anti-aliasing kept on.
        primePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        goodsNameText = (TextView) itemView.findViewById(R.id.goods_name);
        goodsPriceText = (TextView) itemView.findViewById(R.id.goods_price);

        remImage = (ImageView) itemView.findViewById(R.id.rem_img);
        remNameText = (TextView) itemView.findViewById(R.id.rem_name);
        remTimeText = (TextView) itemView.findViewById(R.id.rem_time);
        remContentText = (TextView) itemView.findViewById(R.id.rem_content);

        diggLayout = (FrameLayout) itemView.findViewById(R.id.llDiggList);

        recommLayout = itemView.findViewById(R.id.recomm_layout);
        sellerLayout = itemView.findViewById(R.id.seller_layout);
        priceText = (TextView) itemView.findViewById(R.id.price);

        favoriteSwitchText = (TextView) itemView.findViewById(R.id.tvFavoriteSwitch);
        shareImage = (ImageView) itemView.findViewById(R.id.share_goods);

        seckillImage = (ImageView) itemView.findViewById(R.id.seckill_img);
    }


    /**
     * Width is half of the screen width minus two vertical spacings, and height follows the
     * width:height ratio, or 6:5 of the width when width is 0. With a 1080px screen and 12px
     * spacing, maxWidth is (1080-24)/2 = 528; a 400x600 image gives 528/(400/600f) = 792, and
     * width 0 gives 528*6/5 = 633.
     */
    private int[] computeSize(int width, int height, Context context) {
        int maxWidth = (ScreenUtil.getScreenSize((Activity) context)[0] - context.getResources().getDimensionPixelOffset(R.dimen.item_home_recycle_verticalSpacing) * 2) / 2;
        int[] size = new int[2];
        if (width == 0) {
            size[0] = maxWidth;
            size[1] = maxWidth * 6 / 5;
        } else {
            size[0] = maxWidth;
            size[1] = (int) (maxWidth / ((float) width / height));
        }
        return size;
    }


    // The size is read from the last ".WIDTHxHEIGHT" part of the url
    private int[] computeSizeFromUrl(String url, Context context) {
        // Only urls starting with http are parsed. For one ending in .400x600, the last dot part
        // splits on x into 400 and 600, and parts after a second x are ignored. Any part that
        // fails to parse is caught, so the default 6:5 size is used instead. The url must not be
        // null.
        if (url.startsWith("http")) {
            String[] fragments = url.split("\\.");
            try {
                if (fragments.length > 1) {
                    String[] sizes = fragments[fragments.length - 1].split("x");
                    if (sizes.length > 1) {
                        return computeSize(Integer.parseInt(sizes[0]), Integer.parseInt(sizes[1]), context);
                    }
                }
            } catch (Exception e) {
            }
        }

        return computeSize(0, 0, context);
    }

    public void bind(GoodsDetails details, Context context, DisplayMetrics displayMetrics, RoundedCornersTransformation transform) {


        int[] size = computeSizeFromUrl(details.getImage(), context);
        String url = BaseUtils.transformImageUrlWithSize(details.getImage(), size[0], size[1]);
        // The row height is set before the image loads so the card reserves its final space; the
        // cast needs goodsImage to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goodsImage.getLayoutParams();
        layoutParams.height = size[1];
        goodsImage.setLayoutParams(layoutParams);

        // override loads the bitmap at the same width and height that were passed to BaseUtils
        // when building the url.
        Glide.with((Activity) context).load(url)
                .placeholder(R.drawable.placeholder_rounded_corners_top_16px)
                .override(size[0], size[1])
                .bitmapTransform(new Transformation[]{transform})
                .into(goodsImage);

        goodsNameText.setText(details.getName());
        // A positive count shows the number; zero or less shows a fixed label instead.
        if (details.getCheer_count() > 0) {
            favoriteSwitchText.setText(String.valueOf(details.getCheer_count()));
        } else {
            favoriteSwitchText.setText("喜欢");
        }
        // Selected is set in both branches because the view is reused for other products.
        if (details.isPraise()) {
            favoriteSwitchText.setSelected(true);
        }else{
            favoriteSwitchText.setSelected(false);
        }

        if (details.getRecommendTextBean() != null) {
            recommLayout.setVisibility(View.VISIBLE);
            remContentText.setText(details.getRecommendTextBean().getContent());
            remNameText.setText(details.getRecommendTextBean().getNickname());
            remTimeText.setText(DateUtil.formatTimeAgo(details.getRecommendTextBean().getCreateTime()));
            String imgUrl = BaseUtils.transformImageUrl(details.getRecommendTextBean().getImg_path(), 60.33f, 60.33f);

            Glide.with((Activity) context).load(imgUrl)
                    .placeholder(R.drawable.placeholder_avatar180)
                    .bitmapTransform(new Transformation[]{new CircleCrop(context)})
                    .into(remImage);
            // The tag and listener carry this product's id, so tapping the recommendation opens
            // the recommend words for that product.
            recommLayout.setTag(details.getId());
            recommLayout.setOnClickListener(new RecommendClickListener(this, details.getId(), context));
        } else {
            recommLayout.setVisibility(View.GONE);
        }
        // The struck-through list price shows only when it is above 0, while the real price below
        // is always shown; for example, 12.5 formats as ￥12.50.
        if (details.getPrice() > 0) {
            primePriceLayout.setVisibility(View.VISIBLE);
            primePriceText.setText(String.format("￥%.2f", details.getPrice()));
        } else {
            primePriceLayout.setVisibility(View.GONE);
        }
        goodsPriceText.setText(String.format("￥%.2f", details.getRealPrice()));
        if (details.getCommission() <= 0) {
            sellerLayout.setVisibility(View.GONE);
        } else {
            sellerLayout.setVisibility(View.VISIBLE);
            priceText.setText(String.format("￥%.2f", details.getCommission()));
        }
        itemLayout.setOnClickListener(new GoodsDetailsClickListener(this, context, details));

        // Type 2 shows the panic-buying badge and type 4 the group-buy badge; any other type hides
        // the badge image.
        if (details.getType() == 2) {
            seckillImage.setVisibility(View.VISIBLE);
            seckillImage.setBackgroundResource(R.drawable.panic_running);
        } else if (details.getType() == 4) {
            seckillImage.setVisibility(View.VISIBLE);
            seckillImage.setBackgroundResource(R.drawable.ic_group_buy);
        } else {
            seckillImage.setVisibility(View.GONE);
        }
    }

}
