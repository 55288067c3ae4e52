/*
 * RecyclerView row that shows a package header. Its content is a cover image sized to the screen
 * plus the package name, sale count and base price, all taken from a BnbPackageDetailBean in bind.
 */
package com.zenvolio.app.module.outdoors.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.bnb.bean.BnbPackageDetailBean;
import com.zenvolio.app3013.R;

public class PackageHeadHolder extends RecyclerView.ViewHolder {

    private ImageView backgroundImage;
    private TextView packageTitle;
    private TextView priceView;
    private TextView salesView;

    public PackageHeadHolder(View itemView) {
        super(itemView);
        backgroundImage = (ImageView) itemView.findViewById(R.id.bg_layout);
        packageTitle = (TextView) itemView.findViewById(R.id.packageTitle);
        salesView = (TextView) itemView.findViewById(R.id.salesTv);
        priceView = (TextView) itemView.findViewById(R.id.price);
    }

    /**
     * Inflates view_head_package without attaching it to the parent, which the RecyclerView does
     * itself.
     */
    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.view_head_package, parent, false);
        return new PackageHeadHolder(itemView);
    }

    public void bind(BnbPackageDetailBean value, BaseFragment fragment) {
        // A null value leaves the row showing whatever it showed before.
        if (value != null) {
            // Requests the image at full screen width and half that height, for example 1080 by
            // 540. Glide center-crops it into backgroundImage and shows a placeholder color while
            // loading.
            String imgUrl = BaseUtils.transformImageUrl(value.getImage()
                    , ScreenUtil.getScreenWidth(), (float) (ScreenUtil.getScreenWidth() * 0.5));
            Glide.with(fragment).load(imgUrl).placeholder(R.color.default_img).centerCrop()
                    .into(backgroundImage);
            packageTitle.setText(value.getName());
            salesView.setText(String.format("销量%d:", value.getSaleCount()));
            priceView.setText(String.valueOf(value.getBasePrice()));
        }
    }

}
