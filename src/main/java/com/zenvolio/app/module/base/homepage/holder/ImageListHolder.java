/*
 * Binds an image-list home section: it shows the header through bindTitle, sizes the image area to
 * the screen width, and fills up to four image slots in order from the section's content items.
 * Each filled slot gets its own click listener, which routes the action of the matching item.
 * Slots two to four are cleared before they are filled, so a recycled holder never shows images or
 * listeners left from a section that had more items.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app3013.R;

public class ImageListHolder extends HomeSectionHolder {

    public ImageView imageOne;
    public ImageView imageTwo;
    public ImageView imageThree;
    public ImageView imageFour;
    public LinearLayout imageLayout;

    public ImageListHolder(View itemView) {
        super(itemView);
        imageOne = (ImageView) itemView.findViewById(R.id.img_view);
        imageTwo = (ImageView) itemView.findViewById(R.id.img_view1);
        imageThree = (ImageView) itemView.findViewById(R.id.img_view2);
        imageFour = (ImageView) itemView.findViewById(R.id.img_view3);
        imageLayout = (LinearLayout) itemView.findViewById(R.id.layout_view);
    }

    public void bind(HomeTypeContent content, BaseActivity baseActivity) {
        bindTitle(content, baseActivity);
        // An empty or null content list leaves the image area untouched after the title is bound.
        if (content.getContent() != null && content.getContent().size() > 0) {
            //设置图片区域的宽高比
            DisplayMetrics dm = BaseUtils.getDisplayMetrics(baseActivity);
            int width = dm.widthPixels;//屏幕宽度
            LinearLayout.LayoutParams layoutPrms = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
            // The height is half the screen width minus 10 dp; for example, with a width of 1080
            // and 10 dp at 30 pixels, the height is 540 - 30 = 510.
            int height =  (width/2-ScreenUtil.dpToPx(10.0F));//屏幕宽度一半减去10
            layoutPrms.height = height;
            imageLayout.setLayoutParams(layoutPrms);
            Glide.with((Activity) baseActivity).load(content.getContent().get(0).getImage())
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(imageOne);
            imageOne.setOnClickListener(new ImageOneClickListener(this, baseActivity, content));
            // Clearing these slots before the size checks means that only the slots backed by an
            // item end up showing an image or responding to taps.
            imageTwo.setImageDrawable(null);
            imageTwo.setOnClickListener(null);
            imageThree.setImageDrawable(null);
            imageThree.setOnClickListener(null);
            imageFour.setImageDrawable(null);
            imageFour.setOnClickListener(null);
            // The checks are nested, so slots fill in order and a list of size n fills exactly the
            // first min(n, 4) slots.
            if (content.getContent().size() > 1) {
                Glide.with((Activity) baseActivity).load(content.getContent().get(1).getImage())
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(imageTwo);
                imageTwo.setOnClickListener(new ImageTwoClickListener(this, baseActivity, content));
                if (content.getContent().size() > 2) {
                    Glide.with((Activity) baseActivity).load(content.getContent().get(2).getImage())
                            .placeholder(R.color.default_img)
                            .centerCrop()
                            .into(imageThree);
                    imageThree.setOnClickListener(new ImageThreeClickListener(this, baseActivity, content));
                    if (content.getContent().size() > 3) {
                        Glide.with((Activity) baseActivity).load(content.getContent().get(3).getImage())
                                .placeholder(R.color.default_img)
                                .centerCrop()
                                .into(imageFour);
                        imageFour.setOnClickListener(new ImageFourClickListener(this, baseActivity, content));
                    }
                }
            }

        }
    }


}
