/*
 * Binds a listing's host header: a circle-cropped host avatar, the listing title, host name,
 * slogan and address. It wires the avatar to HostProfileClickListener and the location icon to
 * MapClickListener.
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
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.bnb.bean.BnbDetailBean;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.view.common.CircleImageView;
import com.zenvolio.app3013.R;

public class UserInfoHolder extends RecyclerView.ViewHolder {
    private CircleImageView avatar;
    private TextView bnbTitleText;
    private TextView userNameText;
    private TextView signatureText;
    private ImageView locationIcon;
    private TextView addressText;

    public UserInfoHolder(View itemView) {
        super(itemView);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        bnbTitleText = (TextView) itemView.findViewById(R.id.bnb_title);
        userNameText = (TextView) itemView.findViewById(R.id.user_name_tv);
        signatureText = (TextView) itemView.findViewById(R.id.user_signature);
        locationIcon = (ImageView) itemView.findViewById(R.id.locationIv);
        addressText = (TextView) itemView.findViewById(R.id.bnb_address);
    }

    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.holder_bnb_userinfo, parent, false);
        return new UserInfoHolder(view);
    }

    public void bind(BnbDetailBean bundle, BaseFragment fragment) {
        // The avatar URL is requested at 33 by 33, and Glide, bound to the fragment, applies a
        // CircleCrop built from the fragment's activity.
        String imgUrl = BaseUtils.transformImageUrl(bundle.getHostImg(), 33, 33);
        Glide.with(fragment).load(imgUrl).placeholder(R.drawable.placeholder_avatar126)
                .bitmapTransform(new CircleCrop(fragment.getActivity())).into(avatar);
        bnbTitleText.setText(bundle.getName());
        userNameText.setText(bundle.getHostName());
        // With a null slogan, string concatenation appends the literal text null after the prefix.
        signatureText.setText("掌柜签名：" + bundle.getSlogan());
        String address = bundle.getAddress();
        // Every "|" in the address is removed; for example, "A|B" shows as "AB". A null address
        // throws a NullPointerException here.
        addressText.setText(address.replace("|", ""));
        // Both listeners receive this holder, the bean and the fragment from the current bind,
        // replacing those of any earlier bind.
        avatar.setOnClickListener(new HostProfileClickListener(this, bundle, fragment));
        locationIcon.setOnClickListener(new MapClickListener(this, bundle, fragment));
    }
}
