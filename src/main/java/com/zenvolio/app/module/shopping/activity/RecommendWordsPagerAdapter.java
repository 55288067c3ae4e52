/*
 * Supplies pages for a looping banner pager. When there is more than one image it reports 10000
 * pages and maps each position onto the image list by modulo. Each page is a new
 * RecommendWordsImageFragment that carries the image index and URL.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class RecommendWordsPagerAdapter extends FragmentStatePagerAdapter {

    final RecommendWordsActivity activity;
    private ArrayList<String> imageUrls;

    public RecommendWordsPagerAdapter(RecommendWordsActivity activity, FragmentManager fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        this.activity = activity;
        this.imageUrls = arrayList;
    }

    /**
     * Returning POSITION_NONE makes the pager recreate its pages on notifyDataSetChanged, so a new
     * image list shows at once.
     */
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public Fragment getItem(int position) {
        int size;
        if (getCount() != 1) {
            // For example, with 3 images, position 7 shows image 1.
            size = position % this.imageUrls.size();
        } else {
            size = position;
        }
        RecommendWordsImageFragment recommendWordsImageFragment = new RecommendWordsImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", size);
        bundle.putString("url", this.imageUrls.get(size));
        recommendWordsImageFragment.setArguments(bundle);
        return recommendWordsImageFragment;
    }

    public int getCount() {
        // The count is taken from the activity's titles list while getItem indexes imageUrls, so
        // both must describe the same images.
        if (this.activity.titles.size() == 1) {
            return 1;
        }
        if (this.imageUrls.size() == 0) {
            return 0;
        }
        return 10000;
    }
}
