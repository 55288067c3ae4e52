package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.chat.callback.BusinessMessageListener;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.handler.BusinessMessageConversationHandler;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.chat.service.ChatService;
import com.zenvolio.app.module.base.homepage.goods.HomePageFragment;
import com.zenvolio.app.module.outdoors.activitylist.OutdoorsAccountFragment;
import com.zenvolio.app.module.shopping.activity.ShoppingSessionActivity;
import com.zenvolio.app.module.shopping.activity.SortGoodsActivity;
import com.zenvolio.app3013.R;

/**
 * Store screen with two tabs, home and account, and a top-bar unread dot. The account tab needs a
 * login. Business messages for the current role trigger a refresh.
 */
public class OutDoorsStoreActivity extends TopBarActivity implements BusinessMessageListener{
    private LinearLayout homeTab;
    private LinearLayout accountTab;

    private HomePageFragment homeFragment;
    private OutdoorsAccountFragment accountFragment;
    private LocalBroadcastManager localBroadcastManager;
    private StoreRefreshReceiver messageReceiver;
    private Handler handler;

    /**
     * Fragments are created lazily on the first selection and reused after that. Showing the
     * account fragment again also reloads its order count.
     */
    private void onIndexChanged(int id) {
        Fragment fragment = findFragment(id);//按下的tab对应的Fragment
        if (fragment == null) {
            fragment = createFragment(id);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commit();
            }
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
            if (fragment instanceof OutdoorsAccountFragment) {
                ((OutdoorsAccountFragment) fragment).loadOrderNumber();
            }
        }
    }

    /**
     * 隐藏某个Fragment
     */
    private void hideFragment(int id) {
        // Does nothing if the tab's fragment has not been created yet.
        Fragment fragment = findFragment(id);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 返回tab对应的已创建的Fragment，未创建时返回null
     */
    private Fragment findFragment(int id) {
        BaseFragment f = null;
        switch (id) {
            case R.id.home_btn:
                f = homeFragment;
                break;

            case R.id.account_btn:
                f = accountFragment;
                break;
        }
        return f;
    }

    private void initViews() {
        setTitle("商城");
        setRightIconResource(R.drawable.shopping_home_new);
        setRightIcon2Visible(true);
        setTitleHorizontalPadding(getResources().getDimensionPixelOffset(
                R.dimen.login_margin_horizontal));
        setRightIcon2Resource(R.drawable.shopping_home_search);
        // With no current role, the dot stays hidden.
        if (AppApplication.getCurrentUserRole(userId) != null && BusinessMessageConversationHandler.hasUnreadConversation(AppApplication.getCurrentUserRole(userId).getId())) {
            setRightTopDotVisible(true);
        } else {
            setRightTopDotVisible(false);
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(
                this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter
                .addAction("clear_business_message_conversation_unread_message");
        messageReceiver = new StoreRefreshReceiver(this);
        localBroadcastManager.registerReceiver(messageReceiver,
                intentFilter);
        // Created on the main thread, so onBusinessMessage can post its refresh there whatever
        // thread the callback arrives on.
        handler = new Handler();
        ChatService.addSystemListener(this);
        homeTab = (LinearLayout) findViewById(R.id.home_btn);
        homeTab.setOnClickListener(this);
        accountTab = (LinearLayout) findViewById(R.id.account_btn);
        accountTab.setOnClickListener(this);
    }

    /**
     * 创建Fragment
     */
    private Fragment createFragment(int id) {
        BaseFragment fragment = null;
        switch (id) {
            case R.id.home_btn:
                fragment = homeFragment = HomePageFragment.newInstance(1);
                break;
            case R.id.account_btn:
                fragment = accountFragment = new OutdoorsAccountFragment();
                break;
        }
        return fragment;
    }


    private void initTabLayout() {
        LinearLayout tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tabLayout
                .getLayoutParams();
        // The tab bar height is one eighth of the screen width. For example, 1080 px wide gives
        // 135 px.
        param.height = (int) (ScreenUtil.getScreenWidth() * 0.125);
        tabLayout.setLayoutParams(param);
        // Selects the home tab at start. This must run after initViews, because onClick reads
        // homeTab and accountTab.
        onClick(homeTab);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopstore);
        initViews();
        initTabLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageReceiver != null && localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(messageReceiver);
        }
        ChatService.removeSystemListener(this);
    }

    @Override
    public void onBusinessMessage(int type, BusinessMessage message) {
        // Drops messages meant for another role. Needs a current role to exist.
        if (message.getRid() != AppApplication
                .getCurrentUserRole(userId).getId())
            return;
        EventStats.trackEventValue("handBusinessMessage", "收到交易信息");
        handler.post(new StoreRefreshRunnable(this));
    }

    @Override
    public void onRightClick() {
        if (!PendingAction.ensureLoggedIn(this)) {
            Intent intent = new Intent(this, ShoppingSessionActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRightIcon2Click() {
        Intent intent = new Intent(this, SortGoodsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.home_btn:
                // The selection check makes repeated taps on the active tab a no-op. The new
                // fragment is shown before the old one is hidden.
                if (!homeTab.isSelected()) {
                    homeTab.setSelected(true);
                    accountTab.setSelected(false);
                    onIndexChanged(v.getId());
                    hideFragment(R.id.account_btn);
                }
                break;
            case R.id.account_btn:
                // The switch only proceeds when ensureLoggedIn returns false. The same test gates
                // onRightClick.
                if (!PendingAction.ensureLoggedIn(this)) {
                    if (!accountTab.isSelected()) {
                        homeTab.setSelected(false);
                        accountTab.setSelected(true);
                        onIndexChanged(v.getId());
                        hideFragment(R.id.home_btn);
                    }
                }
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return, the order count is refreshed only while the account tab is showing.
        if (accountTab.isSelected() && accountFragment != null) {
            accountFragment.loadOrderNumber();
        }
    }
}
