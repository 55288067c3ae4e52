/*
 * Builds and drives a tabbed pager of list pages, one per module that has a list class.
 * onCreateView reads the "type" and "id" arguments, creates the page fragments, trims modules to
 * match them and remembers the page whose module id equals "id". onActivityCreated wires the
 * adapter and page listeners, hides the tabs for fewer than two pages and posts a jump to that
 * remembered page. currentIndex, shared with both page listeners, picks the page that the public
 * methods and onActivityResult forward to. The public forwarding methods do nothing while no page
 * exists at that index, whereas onActivityResult indexes fragments directly.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.bnb.list.BnbListFragment;
import com.zenvolio.app.module.base.information.list.InformationListFragment;
import com.zenvolio.app.module.outdoors.activity.OutdoorsSearchActivity;
import com.zenvolio.app.module.outdoors.activitylist.ActivityListFragment2;
import com.zenvolio.app.module.outdoors.activitylist.InfoListFragment;
import com.zenvolio.app.module.outdoors.activitylist.OutdoorsMeetFragment;
import com.zenvolio.app.module.outdoors.activitylist.OutdoorsNoteListFragment;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.common.PagerSlidingTabStrip;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one BaseListFragment per ArticleModule of a type that has a list class, in a ViewPager
 * with tabs. setModules must be called before onCreateView, because the pages are built there from
 * that list.
 */
public class ModulesFragment extends BaseFragment implements FragmentCallback {

    /**
     * Replaced in onCreateView by a copy holding only the modules that got a page, so
     * modules.get(i) and fragments.get(i) describe the same page.
     */
    List<ArticleModule> modules = new ArrayList();
    /**
     * Null until onCreateView, which is why the forwarding methods check it first.
     */
    List<BaseListFragment> fragments;
    /**
     * Index of the shown page; reset to 0 in onActivityCreated and updated by both page listeners.
     */
    int currentIndex;
    /**
     * Read from the "type" argument and 0 without arguments; types 2 and 3 drop the content
     * padding and read "id", and type 3 also skips page initialisation on attach and on selection.
     */
    int type;
    private View tabLayout;
    /**
     * Page to open first: -1 unless a kept module's id equals the "id" argument; ViewPager clamps
     * a negative item to the first page.
     */
    int targetIndex;
    ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    /**
     * Delays page initialisation by 500 ms in onFragmentAttached.
     */
    private Handler handler = new Handler();

    /**
     * Sets the host's right-hand app bar icons for the current module's type; callers keep
     * currentIndex inside modules, since the get below is unguarded. Example: type 10 shows a
     * publish icon plus a second filter icon with a horizontal margin, type 9 a filter icon alone.
     */
    public void updateActionBar() {
        ArticleModule am = modules.get(currentIndex);
        if (getActivity() instanceof TopBarActivity) {
            // In OutdoorsSearchActivity only the module type is passed on and the icons are left
            // alone.
            if (getActivity() instanceof OutdoorsSearchActivity) {
                ((OutdoorsSearchActivity) getActivity()).onSearchTypeChanged(am.getModuleType());
            } else {
                ((TopBarActivity) getActivity()).setAppBarRightIconMargin(0);
                // The margin was reset to 0 just above, so only type 10 and the flagged type 13
                // end with a margin; a null module gets nothing more.
                if (am != null) {
                    if (BaseUtils.nonNullNumber(am.getModuleType()).intValue() == 9) {
                        ((TopBarActivity) getActivity()).setAppBarRightIcon(R.drawable.appbar_filter_selector);
                        ((TopBarActivity) getActivity()).setAppBarRightSecondVisible(false);
                    } else if (BaseUtils.nonNullNumber(am.getModuleType()).intValue() == 10) {
                        ((TopBarActivity) getActivity()).setAppBarRightIcon(R.drawable.appbar_publish_selector);
                        ((TopBarActivity) getActivity()).setAppBarRightSecondVisible(true);
                        ((TopBarActivity) getActivity()).setAppBarRightSecondIcon(R.drawable.appbar_filter_selector);
                        ((TopBarActivity) getActivity()).setAppBarRightIconMargin(getResources().getDimensionPixelOffset(R.dimen.login_margin_horizontal));
                    } else if (BaseUtils.nonNullNumber(am.getModuleType()).intValue() == 11) {
                        ((TopBarActivity) getActivity()).setAppBarRightIcon(R.drawable.appbar_publish_selector);
                        ((TopBarActivity) getActivity()).setAppBarRightSecondIcon(R.drawable.appbar_filter_selector);
                    } else if (BaseUtils.nonNullNumber(am.getModuleType()).intValue() == 13) {
                        // Type 13 shows publish plus filter with a margin when the current role
                        // for the activity's interest has flag 2, and a filter icon alone
                        // otherwise.
                        if (BaseUtils.hasRoleFlag(AppApplication.getCurrentUserRole(activity.getInterestId()), 2)) {
                            ((TopBarActivity) getActivity()).setAppBarRightIcon(R.drawable.appbar_publish_selector);
                            ((TopBarActivity) getActivity()).setAppBarRightSecondVisible(true);
                            ((TopBarActivity) getActivity()).setAppBarRightIconMargin(getResources().getDimensionPixelOffset(R.dimen.login_margin_horizontal));
                            ((TopBarActivity) getActivity()).setAppBarRightSecondIcon(R.drawable.appbar_filter_selector);
                        } else {
                            ((TopBarActivity) getActivity()).setAppBarRightIcon(R.drawable.appbar_filter_selector);
                            ((TopBarActivity) getActivity()).setAppBarRightSecondVisible(false);
                        }
                    } else if (am.getModuleType() == 15) {
                        ((TopBarActivity) getActivity()).setAppBarRightIcon(R.drawable.appbar_filter_selector);
                        ((TopBarActivity) getActivity()).setAppBarRightSecondVisible(false);
                    } else {
                        ((TopBarActivity) getActivity()).setAppBarRightVisible(false);
                        ((TopBarActivity) getActivity()).setAppBarActionVisible(false);
                        ((TopBarActivity) getActivity()).setAppBarRightSecondVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Forwards the location to the current page only.
     */
    public void setLocation(double lat, double lng) {
        if (fragments != null && currentIndex < fragments.size()) {
            fragments.get(currentIndex).setLocation(lat, lng);
        }
    }

    public void selectPage(int position) {
        if (viewPager != null) {
            // setCurrentItem on the page already shown brings no page change, so the current page
            // is initialised again directly.
            if (position == currentIndex && fragments != null && fragments.size() > currentIndex) {
                fragments.get(currentIndex).onCustomInit(null);
            }
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        // Only the current page is started, and only after a 500 ms delay; a page attached while
        // another is shown waits for its own selection. fragment must be non-null for equals.
        if (fragments != null && fragments.size() > currentIndex && fragment.equals(fragments.get(currentIndex))&&type!=3) {
            handler.postDelayed(new ModuleStartRunnable(this, fragment),500);
        }
    }

    /**
     * 搜索
     *
     * @param keyword
     */
    public void search(String keyword) {
        if (fragments != null && currentIndex < fragments.size()) {
            // The keyword goes to onKeywordCleared of the current page.
            fragments.get(currentIndex).onKeywordCleared(keyword);
        }
    }

    /**
     * Must run before onCreateView; a list set later changes the adapter's count without adding
     * pages.
     */
    public void setModules(List<ArticleModule> am) {
        this.modules = am;
    }

    public void setPullEnabled(boolean enabled) {
        if (fragments != null && currentIndex < fragments.size()) {
            fragments.get(currentIndex).onLoadingChanged(enabled);
        }
    }

    public ArticleModule getCurrentModule() {
        if (fragments != null && fragments.size() > currentIndex) {
            // The module comes from the page itself rather than from modules; null until pages
            // exist.
            return fragments.get(currentIndex).getArticle();
        }
        return null;
    }

    /**
     * 切换频道分类
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        if (fragments != null && currentIndex < fragments.size()) {
            fragments.get(currentIndex).onKeywordChanged(keyword);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 刷新当前页面
     */
    public void refreshCurrent() {
        if (fragments != null && currentIndex < fragments.size()) {
            // Refreshing here means scrolling the current page to its top.
            fragments.get(currentIndex).scrollToTop();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ModulePagerAdapter adapter = new ModulePagerAdapter(this, getChildFragmentManager());
        viewPager.setPageMargin(ScreenUtil.dpToPx(3.33f));
        viewPager.setPageMarginDrawable(R.color.item_interest_bg_normal);
        // The limit equals the page count, so every page fragment stays created while off screen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ModulePageSelectListener(this));
        // Reset before updateActionBar reads it.
        currentIndex = 0;
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ModuleTabPageListener(this));
        // With one page or none the tab row is hidden.
        if (viewPager.getAdapter().getCount() < 2) {
            tabLayout.setVisibility(View.GONE);
        }
        // An empty module list skips updateActionBar, which would index past its end.
        if (modules.size() > currentIndex && currentIndex == 0) {
            updateActionBar();
        }
        // Posted so the jump to targetIndex runs later from the view's message queue, after this
        // setup has finished.
        viewPager.post(new ScrollToCurrentRunnable(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only on RESULT_OK and only on the current page, which must exist because
        // fragments.get is not guarded here.
        switch (requestCode) {
            case 4098:
                if (resultCode == Activity.RESULT_OK) {
                    BaseListFragment fragment = fragments.get(currentIndex);
                    if (fragment instanceof OutdoorsNoteListFragment) {
                        fragment.onKeywordCleared(null);
                    }
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // Unlike the other init calls, this one passes a non-null empty Bundle.
                    fragments.get(currentIndex).onCustomInit(new Bundle());
                }
                break;
            case 1092:
                if (resultCode == Activity.RESULT_OK) {
                    BaseListFragment fragment = fragments.get(currentIndex);
                    if (fragment instanceof OutdoorsMeetFragment) {
                        fragment.onKeywordCleared(null);
                    }
                }
                break;
            case 512:
                if (resultCode == Activity.RESULT_OK) {
                    BaseListFragment fragment = fragments.get(currentIndex);
                    if (fragment instanceof ActivityListFragment2) {
                        // Example: data carrying only "isJoin" = 1 calls updateJoinNumber(1) and
                        // then saves the cache once; data with neither key changes nothing and
                        // saves nothing.
                        boolean needsUpdateCache = false;
                        if (data != null) {

                            if (data.getExtras() != null && data.getExtras().containsKey("isPraise")) {
                                boolean isPraise = data.getBooleanExtra("isPraise", false);
                                ((ActivityListFragment2) fragment).updatePraise(isPraise);
                                needsUpdateCache = true;
                            }
                            if (data.getExtras() != null && data.getExtras().containsKey("isJoin")) {
                                int isJoin = data.getIntExtra("isJoin", 0);
                                ((ActivityListFragment2) fragment).updateJoinNumber(isJoin);
                                needsUpdateCache = true;
                            }
                            if (needsUpdateCache) {
                                ((ActivityListFragment2) fragment).saveActivitiesToCache();
                            }
                        }

                    } else if (fragment instanceof InfoListFragment) {
                        // An InfoListFragment is reloaded through onKeywordCleared(null) instead.
                        fragment.onKeywordCleared(null);
                    }
                }
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_modules, container, false);
        // Reset so a rebuilt view starts with no target page.
        targetIndex = -1;
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        int id = -1;
        // Types 2 and 3 drop the content padding and take the "id" of the module to open; other
        // types add the status bar height to the top padding on KitKat and later, so 10 px of
        // padding and a 48 px bar give 58 px.
        if ((getArguments() != null) && (type == 2||type==3)) {
            rootView.findViewById(R.id.fragment_conetnt).setPadding(0, 0, 0, 0);
            id = getArguments().getInt("id");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int barHeight = BaseUtils.getStatusBarHeight(getActivity());
                rootView.setPadding(rootView.getPaddingLeft(), barHeight + rootView.getPaddingTop(), rootView.getPaddingRight(), rootView.getPaddingBottom());
            }
        }

        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

        // One Bundle holding only "type" is set as arguments on every page.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragments = new ArrayList<>();
        // A module of a type without a list class gets no page; the caller's list is kept whole.
        List<ArticleModule> all = modules;
        modules = new ArrayList<>(all);
        for (ArticleModule am : all) {
            // idx is looked up in the trimmed copy, so it equals the fragment's position in
            // fragments. Example: for modules A (type 8), B (type 0), C (type 9), B is removed
            // before C is reached, so C gets idx 1, the slot of its fragment. indexOf and remove
            // match by equals and take the first hit.
            int idx = modules.indexOf(am);
            if (id == am.getModuleId()) {
                targetIndex = idx;
            }
            BaseListFragment fragment = null;
            int moduleType = am.getModuleType();
            // Type 0 and any type without a branch below leave fragment null.
            if (moduleType != 0) {
                if (moduleType == 8) {
                    fragment = new ArticleListFragment();
                    fragment.setSelectedPosition(idx);
                    fragment.setArticle(am);
                } else if (moduleType == 9) {
                    fragment = new ActivityListFragment2();
                    fragment.setSelectedPosition(idx);
                    fragment.setArticle(am);
                } else if (moduleType == 10) {
                    fragment = new OutdoorsMeetFragment();
                    fragment.setSelectedPosition(idx);
                    fragment.setArticle(am);
                } else if (moduleType == 11) {
                    fragment = new OutdoorsNoteListFragment();
                    fragment.setSelectedPosition(idx);
                    fragment.setArticle(am);
                } else if (moduleType == 13) {
                    fragment = new InfoListFragment();
                    fragment.setSelectedPosition(idx);
                    fragment.setArticle(am);
                } else if (moduleType == 14) {
                    fragment = new InformationListFragment();
                    fragment.setSelectedPosition(idx);
                    fragment.setArticle(am);
                } else if (moduleType == 15){
                    fragment = new BnbListFragment();
                    fragment.setSelectedPosition(idx);
                    fragment.setArticle(am);
                }
            }
            if (fragment == null) {
                modules.remove(am);
                continue;
            }
            // Arguments are set here, before the pager attaches the fragment.
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The tab views are looked up here; the strip is tied to the pager only in
        // onActivityCreated.
        tabLayout = rootView.findViewById(R.id.tab_layout);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        tabStrip.setIndicatorColorResource(R.color.blue);
        tabStrip.setTextColor(getResources().getColor(R.color.blue));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
