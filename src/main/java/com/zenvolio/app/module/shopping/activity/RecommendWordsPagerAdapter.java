package com.zenvolio.app.module.shopping.activity;

import android.os.Bundle;

import java.util.ArrayList;

class RecommendWordsPagerAdapter extends android.support.v4.a.ba {

    final RecommendWordsActivity activity;
    private ArrayList<String> imageUrls;

    public RecommendWordsPagerAdapter(RecommendWordsActivity activity, android.support.v4.a.am fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        this.activity = activity;
        this.imageUrls = arrayList;
    }

    public int a(Object obj) {
        return -2;
    }

    public android.support.v4.a.aa a(int i) {
        int size;
        // With many images the virtual position wraps, e.g. 4998 % 7 = 0. With one image the
        // position is used as is.
        if (b() != 1) {
            size = i % this.imageUrls.size();
        } else {
            size = i;
        }
        RecommendWordsImageFragment recommendWordsImageFragment = new RecommendWordsImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", size);
        bundle.putString("url", (String) this.imageUrls.get(size));
        recommendWordsImageFragment.setArguments(bundle);
        return recommendWordsImageFragment;
    }

    /**
     * 1 for a single title, 0 when there are no URLs, otherwise 10000 virtual pages that wrap by
     * modulo so swiping seems endless.
     */
    public int b() {
        if (this.activity.titles.size() == 1) {
            return 1;
        }
        if (this.imageUrls.size() == 0) {
            return 0;
        }
        return 10000;
    }
}
