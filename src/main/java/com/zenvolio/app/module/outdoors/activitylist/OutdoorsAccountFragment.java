/*
 * Account tab of the outdoors module: six entries, each behind a login check, plus cart and order
 * badges. The cart badge is read from CartNumberHelper when the view is built and again on each
 * local "action_shopping_cart_number_update" broadcast. The order badge is filled by a request
 * whose listeners receive this fragment. The receiver is registered in initViews and unregistered
 * in onDestroyView, pairing each view with one registration.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PendingAction;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.collect.activity.FavoriteActivity;
import com.zenvolio.app.module.shopping.activity.CouponsListActivity;
import com.zenvolio.app.module.shopping.activity.GoodsFootprintsActivity;
import com.zenvolio.app.module.shopping.activity.GoodsOrdersActivity;
import com.zenvolio.app.module.shopping.activity.ShoppingCartActivity;
import com.zenvolio.app.module.shopping.activity.address.AddressManageActivity;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.homepage.GetOrderNumParam;
import com.zenvolio.app3013.R;

public class OutdoorsAccountFragment extends BaseFragment implements View.OnClickListener{

    private TextView cartNewsView;
    /**
     * Order badge; it is package-visible, unlike the cart badge, so other classes in this package
     * can reach it.
     */
    TextView orderNewView;

    /**
     * Receiver for cart-count broadcasts. It is null before initViews and again after
     * onDestroyView unregisters it.
     */
    private ShoppingCartUpdateReceiver cartReceiver;
    private LocalBroadcastManager broadcastManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This uses the base fragment's layoutInflater, not the inflater parameter. rootView must
        // be set here before initViews, since every lookup there goes through it.
        rootView = layoutInflater.inflate(R.layout.fragment_account, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before the view is destroyed so broadcasts stop updating
        // detached badges. Nulling it makes a second call a no-op.
        if (broadcastManager != null && cartReceiver != null) {
            broadcastManager.unregisterReceiver(cartReceiver);
            cartReceiver = null;
        }
        super.onDestroyView();
    }

    private void initViews(){
        cartNewsView = (TextView) rootView.findViewById(R.id.cartNewsTv);
        orderNewView = (TextView) rootView.findViewById(R.id.orderNewTv);
        rootView.findViewById(R.id.outdoor_cart).setOnClickListener(this);
        rootView.findViewById(R.id.outdoor_order).setOnClickListener(this);
        rootView.findViewById(R.id.outdoor_account).setOnClickListener(this);
        rootView.findViewById(R.id.outdoor_address).setOnClickListener(this);
        rootView.findViewById(R.id.outdoor_collect).setOnClickListener(this);
        rootView.findViewById(R.id.outdoor_footprint).setOnClickListener(this);
        // Only broadcasts sent through LocalBroadcastManager in this process reach the receiver.
        broadcastManager = LocalBroadcastManager.getInstance(activity);

        IntentFilter intentFilter = new IntentFilter("action_shopping_cart_number_update");
        cartReceiver = new ShoppingCartUpdateReceiver(this);
        broadcastManager.registerReceiver(cartReceiver, intentFilter);

        // Both badges are filled once at creation; later cart changes arrive through the receiver.
        updateCartNumber();
        loadOrderNumber();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.outdoor_cart:
                // Each entry opens only when ensureLoggedIn returns false; a true result opens
                // nothing here.
                if(!PendingAction.ensureLoggedIn(activity)){
                    Intent i = new Intent(getActivity(), ShoppingCartActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.outdoor_order:
                if(!PendingAction.ensureLoggedIn(activity)) {
                    // Orders, coupons and footprints are scoped by the interest id and by the id
                    // of the current user role for that interest.
                    Intent orderIntent = GoodsOrdersActivity.createIntent(
                            getActivity(), activity.getInterestId(), AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
                    startActivity(orderIntent);
                }
                break;
            case R.id.outdoor_account:
                if(!PendingAction.ensureLoggedIn(activity)) {
                    Intent intent = CouponsListActivity.createIntent(
                            getActivity(), activity.getInterestId(), AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
                    startActivity(intent);
                }
                break;
            case R.id.outdoor_address:
                if(!PendingAction.ensureLoggedIn(activity)) {
                    Intent addressIntent = new Intent(getActivity(), AddressManageActivity.class);
                    startActivity(addressIntent);
                }
                break;
            case R.id.outdoor_collect:
                if(!PendingAction.ensureLoggedIn(activity)) {
                    Intent intent = new Intent(activity, FavoriteActivity.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }
                break;
            case R.id.outdoor_footprint:
                if(!PendingAction.ensureLoggedIn(activity)) {
                    Intent footprintsIntent = GoodsFootprintsActivity.createIntent(
                            getActivity(), activity.getInterestId(), AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
                    startActivity(footprintsIntent);
                }
                break;
        }
    }

    /**
     * Reads the stored cart count for the current role. A count above zero is shown on the badge
     * (3 shows "3"); zero or less hides the badge.
     */
    final void updateCartNumber() {
        int totalCartNum = CartNumberHelper.getCartNumber(AppApplication.getCurrentUserRole(activity.getInterestId())
                .getId());
        if (totalCartNum > 0) {
            cartNewsView.setVisibility(View.VISIBLE);
            cartNewsView.setText(String.valueOf(totalCartNum));
        } else {
            cartNewsView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the order count for the current interest and role, with both listeners holding this
     * fragment. Nothing is sent while the fragment has no activity.
     */
    @SuppressWarnings("unchecked")
    public void loadOrderNumber(){
        if(activity != null) {
            GetOrderNumParam param = new GetOrderNumParam();
            param.setIid(activity.getInterestId());
            param.setRid(AppApplication.getCurrentUserRole(activity.getInterestId())
                    .getId());

            ApiRequest request = new ApiRequest(param,
                    new OrderNumResponseListener(this, getActivity()),
                    new MeetErrorListener(this, getActivity()));
            requestWithProgress(request, false);
        }
    }

}
