/*
 * Binds one package row: thumbnail, name, sales count and base price, plus two click targets. A
 * tap anywhere on the root view opens package details through PackageClickListener, while the
 * booking view goes through PackageBookClickListener. Both get the same bean and host on each bind
 * and replace the listeners of any earlier bind.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.bnb.bean.BnbPackBean;
import com.zenvolio.app.module.base.bnb.list.BnbDetailFragment;
import com.zenvolio.app3013.R;

public class PackageHolder extends RecyclerView.ViewHolder {

    private ImageView packImage;
    private TextView packName;
    private TextView priceText;
    private TextView salesText;
    private View bookButton;
    private View rootLayout;

    public PackageHolder(View itemView) {
        super(itemView);
        packImage = (ImageView) itemView.findViewById(R.id.pack_img);
        packName = (TextView) itemView.findViewById(R.id.pack_name);
        salesText = (TextView) itemView.findViewById(R.id.salesTv);
        priceText = (TextView) itemView.findViewById(R.id.price);
        rootLayout = itemView.findViewById(R.id.rootView);
        bookButton = itemView.findViewById(R.id.bookHouse);
    }

    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.holder_bnb_mating, parent, false);
        return new PackageHolder(view);
    }

    public void bind(BnbPackBean bean, BnbDetailFragment host) {
        // A null bean leaves the row as it was, including any listeners and text from an earlier
        // bind.
        if (bean != null) {
            String imgUrl = BaseUtils.transformImageUrl(bean.getImage(), 133.4f, 100);
            // Glide is bound to the host fragment, so the load follows that fragment's lifecycle.
            Glide.with(host).load(imgUrl).placeholder(R.color.default_img).centerCrop().into(packImage);
            packName.setText(bean.getName());
            // The sales label is a fixed prefix followed by the raw sale count.
            salesText.setText("销量：" + bean.getSaleCount());
            priceText.setText(String.valueOf(bean.getBasePrice()));
            rootLayout.setOnClickListener(new PackageClickListener(this, host, bean));
            bookButton.setOnClickListener(new PackageBookClickListener(this, host, bean));
        }
    }
}
