/*
 * Lets the user pick a delivery address and returns it to the caller in the "address" extra, which
 * getAddress reads. The list loads through a runnable posted 500 ms after onCreate and again on
 * each pull refresh, and is optionally filtered by goodsIds. Adding a new address through
 * AddressAddActivity also selects it: the new address is passed straight back and this screen
 * finishes.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.module.shopping.address.AddressChooseAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListParam;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class ChooseAddressActivity extends TopBarActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    PullToRefreshListView listView;
    AddressChooseAdapter adapter;
    ArrayList<AddressListResponse.Address> addresses;
    long addressId;
    View emptyView;
    private UserRole userRole;
    private String goodsIds;

    /**
     * Reads the chosen address from a result intent, giving null if the extra is missing.
     */
    public static AddressListResponse.Address getAddress(Intent data) {
        return data.getParcelableExtra("address");
    }

    /**
     * addressId and goodsIds travel as the "id" and "goodsIds" extras. The id argument is the
     * request code the caller sees in its onActivityResult.
     */
    public static void start(Activity activity, int id, long addressId,String goodsIds) {
        Intent intent = new Intent(activity, ChooseAddressActivity.class);
        intent.putExtra("id", addressId);
        intent.putExtra("goodsIds",goodsIds);
        activity.startActivityForResult(intent, id);
    }

    void loadAddresses(boolean showProgress) {
        AddressListParam param = new AddressListParam();
        // userRole is only set in onCreate, so a call before that hits a null role and throws
        // NullPointerException.
        param.setIid(userRole.getInterestId());
        param.setRid(userRole.getId());
        // The goods filter is added only when goodsIds is non-null and non-empty; otherwise the
        // request carries no goods ids.
        if(!TextUtils.isEmpty(goodsIds)){
            param.setGoodsIds(goodsIds);
        }
        executeRequest(new ApiRequest(param, new ChooseAddressListListener(this, this),
                new ChooseAddressErrorListener(this, this)), showProgress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id extra gives 0.
        addressId = getIntent().getLongExtra("id", 0);
        goodsIds = getIntent().getStringExtra("goodsIds");
        setContentView(R.layout.activity_shopping_choose_address);
        setTitle("选择配送地址");
        // Wires the views first, so listView exists when the adapter is attached below.
        onLeftLongClick();

        userRole = AppApplication.getCurrentUserRole(interestId);
        // The list starts empty and is given to the adapter before the delayed runnable is posted.
        addresses = new ArrayList<>();
        adapter = new AddressChooseAdapter(this, addresses);
        listView.setAdapter(adapter);
        listView.postDelayed(new ChooseAddressRefreshRunnable(this), 500);
    }

    private void onLeftLongClick() {
        findViewById(R.id.addAddressPanel).setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        // A transparent selector removes the pressed highlight from rows.
        listView.getRefreshableView().setSelector(R.color.transparent);
        emptyView = EmptyViewFactory.createEmptyViewWithIcon(getLayoutInflater(),
                R.drawable.empty_ic_shopping_address, getString(R.string.empty_address));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadAddresses(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // A newly saved address becomes this screen's result at once, which matches the
                // "保存并使用" (save and use) label passed when AddressAddActivity was started.
                if (resultCode == RESULT_OK) {
                    AddressListResponse.Address address = AddressAddActivity.getAddress(data);
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case 2:
                // Request code 2 with RESULT_OK reloads with progress shown.
                if(resultCode==RESULT_OK){
                    loadAddresses(true);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addAddressPanel:
                AddressAddActivity.start(this, 1, "新增收货地址", "保存并使用");
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Positions reported by the list are one higher than indices in addresses, because the
        // pull-to-refresh list counts its header row first. Tapping the first address gives
        // position 1 and returns addresses.get(0).
        intent.putExtra("address", addresses.get(position - 1));
        setResult(RESULT_OK, intent);
        finish();
    }
}
