/*
 * Shows the goods a role has viewed in one interest, a page at a time, with pull-to-refresh,
 * load-more on reaching the last row, and a top-bar action that clears the whole history after a
 * confirm dialog. The interest and role ids arrive as intent extras and go as strings into both
 * the page request and the clear request. Each page request hands the activity and its append flag
 * to its response and error listeners. A loaded page enters the adapter through replaceFootprints,
 * which resets the list and page counter, or through appendPage, which adds to both. Both call
 * updateFooter, which decides from the page size whether more pages remain.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.activity.PullToRefreshListActivity;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app.module.shopping.bean.GoodsFootprints;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.ClearFootParam;
import com.zenvolio.app.network.restful.api.request.business.FootprintsParam;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app.view.common.LoadingFooter;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsFootprintsActivity extends PullToRefreshListActivity implements AdapterView.OnItemClickListener{
    /**
     * Starts at TheEnd in onCreate and becomes Idle only through updateFooter, when a full page
     * arrives.
     */
    LoadingFooter footer;
    /**
     * Page counter: replaceFootprints sets it to 2 and each appendPage call adds one, so after a
     * refresh and two appends it is 4.
     */
    int pageCount;
    /**
     * Rounded-corner transformation built in onCreate on Glide's shared bitmap pool, with its
     * radius taken from R.dimen.good_ru_16px.
     */
    RoundedCornersTransformation imageLoader;
    BaseListAdapter<GoodsFootprints> adapter;
    private long interestId;
    private long roleId;
    /**
     * Attached to the list only in replaceFootprints, so the empty message cannot show before the
     * first answer has been handled.
     */
    private View emptyView;

    /**
     * Sent as the request page size and used by updateFooter as the full-page mark: 7 items end
     * the list, while exactly 10 leave the footer Idle so one more request can be made.
     */
    private final static int PAGE_SIZE = 10;

    /**
     * The extra keys must match the ones read in onCreate, where a missing extra becomes -1.
     */
    public static Intent createIntent(Activity activity, long interestId, long rid) {
        Intent intent = new Intent(activity, GoodsFootprintsActivity.class);
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", rid);
        return intent;
    }

    /**
     * Adds after the existing rows instead of replacing them, then moves the counter on by one
     * page.
     */
    void appendPage(List<GoodsFootprints> items) {
        adapter.appendItems(items);
        adapter.notifyDataSetChanged();
        updateFooter(items);

        pageCount++;
    }

    /**
     * pageNum counts from 1, as the first load in onCreate shows; append is handed unchanged to
     * both listeners.
     */
    void loadFootprints(boolean showProgress, boolean append, final int pageNum) {
        FootprintsParam param = new FootprintsParam();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        param.setPageSize(PAGE_SIZE);
        param.setPageNumber(pageNum);

        ApiRequest request = new ApiRequest(param, new FootprintsResponseListener(this, this, append),
                new FootprintsErrorListener(this, this, append));
        sendRequest(request, showProgress);
    }

    /**
     * The clear action in the top bar is hidden for an empty result and labelled otherwise, so
     * clearing is offered only while there are footprints.
     */
    void replaceFootprints(List<GoodsFootprints> items) {
        if(items.size()==0){
            setRightTextVisible(false);
        }else{
            setRightText(getString(R.string.clear_spoor));
        }
        listView.setEmptyView(emptyView);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        updateFooter(items);
        // the first page is loaded, the next one to request is 2
        pageCount = 2;
    }

    private void updateFooter(List<GoodsFootprints> items) {
        // The 300 ms delay applies only to the end state; the Idle state is set at once.
        if (items.size() < PAGE_SIZE) {
            footer.setStateDelayed(FooterState.TheEnd, 300);
        } else {
            footer.setState(FooterState.Idle);
        }
    }

    /**
     * Needs only the two ids, not a page; failures go to the shared MyResponseErrorListener, not
     * to the paging error listener.
     */
    final void clearFootprints() {
        ClearFootParam param = new ClearFootParam();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        ApiRequest request = new ApiRequest(param, new ClearFootprintsListener(this, this), new MyResponseErrorListener(this));
        sendRequest(request);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Only asks for confirmation: the first button closes the dialog, and the clear step
        // belongs to the listener bound to the second button.
        final TextButtonsDialog dialog = new TextButtonsDialog()
                .show(this);
        dialog.setHead(getString(R.string.clear_spoor));
        dialog.setTitle(getString(R.string.clear_spoor_alert));
        dialog.addButton(getString(R.string.cancel), new DialogDismissListener(this,
                dialog));
        dialog.addButton(getString(R.string.clear_spoor),
                new DialogRefreshListener(this, dialog));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.my_spoor_title));
        // -1 is the default when the extra is missing, and is then sent as the string "-1".
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        footer = new LoadingFooter(this);
        // The footer begins at the end state, so it shows no loading state before the first page
        // is handled.
        footer.setState(FooterState.TheEnd);
        listView.getRefreshableView().addFooterView(footer.getView());
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));

        listView.setOnLastItemVisibleListener(new FootprintsPullDownListener(this));

        adapter = new FootprintsAdapter(this, this, new ArrayList<GoodsFootprints>());
        listView.setAdapter(adapter);
        emptyView =EmptyViewFactory.createEmptyViewWithIcon(getLayoutInflater(),
                R.drawable.empty_ic_shopping_footprint,getString(R.string.empty_good_foot));
        listView.setOnItemClickListener(this);

        listView.setOnRefreshListener(new FootprintsPullUpListener(this));
        imageLoader = new RoundedCornersTransformation(Glide.get((Context)this).getBitmapPool(),
                (int)getResources().getDimension(R.dimen.good_ru_16px));

        // The first load asks for page 1 with a progress indicator, as a refresh: its answer
        // replaces the list (the listeners take the second argument as their refresh flag).
        loadFootprints(true, true, 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the list's own adapter, so a position that has no footprint gives no item.
        GoodsFootprints item = (GoodsFootprints) parent.getAdapter().getItem(position);
        // Only status 1 opens the detail page; a null item or any other status shows the sold-out
        // toast instead.
        if (item != null && item.getStatus() == 1) {
            try {
                startActivity(GoodsDetailActivity.newIntent(this,  item.getId()));
            } catch (Exception e) {
                
            }
        } else {
            BaseUtils.showToastShort(this, getString(R.string.goods_soldout));
        }
    }
}
