/*
 * Opens a multi-image viewer at the banner image that was clicked. It builds a sized URL for every
 * entry in the activity's titles list, using the screen width and a 383.33 dp height, as the
 * fragment does. It then passes the sized list, the raw list and the clicked index.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;

import java.util.ArrayList;

class RecommendWordsImageClickListener implements View.OnClickListener {

    final RecommendWordsImageFragment fragment;
    final int index;

    RecommendWordsImageClickListener(RecommendWordsImageFragment recommendWordsImageFragment, int index) {
        this.fragment = recommendWordsImageFragment;
        this.index = index;
    }

    public void onClick(View view) {
        // The activity's titles list holds the banner image URLs taken from the recommendation
        // reply.
        ArrayList titles = ((RecommendWordsActivity) this.fragment.getActivity()).getTitles();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < titles.size(); i++) {
            arrayList.add(BaseUtils.transformImageUrl((String) titles.get(i), BaseUtils.getDisplayMetrics(this.fragment.getActivity()).widthPixels, ScreenUtil.dpToPx(383.33f)));
        }
        BaseUtils.viewMultiImageFromLists(this.fragment.getActivity(), arrayList, titles, this.index, true);
    }
}
