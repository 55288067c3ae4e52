/*
 * Shows the signed-in role's shopping cart as a list with a bottom bar for totals, checkout and
 * deletion, and lets the user switch between a checkout layout and an edit layout. Each cart
 * request (load, quantity update, removal) is built from the current user role for the activity's
 * interest id and handed to request() with listener objects that receive this fragment. Those
 * listeners and the adapter call back into updateSummary, showEmptyView and hideEmptyView to keep
 * the bottom bar, the select-all box and the top-bar title in step with the adapter's checked
 * items. Checkout starts the order screen with request code 1, and onActivityResult consumes that
 * code.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.DividerItemDecoration;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.shopping.activity.CreateOrderActivity;
import com.zenvolio.app.module.shopping.activity.ShoppingCartActivity;
import com.zenvolio.app.module.shopping.adapter.ShoppingCartAdapter;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.business.ShoppingCartParam;
import com.zenvolio.app.network.restful.api.request.business.ShoppingCartRemoveParam;
import com.zenvolio.app.network.restful.api.request.business.ShoppingCartResponse;
import com.zenvolio.app.network.restful.api.request.business.ShoppingCartUpdateParam;
import com.zenvolio.app.view.dialog.InputDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept in step with the adapter by updateSummary; its CartCheckedChangeListener is set once in
     * onCreateView.
     */
    private CheckBox selectAllCheckBox;
    /**
     * Package-private and built over cartItems, so the adapter's rows and checked state are what
     * the summary, checkout and delete paths read.
     */
    ShoppingCartAdapter cartAdapter;
    ArrayList<ShoppingCartResponse.List> cartItems;
    /**
     * Filled by loadCartData from CartNumberHelper for the current role id before the cart request
     * is sent.
     */
    int cartCount;
    private View emptyView;
    /**
     * Despite its name, this decides only whether getEditTitle reports rightTitle; setEditMode
     * sets it true in both branches, and showEmptyView and loadCartData clear it.
     */
    private boolean editMode;
    private String rightTitle;

    private TextView totalView;
    private TextView totalPriceView;
    private TextView countView;
    private TextView settleView;
    private TextView deleteView;

    /**
     * Both values go into the arguments bundle so they survive re-creation; onCreateView reads
     * them back, and a missing bundle makes them 0.
     */
    public static ShoppingCartFragment newInstance(int statusBarOffset, int taskBarHeight) {
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("topMargin", statusBarOffset);
        arguments.putInt("bottomMargin", taskBarHeight);
        shoppingCartFragment.setArguments(arguments);
        return shoppingCartFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the inherited inflater field rather than the parameter, and uses the
        // container only for layout params.
        rootView = this.inflater.inflate(R.layout.fragment_shopping_cart, container, false);

        int topMargin = 0;
        int bottomMargin = 0;
        if (getArguments() != null) {
            topMargin = getArguments().getInt("topMargin");
            bottomMargin = getArguments().getInt("bottomMargin");
        }
        int actual_topMargin = topMargin;
        // On KitKat and later the status bar height is added, e.g. an offset of 0 with a 24 px bar
        // gives a top margin of 24 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = BaseUtils.getStatusBarHeight(getActivity());
            actual_topMargin += statusBarHeight;
        }
        FrameLayout.LayoutParams rootViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootViewParams.topMargin = actual_topMargin;
        rootViewParams.bottomMargin = bottomMargin;
        rootView.setLayoutParams(rootViewParams);
        // The root starts GONE, so nothing shows before it is made visible again.
        rootView.setVisibility(View.GONE);

        totalView = (TextView) rootView.findViewById(R.id.totalTv);
        countView = (TextView) rootView.findViewById(R.id.countTv);
        settleView = (TextView) rootView.findViewById(R.id.settleTv);
        deleteView = (TextView) rootView.findViewById(R.id.deleteTv);
        totalPriceView = (TextView) rootView.findViewById(R.id.totalPriceTv);
        settleView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // The bottom bar gets its own listener, apart from the fragment's onClick used by the
        // settle and delete buttons.
        rootView.findViewById(R.id.bottomBar).setOnClickListener(new CartClickListener(this));

        RecyclerView cartRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        cartRecyclerView.setHasFixedSize(true);
        cartRecyclerView.addItemDecoration(new DividerItemDecoration(activity, R.color.new_divider, ScreenUtil.dpToPx(0.33f), false, true));
        cartItems = new ArrayList<>();
        cartAdapter = new ShoppingCartAdapter(this, cartItems);
        cartRecyclerView.setAdapter(cartAdapter);
        selectAllCheckBox = (CheckBox) rootView.findViewById(R.id.selectAllCheckBox);
        selectAllCheckBox.setOnCheckedChangeListener(new CartCheckedChangeListener(this));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        loadCartData();
    }

    /**
     * The empty view is built once and reused; every existing child is hidden before it is added,
     * and the top-bar right text is hidden so no edit action is offered on an empty cart.
     */
    final void showEmptyView() {
        if (emptyView == null) {
            emptyView = EmptyViewFactory.createEmptyViewWithIcon(inflater,
                    R.drawable.empty_ic_shopping_cart,
                    getString(R.string.shopping_cart_alert));
            RelativeLayout.LayoutParams
                    centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(centerParams);
        }
        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.GONE);
        }
        ((TopBarActivity) activity).setRightTextVisible(false);
        editMode = false;
        ((RelativeLayout) rootView).addView(emptyView);
    }

    /**
     * Restores the edit title and sets editMode so getEditTitle reports it; children are re-shown
     * and the empty view removed only if one was ever created.
     */
    final void hideEmptyView() {
        rightTitle = getString(R.string.edit);
        ((TopBarActivity) activity).setRightText(rightTitle);
        editMode = true;
        if (emptyView != null) {
            ((RelativeLayout) rootView).removeView(emptyView);
            for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
                ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads all numbers from the adapter: select-all mirrors isAllChecked, the price is prefixed
     * with "¥ " and formatted with two decimals, and the count fills the freight string.
     */
    public void updateSummary() {
        if (cartAdapter.isAllChecked()) {
            // setChecked fires the CartCheckedChangeListener whenever the state actually changes,
            // so this sync also reaches that listener.
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setChecked(false);
        }
        int checkCount = cartAdapter.sumCheckedNum();
        totalPriceView.setText("¥ "
                + NumberFormatter.format(cartAdapter.getCheckedTotalPrice(),
                DecimalPattern.ZERO_POINT_ZERO_ZERO));
        countView.setText(String.format(getString(R.string.freight_alert), checkCount));
        // With nothing checked both buttons are disabled, e.g. 0 checked disables settle and
        // delete, 1 checked enables both.
        if (checkCount == 0) {
            settleView.setEnabled(false);
            deleteView.setEnabled(false);
        } else {
            settleView.setEnabled(true);
            deleteView.setEnabled(true);
        }
    }

    /**
     * Seeds the dialog with the current quantity; rawNum goes to the text watcher and, with the
     * item's id, goods id, property and position, to the listener on the negative button.
     */
    public void showQuantityDialog(final long id, final long goodsId, final String property, int quantity, final int rawNum, final int position) {
        final InputDialog dialog = new InputDialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(getString(R.string.buy_goods_num));
        // Three digits cap typed input at 999.
        dialog.setMaxLength(3);
        dialog.getEditText().setSingleLine(true);
        // A numeric keyboard comes up.
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.getEditText().requestFocus();
        dialog.setText(String.valueOf(quantity));
        dialog.getEditText().addTextChangedListener(new QuantityTextWatcher(this, dialog, rawNum));
        // The positive button only gets the dialog, while the negative button gets the listener
        // that holds the item data.
        dialog.setPositiveListener(new QuantityDismissClickListener(this, dialog));
        dialog.setNegativeListener(new QuantityConfirmClickListener(this, dialog, position, rawNum, id, goodsId, property, quantity));
        dialog.show();
    }

    /**
     * Sends the new count for one cart line; upperBound and rawNum go to both listeners, and
     * position only to the error listener.
     */
    public void updateCartItem(long id, long goodsId, String property, int count, int rawNum, int position, int upperBound) {
        ShoppingCartUpdateParam cartUpdateParam = new ShoppingCartUpdateParam();
        cartUpdateParam.setIid(AppApplication.getCurrentUserRole(activity.getInterestId())
                .getInterestId());
        cartUpdateParam.setRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        cartUpdateParam.setId(id);
        cartUpdateParam.setGoodsId(goodsId);
        cartUpdateParam.setNum(count);
        cartUpdateParam.setProperty(property);
        request(new ApiRequest(cartUpdateParam, new CartUpdateResponseListener(this, activity, upperBound, rawNum),
                new CartUpdateErrorListener(this, activity, upperBound, rawNum, position)));
    }

    /**
     * idStr is passed through unchanged as the id list, such as the comma-joined string from
     * getCheckedIdsString; isDel is forwarded to the response listener.
     */
    public void removeCartItem(String idStr, boolean isDel) {
        ShoppingCartRemoveParam cartRemoveParam = new ShoppingCartRemoveParam();
        cartRemoveParam.setIid(AppApplication.getCurrentUserRole(activity.getInterestId())
                .getInterestId());
        cartRemoveParam.setRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        cartRemoveParam.setId(idStr);
        request(new ApiRequest(cartRemoveParam, new CartBatchResponseListener(this, activity, isDel),
                new CartRefreshErrorListener(this, activity)));
    }

    /**
     * true swaps the bar to the delete button only and titles the top bar with the finish label;
     * false restores settle, total, price and count and the edit label; the adapter is told either
     * way.
     */
    public void setEditMode(boolean editMode) {
        if (editMode) {
            rightTitle = getString(R.string.finish);
            ((TopBarActivity) activity).setRightText(rightTitle);
            this.editMode = true;
            cartAdapter.setEditMode(true);
            this.settleView.setVisibility(View.GONE);
            this.deleteView.setVisibility(View.VISIBLE);
            this.totalView.setVisibility(View.GONE);
            this.totalPriceView.setVisibility(View.GONE);
            this.countView.setVisibility(View.GONE);
        } else {
            rightTitle = getString(R.string.edit);
            ((TopBarActivity) activity).setRightText(rightTitle);
            this.editMode = true;
            cartAdapter.setEditMode(false);
            this.settleView.setVisibility(View.VISIBLE);
            this.deleteView.setVisibility(View.GONE);
            this.totalView.setVisibility(View.VISIBLE);
            this.totalPriceView.setVisibility(View.VISIBLE);
            this.countView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets to the checkout layout and hides the right text before asking for the cart, so no
     * edit action shows while the request is pending.
     */
    public void loadCartData() {
        setEditMode(false);
        ((TopBarActivity) activity).setRightTextVisible(false);
        editMode = false;
        cartCount = CartNumberHelper.getCartNumber(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        ShoppingCartParam shoppingCartParam = new ShoppingCartParam();
        shoppingCartParam.setIid(AppApplication.getCurrentUserRole(activity.getInterestId())
                .getInterestId());
        shoppingCartParam.setRid(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
        // Requests up to 200 items, with query time 0 and isLt true.
        shoppingCartParam.setNum(200);
        shoppingCartParam.setQueryTime(0L);
        shoppingCartParam.setIsLt(true);
        request(new ApiRequest(shoppingCartParam, new CartResponseListener(this, activity),
                new CartErrorListener(this, activity)));
    }

    /**
     * Returns null while editMode is false, e.g. after showEmptyView or loadCartData.
     */
    public String getEditTitle() {
        return editMode ? rightTitle : null;
    }

    /**
     * The choice is made from the top bar's current text, not from any field: when it equals the
     * finish label the layout goes back to checkout, otherwise edit mode starts.
     */
    public void toggleEditMode() {
        if (((TopBarActivity) activity).getRightText().equals(getString(R.string.finish))) {
            setEditMode(false);
        } else {
            setEditMode(true);
        }
    }

    /**
     * The array is sized to the whole list but only the first index slots are filled, e.g. ids 5
     * checked, 7 unchecked, 9 checked give ["5", "9", null] before joining.
     */
    public static String getCheckedIdsString(ArrayList<ShoppingCartResponse.List> list) {
        String[] ids = new String[list.size()];
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            ShoppingCartResponse.List item = list.get(i);
            if (item.isChecked()) {
                ids[index] = String.valueOf(item.getId());
                index++;
            }
        }
        return BaseUtils.joinWithComma(ids);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 1 matches the request code passed to CreateOrderActivity.launchFromCart in
            // onClick; other codes and non-OK results are ignored.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Inside the standalone ShoppingCartActivity the screen simply closes;
                    // elsewhere the checked items are removed from the adapter and the bar is
                    // recalculated.
                    if (activity instanceof ShoppingCartActivity) {
                        activity.finish();
                    } else {
                        cartAdapter.deleteChecked();
                        updateSummary();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settleTv:
                ArrayList<ShoppingCartResponse.List> createOrderList = cartAdapter.getCheckedItems();
                // Checkout with no checked items only shows a toast and starts nothing.
                if (createOrderList.size() == 0) {
                    Toast.makeText(activity, getString(R.string.select_closing_goods), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                CreateOrderActivity.launchFromCart(this, 1, getCheckedIdsString(createOrderList));
                break;
            case R.id.deleteTv:
                ArrayList<ShoppingCartResponse.List> selectedItems = cartAdapter.getCheckedItems();
                if (selectedItems.size() == 0) {
                    Toast.makeText(activity, getString(R.string.select_remove_shopcart), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Deletion waits for confirmation: the first button closes the dialog and the
                // second goes to DialogConfirmClickListener.
                final TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
                dialog.setTitle(getString(R.string.del_goods_alert));
                dialog.addButton(getString(R.string.cancel), new DialogCloseClickListener(this, dialog));
                dialog.addButton(getString(R.string.sure), new DialogConfirmClickListener(this, dialog));
                break;
        }
    }

}
