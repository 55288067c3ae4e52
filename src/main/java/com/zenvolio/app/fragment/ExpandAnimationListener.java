/*
 * Finishes the search-bar animation started by SearchFragment.animateSearchBar, and the flag holds
 * that method's restore argument. False means the bar has moved onto the input. At the end of that
 * move the hint bar is hidden, the top bar reset, the history list shown and the keyboard opened,
 * and the hint text is rebuilt from three string resources.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class ExpandAnimationListener implements Animation.AnimationListener {
    final SearchFragment searchFragment;
    final boolean expanding;
    
    ExpandAnimationListener(SearchFragment fragment,boolean expanding){
        this.searchFragment = fragment;
        this.expanding = expanding;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!expanding) {
            searchFragment.searchHintView.setVisibility(View.GONE);
            searchFragment.resetSearchBar();
            searchFragment.historyList.setVisibility(View.VISIBLE);
            BaseUtils.showSoftInput(searchFragment.getActivity());
            searchFragment.searchHintView.setHint(String
                    .format("搜索热门%s、%s、%s", searchFragment.getString(R
                                    .string.company_event_name),
                            searchFragment.getString(R
                                    .string.company_meet_name),
                            searchFragment.getString(R
                                    .string.company_note_name)));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The hint is blanked only while the bar moves onto the input. The view is made visible in
        // both directions because the opening run leaves it GONE, and the return run must show it.
        if (!expanding) {
            searchFragment.searchHintView.setHint("");
        }
        searchFragment.searchHintView.setVisibility(View.VISIBLE);
    }

}
