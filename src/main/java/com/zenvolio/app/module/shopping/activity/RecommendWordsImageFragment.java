package com.zenvolio.app.module.shopping.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.BaseFragment;

public class RecommendWordsImageFragment extends BaseFragment {

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Fills the page. The host activity must be a RecommendWordsActivity, because it is cast
        // and used as the touch listener.
        rootView = new ImageView(getActivity());
        android.support.v4.view.dr layoutParams = new android.support.v4.view.dr();
        layoutParams.width = -1;
        layoutParams.height = -1;
        rootView.setLayoutParams(layoutParams);
        // id is the real image index, passed on so the viewer opens at this image.
        rootView.setOnClickListener(new RecommendWordsImageClickListener(this, getArguments().getInt("id")));
        rootView.setOnTouchListener((RecommendWordsActivity) getActivity());
        return rootView;
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        String str = getArguments().getString("url");
        // Loads at screen width by 383.33 dp, the same size the click listener requests for the
        // viewer.
        com.bumptech.glide.k.a(this).a(BaseUtils.transformImageUrl(str, BaseUtils.getDisplayMetrics(getActivity()).widthPixels, ScreenUtil.dpToPx(383.33f))).a().a(com.bumptech.glide.load.b.e_2.ALL).a((ImageView) view);
    }
}
