/*
 * Hosts a two-page ViewPager with a tab strip: a conversation list on page 0 and a contacts list
 * on page 1. The value passed to onPositionSelected becomes the badge on tab 0 and is forwarded to
 * IndexActivity. Friend-application changes post an UnreadBadgeUpdater through a Handler. Setup
 * follows the fragment lifecycle: onCreate builds the adapter, onCreateView inflates rootView, and
 * onActivityCreated wires the pager to both. onDestroy undoes the listener registrations.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.PositionListener;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.database.handler.ApplyFriendListener;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.chat.conversation.ConversationListFragment;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.view.common.CustomViewPager;
import com.zenvolio.app.view.common.PagerSlidingTabStrip;
import com.zenvolio.app3013.R;

public class ContactsTabFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, PositionListener, ApplyFriendListener {

    private ViewPager viewPager;
    private ContactsPagerAdapter pagerAdapter;
    /**
     * Remembers the last selected page, so a rebuilt view reopens on that page in initViewPager.
     */
    private int currentPage;

    // 0: 会话列表, 1: 通讯录
    public BaseFragment[] fragments = new BaseFragment[2];

    public int getCurrentPage() {
        // Returns 0 before the view exists, so callers cannot tell "no pager yet" from "page 0".
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }
    /*Tab栏*/
    PagerSlidingTabStrip tabStrip;

    @Override
    public void onPositionSelected(int p) {
        if (tabStrip != null) {
            // A value of 0 hides the tab-0 badge; any other value shows it and is passed unchanged
            // to IndexActivity.onIndexChanged.
            if (p == 0) {
                tabStrip.setTipGone(0);
                if (getActivity() != null) {
                    ((IndexActivity) getActivity()).onIndexChanged(0);
                }
            } else {
                // Values above 99 are shortened, so 120 shows "..." while 5 shows "5".
                tabStrip.setTipText(0, p > 99 ? "..." : p + "");
                if (getActivity() != null) {
                    ((IndexActivity) getActivity()).onIndexChanged(p);
                }
            }
        }
    }

    public boolean isListEditing() {
        // Returns false while page 1 has not been created; otherwise it returns whatever
        // resetSearchBox reports. The cast assumes slot 1 always holds a ContactsListFragment.
        return fragments[1] != null ? ((ContactsListFragment) fragments[1]).resetSearchBox() : false;
    }

    public void refreshContactList(){
        // Does nothing until page 1 exists.
        if(fragments[1] != null){
            ((ContactsListFragment)fragments[1]).requestSearchFocus();
        }
    }

    public void selectPage(int idx) {
        if (viewPager != null) {
            viewPager.setCurrentItem(idx);
        }
    }

    protected void initViewPager() {
        // Needs rootView from onCreateView and pagerAdapter from onCreate, which is why this runs
        // from onActivityCreated.
        viewPager = (CustomViewPager) rootView.findViewById(R.id.pager);
        viewPager.setPageMargin(ScreenUtil.dpToPx(3.33f));
        viewPager.setPageMarginDrawable(R.color.item_interest_bg_normal);
        viewPager.setAdapter(pagerAdapter);
        // Restores the page recorded by onPageSelected; on the first run currentPage is 0.
        viewPager.setCurrentItem(currentPage);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(this);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        // The tab strip is attached after the pager has its adapter, so it can read the page
        // titles.
        tabStrip.setViewPager(viewPager);

        tabStrip.setIndicatorColorResource(R.color.blue);
        tabStrip.setTextColor(getResources().getColor(R.color.blue));

        tabStrip.setOnPageChangeListener(new TabPageChangeListener(this));

        // This registration is paired with removeListener in onDestroy; without that call the
        // singleton would keep this fragment alive.
        ApplyFriendHandler.getInstance().addListener(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new ContactsPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_friends, container, false);
        // From API 19 the top padding grows by the status bar height, so content starts below the
        // bar.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = BaseUtils.getStatusBarHeight(getActivity());
            rootView.setPadding(rootView.getPaddingLeft(),
                    statusBarHeight + rootView.getPaddingTop(),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Clears page 0's position listener before unregistering, so no badge updates reach a
        // destroyed fragment.
        if (fragments[0] != null) {
            ((ConversationListFragment) fragments[0]).clearPositionListener();
        }
        ApplyFriendHandler.getInstance().removeListener(this);
        super.onDestroy();
    }

    public void sendTextToChat(String shareText) {
        // The text is a channel id (a deleted friend's): page 0 drops that conversation and hands
        // on the new unread total. Nothing happens if page 0 has not been created.
        if (fragments[0] != null) {
            ((ConversationListFragment) fragments[0]).onTextReceived(shareText);
            ((ConversationListFragment) fragments[0]).updateUnreadCount();
        }
    }

    @Override
    public void onApplyFriendChanged(ApplyFriend friend) {
        // The count is read for the current role of the activity's interest before the tabStrip
        // check, so the lookup runs even when the result is thrown away.
        long friendNewacount = ApplyFriendHandler.getInstance().getCountUnread(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        // No tab strip means initViewPager has not run yet, so there is nothing to update.
        if (tabStrip == null)
            return;

        // The badge change is posted through handler and not applied inline, so it runs on the
        // handler's looper.
        handler.post(new UnreadBadgeUpdater(this, friendNewacount));
    }

    /**
     * Created with Handler(), so it is bound to the looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler();
}
