/*
 * Lists the user's delivery addresses in a pull-to-refresh list and sends load, delete and edit
 * requests for them. onCreate wires the views through onLeftLongClick and posts a delayed
 * runnable; pulling the list calls loadAddresses. Each request is built from the current user role
 * for interestId. Its response and error listeners receive this activity both as owner and as
 * context. Adding an address opens AddressAddActivity with request code 1, and OK results for
 * codes 1 and 2 lead to a reload.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.module.shopping.address.AddressManageAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.business.address.AddressDeleteParam;
import com.zenvolio.app.network.restful.api.request.business.address.AddressEditParam;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListParam;
import com.zenvolio.app.network.restful.api.request.business.address.AddressListResponse;
import com.zenvolio.app3013.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class AddressManageActivity extends TopBarActivity implements PullToRefreshBase.OnRefreshListener<ListView> {
    PullToRefreshListView listView;
    AddressManageAdapter adapter;
    /**
     * Created empty in onLeftLongClick and handed to the adapter there.
     */
    ArrayList<AddressListResponse.Address> addresses;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        setTitle("地址管理");
        onLeftLongClick();
        // Deferred by 500 ms through the list view's message queue, so it runs after onCreate has
        // returned.
        listView.postDelayed(new AddressManageEmptyRunnable(this), 500);
    }

    /**
     * Must run after setContentView, since every findViewById here searches that layout.
     */
    private void onLeftLongClick() {
        findViewById(R.id.addAddressPanel).setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setOnRefreshListener(this);

        addresses = new ArrayList<>();
        adapter = new AddressManageAdapter(this, addresses);
        listView.setAdapter(adapter);

        // The empty view is built once, from the inflater, the address icon and the empty-address
        // string.
        emptyView = EmptyViewFactory.createEmptyViewWithIcon(getLayoutInflater(),
                R.drawable.empty_ic_shopping_address, getString(R.string.empty_address));
    }

    /**
     * showProgress is passed through to executeRequest: a pull refresh passes false, and a
     * returned code 2 passes true.
     */
    void loadAddresses(boolean showProgress) {
        AddressListParam param = new AddressListParam();
        // interestId comes from the base activity; the resulting role supplies both iid and rid
        // for the request.
        UserRole userRole = AppApplication.getCurrentUserRole(interestId);
        param.setIid(userRole.getInterestId());
        param.setRid(userRole.getId());
        executeRequest(new ApiRequest(param, new AddressManageListListener(this, this),
                new AddressManageListErrorListener(this, this)), showProgress);
    }

    public void deleteAddress(long addressId, int position) {
        AddressDeleteParam param = new AddressDeleteParam();
        UserRole userRole = AppApplication.getCurrentUserRole(interestId);
        param.setIid(userRole.getInterestId());
        param.setRid(userRole.getId());
        param.setId(addressId);
        // The row position is handed to AddressDeleteListener together with the request.
        executeRequest(new ApiRequest(param, new AddressDeleteListener(this, this, position),
                new AddressManageErrorListener(this, this)));
    }

    public void editAddress(long addressId, String name, String mobile, String[] areaNames, String detailed, boolean isDefault, int position) {
        AddressEditParam param = new AddressEditParam();
        UserRole userRole = AppApplication.getCurrentUserRole(interestId);
        param.setIid(userRole.getInterestId());
        param.setRid(userRole.getId());
        param.setId(addressId);
        param.setName(name);
        param.setMobile(mobile);
        // areaNames needs at least three entries, read as indices 0, 1 and 2 and sent with
        // detailed; a shorter array throws ArrayIndexOutOfBoundsException before any request is
        // sent.
        param.setAddress(areaNames[0], areaNames[1], areaNames[2], detailed);
        param.setDefault(isDefault);
        executeRequest(new ApiRequest(param, new AddressSetDefaultListener(this, this, position),
                new AddressSetDefaultErrorListener(this, this, position)));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull refresh reloads without the progress dialog.
        loadAddresses(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // After an address is added, the list scrolls to the top and the refresh
                    // runnable runs 500 ms later. Other request codes are ignored.
                    listView.getRefreshableView().setSelection(0);
                    listView.postDelayed(new AddressManageRefreshRunnable(this), 500);
                }
                break;
            case 2:
                // Request code 2 with RESULT_OK reloads with progress shown; a cancelled result
                // changes nothing.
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
                // Request code 1 here is the one onActivityResult matches, and "保存" becomes the
                // confirm button's label.
                AddressAddActivity.start(this, 1, "新增收货地址", "保存");
                break;
            default:
                super.onClick(v);
        }
    }
}
