/*
 * Runs the side drawer that lists the user's roles in interests other than the company interest
 * and switches between them. RoleLoadTask filters the roles off the UI thread and then either
 * rebuilds the SideMenu through setRoles or only refreshes its badges. Choosing a role zeroes its
 * news counts, sends a tagged friends request with ChangeRoleListener, makes the role current and
 * starts IndexActivity. The switching flag and disabled touch hold until onResume.
 * captureBackground draws the content frame into a bitmap that BlurBackgroundTask blurs and fades
 * in over the content. Local broadcasts for update, role change and join actions go to
 * LeftMenuReceiver, registered in onCreateView and unregistered in onDestroy.
 */
package com.zenvolio.app.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.StackBlur;
import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.UserRoleHandler;
import com.zenvolio.app.network.restful.RestfulClient;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.FriendsAllParam;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.receiver.NetworkReceiver;
import com.zenvolio.app.third.menu.MenuHost;
import com.zenvolio.app.third.menu.MenuItem;
import com.zenvolio.app.third.menu.RoleMenuItem;
import com.zenvolio.app.third.menu.RoleSelectListener;
import com.zenvolio.app.third.menu.SideMenu;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuFragment extends BaseFragment implements RoleSelectListener, MenuHost {


    /**
     * Receives item views through addItemView and is emptied whenever setRoles rebuilds the menu.
     */
    private LinearLayout drawerContainer;
    private DrawerLayout drawerLayout;
    private View menuView;
    private View closeView;
    private ScrollView scrollLayout;
    ImageView overlayView;
    /**
     * Consumed by refreshIfPending, which clears it and reloads only the badge counts.
     */
    boolean pendingRefresh;
    SideMenu sideMenu;
    /**
     * True from a role selection until onResume, so repeated taps cannot start a second switch.
     */
    private boolean switching;
    private LocalBroadcastManager localBroadcast;
    private LeftMenuReceiver receiver;
    ObjectAnimator overlayAnimator;
    /**
     * Kept so each new capture can cancel a blur still in progress.
     */
    private AsyncTask blurTask;
    private AsyncTask roleTask;
    /**
     * One item per role, and its size divides the scroll content height in currentIndex and
     * lastVisibleIndex.
     */
    private List<RoleMenuItem> menuItems = new ArrayList<>();

    /**
     * Runs on the blur task's background thread and returns null for a null bitmap. The copy is
     * drawn at half size, so 1080x1920 content gives a 540x960 bitmap. The capture already starts
     * at the content's origin, and the blur radius is 20.
     */
    BitmapDrawable blurBackground(Bitmap bitmap, View mainContent) {
        if (bitmap == null) return null;
        // Sizes are truncated, so a measured width of 1081 gives 540.
        Bitmap scaledBitmap = Bitmap.createBitmap((int) (mainContent.getMeasuredWidth() / 2.0f),
                (int) (mainContent.getMeasuredHeight() / 2.0f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.scale(1.0F / 2.0F, 1.0F / 2.0F);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        scaledBitmap = StackBlur.blur(scaledBitmap, (int) 20.0f, true);
        return new BitmapDrawable(getResources(), scaledBitmap);
    }

    private void changeRole(final UserRole role) {
        final String roleurl = role.getImgPath();
        final long roleId = role.getId();
        final long interestId = role.getInterestId();
        FriendsAllParam addIdParam = new FriendsAllParam(AppApplication.getAccessToken());
        addIdParam.setApiRid(roleId);
        // The request is tagged so that the cancel in onRoleSelected drops an earlier change-role
        // request still in flight.
        RestfulClient.executeWithTag(
                new ApiRequest(addIdParam,
                        new ChangeRoleListener(this, getActivity(), false, roleurl, roleId, interestId),
                        new MenuErrorListener(this, getActivity(), false)),
                "LeftMenuFragment_volley_request_tag_change_role", roleId);
    }


    void setRoles(List<UserRole> list) {
        if (drawerContainer != null) {
            // Clears the old views and items, so a reload replaces the menu rather than appending
            // to it.
            drawerContainer.removeAllViews();
        }
        menuItems.clear();
        for (UserRole role : list) {
            // Each item is titled with its interest name and uses the same launcher icon.
            RoleMenuItem item = new RoleMenuItem(role.getInterest().getIname(), R.drawable.ic_launcher, role);
            menuItems.add(item);
        }

        // The host activity must be an IndexActivity, or this cast throws.
        sideMenu = new SideMenu((IndexActivity) this.getActivity(), menuItems, this, drawerLayout, this);
    }

    void loadRoles(boolean refreshBadgeNumOnly) {

        roleTask = new RoleLoadTask(this, refreshBadgeNumOnly);
        BaseUtils.executeAsyncTask(roleTask);
    }

    @Override
    public RoleSelectListener selectRole(MenuItem item,
                                         RoleSelectListener listener, int orientation) {
        // The empty check also covers a null title, which the string switch below would otherwise
        // reject with an exception. Only "Close" returns the listener that was passed in.
        if (TextUtils.isEmpty(item.getTitle())) {
            return this;
        }
        switch (item.getTitle()) {
            case "Close":
                return listener;
            default:
                return this;
        }
    }

    public void refreshIfPending() {
        if (pendingRefresh) {
            pendingRefresh = false;
            loadRoles(true);
        }
    }


    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }


    @Override
    public void addItemView(View view) {
        if (drawerContainer != null) {
            drawerContainer.addView(view);
        }
    }

    @Override
    public void onRoleSelected(UserRole role, boolean isShowA) {
        // The checks run in a set order: offline shows a toast, a switch already in progress is
        // ignored, and a role with status 2 is refused with a toast saying it is frozen.
        if (!NetworkReceiver.isNetworkAvailable()) {
            BaseUtils.showToastShort(activity, "网络连接异常");
        }else if (!switching) {
            if (role.getStatus()== 2) {
                Toast.makeText(getActivity(), "该用户被冻结，不能切换到此用户", Toast.LENGTH_SHORT).show();
            } else {
                // Touch stays disabled and switching stays true until onResume restores both.
                switching = true;
                activity.setTouchEnabled(false);
                RestfulClient.cancel("LeftMenuFragment_volley_request_tag_change_role");
                ConversationHandler.resetConversationReceiveId();
                // Stores zero news and chat counts for the target role before switching to it.
                RoleNewsCount rBean = new RoleNewsCount();
                rBean.setRoleId(role.getId());
                rBean.setCount(0);
                rBean.setChatCount(0);
                UserRoleHandler.saveRoleNewsCount(rBean);
                // The friends request is asynchronous, so the role is made current and
                // IndexActivity starts without waiting for its response.
                changeRole(role);
                AppApplication.setCurrentRole(role, false);
                final Intent intent = new Intent(getActivity(), IndexActivity.class);
                startActivity(intent);
            }
        }
    }


    protected void applyStatusBarPadding() {
        // From API 19, the close view grows by the status bar height and its content moves down by
        // the same amount. A 48 px view with a 24 px bar becomes 72 px tall, with its content 24
        // px lower.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final int statusBarHeight = BaseUtils.getStatusBarHeight(getActivity());

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) closeView.getLayoutParams();
            params.height += statusBarHeight;
            closeView.setLayoutParams(params);
            closeView.setPadding(0, statusBarHeight, 0, 0);

        }
    }


    /**
     * Item height is the scroll content height divided by the item count. The result is scrollY /
     * itemHeight − 1, clamped to 0. Content 1000 px tall with 10 items gives 100 px items, so a
     * scroll of 350 gives 3 − 1 = 2. Unmeasured content gives 0.
     */
    public int currentIndex() {
        final int measuredHeight = scrollLayout.getChildAt(0).getMeasuredHeight();
        if (measuredHeight == 0) {
            return 0;
        }
        final int height = measuredHeight / menuItems.size();
        int currentIndex = 0;
        currentIndex = scrollLayout.getScrollY() / height - 1;

        return currentIndex <0 ? 0 : currentIndex;
    }

    /**
     * Returns (viewport height + scrollY) / itemHeight, capped at size − 1 once it reaches the
     * item count. With 10 items of 100 px and a 600 px viewport, a scroll of 350 gives 9, and a
     * scroll of 500 gives 11, capped to 9. Unmeasured content returns the item count.
     */
    public int lastVisibleIndex() {
        final int measuredHeight = scrollLayout.getChildAt(0).getMeasuredHeight();

        if (measuredHeight == 0) {
            return menuItems.size();
        }
        int lastVisibleIndex = 1;

        final int height = scrollLayout.getHeight();
        final int itemHeight = measuredHeight / menuItems.size();

        lastVisibleIndex = (height + scrollLayout.getScrollY()) / itemHeight;

        if (lastVisibleIndex >= menuItems.size() && lastVisibleIndex > 1) {
            lastVisibleIndex = menuItems.size() - 1;
        }

        return lastVisibleIndex;
    }

    public void scrollToTop() {
        if (drawerContainer != null) {
            // Runs only once the view exists, and hides the items so they can animate in again.
            scrollLayout.fullScroll(ScrollView.FOCUS_UP);
            if (sideMenu != null) {
                sideMenu.hideItems();
            }
        }
    }

    public void refreshBackground() {
        captureBackground();
    }

    @Override
    public void resetItems() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 4 finish the activity on RESULT_OK. Code 2 restarts IndexActivity on
        // RESULT_OK, and for result codes 4 or 1 it only reloads the badge counts.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    final Intent intent = new Intent(getActivity(), IndexActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else if (resultCode == 4 || resultCode == 1) {
                    loadRoles(true);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
                break;
        }

    }

    @Override
    public void closeMenu() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Draws the laid-out content frame into a full-size bitmap on the calling thread and hands it
     * to a new blur task. Bitmap.createBitmap rejects a zero width or height, so the content must
     * already be laid out.
     */
    public void captureBackground() {
        View mainContent = activity.findViewById(R.id.content_frame);
        if (blurTask != null && !blurTask.isCancelled()) {
            // AsyncTask does not call onPostExecute for a cancelled task, so a stale blur never
            // reaches the overlay.
            blurTask.cancel(true);
        }

        final Bitmap bitmap = Bitmap.createBitmap(mainContent.getWidth(),
                mainContent.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        mainContent.draw(canvas);
        blurTask = new BlurBackgroundTask(this, bitmap);
        BaseUtils.executeAsyncTask(blurTask);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        menuView = layoutInflater.inflate(R.layout.fragment_sliding_menu, container, false);
        localBroadcast = LocalBroadcastManager.getInstance(getActivity());
        receiver = new LeftMenuReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenvolio.app.LeftMenuFragment.UPDATE");
        filter.addAction("com.zenvolio.app.LeftMenuFragment.CHANGE_ROLE");
        filter.addAction("com.zenvolio.app.LeftMenuFragment.JOIN_WORLD");
        localBroadcast.registerReceiver(receiver, filter);
        // The overlay lives in the activity's layout, not in this fragment's view.
        overlayView = (ImageView) activity.findViewById(R.id.content_overlay);
        // Fades alpha from 0.3 to 1.0 over 500 ms, and is started by BlurBackgroundTask once a
        // blur is ready.
        overlayAnimator = ObjectAnimator.ofFloat(overlayView, "alpha", 0.3f, 1.0f).setDuration(500);
        return menuView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        drawerContainer = (LinearLayout) menuView.findViewById(R.id.drawer_id);
        scrollLayout = (ScrollView) menuView.findViewById(R.id.scroll_layout);
        closeView = menuView.findViewById(R.id.colse);
        // Status bar padding is applied before the first full role load builds the menu.
        applyStatusBarPadding();
        loadRoles(false);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending role load from rebuilding the menu of a destroyed fragment.
        if (roleTask != null) {
            roleTask.cancel(true);
        }
        if (localBroadcast != null && receiver != null) {
            localBroadcast.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ends the lock set by onRoleSelected, so touch works and another switch can start.
        activity.setTouchEnabled(true);
        switching = false;
    }



}
