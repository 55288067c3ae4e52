/*
 * Shows one page of the recommendation banner as an ImageView that fills the pager page. It loads
 * the URL from its arguments and reacts to clicks and touches. The "id" argument is the image
 * index handed to the click listener.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager.LayoutParams;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.BaseFragment;

public class RecommendWordsImageFragment extends BaseFragment {

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = new ImageView(getActivity());
        LayoutParams layoutParams = new LayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(layoutParams);
        rootView.setOnClickListener(new RecommendWordsImageClickListener(this, getArguments().getInt("id")));
        // The hosting activity must be a RecommendWordsActivity because it is cast here and again
        // in the click listener; it receives this page's touch events.
        rootView.setOnTouchListener((RecommendWordsActivity) getActivity());
        return rootView;
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        String url = getArguments().getString("url");
        // The image is requested at screen width by 383.33 dp, center-cropped, and cached on disk
        // with DiskCacheStrategy.ALL.
        Glide.with(this).load(BaseUtils.transformImageUrl(url, BaseUtils.getDisplayMetrics(getActivity()).widthPixels, ScreenUtil.dpToPx(383.33f))).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) view);
    }
}
